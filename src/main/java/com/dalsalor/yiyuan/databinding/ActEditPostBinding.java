/*
 * Finds and holds the twenty required views of act_edit_post, rooted at a LinearLayout. The
 * constructor is private, so bind is the only way to build one here, and both inflate overloads
 * end in bind after inflating the layout. bind walks the ids in a fixed order inside a labeled
 * block and stops at the first one not found, turning that id into its resource name for the
 * NullPointerException. Views later in the order are not looked up at all. The fields are final
 * and set once, so a binding keeps pointing at the views it was built from.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.yiyuan.main.community.view.SyncCheckBox;
import com.norteria.yiyuan.R;

/** Holds the views of the act_edit_post layout that the code reads. */
public final class ActEditPostBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind stores the very view it searched.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, like viewKeyboardGap and viewNavigatorBar, so callers get only View
   * methods on these without a cast.
   */
  @NonNull
  public final View viewSystemBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView leftTabText;

  @NonNull
  public final TextView rightTabText;

  @NonNull
  public final LinearLayout switchTypeButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final LinearLayout vgPublishToCommunity;

  @NonNull
  public final LinearLayout vgCommunityAndModule;

  @NonNull
  public final LinearLayout vgSelectCommunityHint;

  @NonNull
  public final LinearLayout vgSelectedCommunity;

  @NonNull
  public final ImageView ivCommunityLogo;

  @NonNull
  public final TextView communityNameText;

  @NonNull
  public final LinearLayout vgCategory;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout vgSync;

  /**
   * A custom view type. The lookup in bind assigns the found view to this type, so a view with
   * this id of another class fails there with ClassCastException.
   */
  @NonNull
  public final SyncCheckBox syncCheckBox;

  @NonNull
  public final View viewKeyboardGap;

  @NonNull
  public final View viewNavigatorBar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActEditPostBinding(@NonNull LinearLayout rootView, @NonNull View viewSystemBar, @NonNull ImageView backButton, @NonNull TextView leftTabText, @NonNull TextView rightTabText, @NonNull LinearLayout switchTypeButton, @NonNull ImageView refreshButton, @NonNull TextView resetButton, @NonNull LinearLayout vgPublishToCommunity, @NonNull LinearLayout vgCommunityAndModule, @NonNull LinearLayout vgSelectCommunityHint, @NonNull LinearLayout vgSelectedCommunity, @NonNull ImageView ivCommunityLogo, @NonNull TextView communityNameText, @NonNull LinearLayout vgCategory, @NonNull RecyclerView categoryList, @NonNull ViewPager2 pager, @NonNull LinearLayout vgSync, @NonNull SyncCheckBox syncCheckBox, @NonNull View viewKeyboardGap, @NonNull View viewNavigatorBar) {
    this.rootView = rootView;
    this.viewSystemBar = viewSystemBar;
    this.backButton = backButton;
    this.leftTabText = leftTabText;
    this.rightTabText = rightTabText;
    this.switchTypeButton = switchTypeButton;
    this.refreshButton = refreshButton;
    this.resetButton = resetButton;
    this.vgPublishToCommunity = vgPublishToCommunity;
    this.vgCommunityAndModule = vgCommunityAndModule;
    this.vgSelectCommunityHint = vgSelectCommunityHint;
    this.vgSelectedCommunity = vgSelectedCommunity;
    this.ivCommunityLogo = ivCommunityLogo;
    this.communityNameText = communityNameText;
    this.vgCategory = vgCategory;
    this.categoryList = categoryList;
    this.pager = pager;
    this.vgSync = vgSync;
    this.syncCheckBox = syncCheckBox;
    this.viewKeyboardGap = viewKeyboardGap;
    this.viewNavigatorBar = viewNavigatorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added below instead, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks the root itself, so a root carrying one of these ids would be
   * returned for that field.
   */
  @NonNull
  public static ActEditPostBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each lookup sets it before searching, so the failure
    // path can name the missing view.
    int id;
    missingId: {
      // Lookup order follows the constructor's argument order, so a missing view_system_bar is the
      // one reported even if later views are missing too.
      id = R.id.view_system_bar;
      View viewSystemBar = rootView.findViewById(id);
      if (viewSystemBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.left_tab_text;
      TextView leftTabText = rootView.findViewById(id);
      if (leftTabText == null) {
        break missingId;
      }

      id = R.id.right_tab_text;
      TextView rightTabText = rootView.findViewById(id);
      if (rightTabText == null) {
        break missingId;
      }

      id = R.id.switch_type_button;
      LinearLayout switchTypeButton = rootView.findViewById(id);
      if (switchTypeButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.vg_publish_to_community;
      LinearLayout vgPublishToCommunity = rootView.findViewById(id);
      if (vgPublishToCommunity == null) {
        break missingId;
      }

      id = R.id.vg_community_and_module;
      LinearLayout vgCommunityAndModule = rootView.findViewById(id);
      if (vgCommunityAndModule == null) {
        break missingId;
      }

      id = R.id.vg_select_community_hint;
      LinearLayout vgSelectCommunityHint = rootView.findViewById(id);
      if (vgSelectCommunityHint == null) {
        break missingId;
      }

      id = R.id.vg_selected_community;
      LinearLayout vgSelectedCommunity = rootView.findViewById(id);
      if (vgSelectedCommunity == null) {
        break missingId;
      }

      id = R.id.iv_community_logo;
      ImageView ivCommunityLogo = rootView.findViewById(id);
      if (ivCommunityLogo == null) {
        break missingId;
      }

      id = R.id.community_name_text;
      TextView communityNameText = rootView.findViewById(id);
      if (communityNameText == null) {
        break missingId;
      }

      id = R.id.vg_category;
      LinearLayout vgCategory = rootView.findViewById(id);
      if (vgCategory == null) {
        break missingId;
      }

      id = R.id.category_list;
      // Found as RecyclerView and ViewPager2 only; no adapter or other setup happens here.
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.vg_sync;
      LinearLayout vgSync = rootView.findViewById(id);
      if (vgSync == null) {
        break missingId;
      }

      id = R.id.sync_check_box;
      SyncCheckBox syncCheckBox = rootView.findViewById(id);
      if (syncCheckBox == null) {
        break missingId;
      }

      id = R.id.view_keyboard_gap;
      View viewKeyboardGap = rootView.findViewById(id);
      if (viewKeyboardGap == null) {
        break missingId;
      }

      id = R.id.view_navigator_bar;
      View viewNavigatorBar = rootView.findViewById(id);
      if (viewNavigatorBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all twenty views were found.
      return new ActEditPostBinding((LinearLayout) rootView, viewSystemBar, backButton, leftTabText, rightTabText, switchTypeButton, refreshButton, resetButton, vgPublishToCommunity, vgCommunityAndModule, vgSelectCommunityHint, vgSelectedCommunity, ivCommunityLogo, communityNameText, vgCategory, categoryList, pager, vgSync, syncCheckBox, viewKeyboardGap, viewNavigatorBar);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, in place of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
