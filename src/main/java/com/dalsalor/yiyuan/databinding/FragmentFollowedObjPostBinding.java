/*
 * Binds the followed-object post layout: five required child views, including an EmptyLoginView, a
 * CommunityTabLayout and a ViewPager2, are looked up under a LinearLayout root and kept in final
 * fields. Both inflate overloads build the view tree unattached and end in bind. bind checks the
 * ids in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.common.view.EmptyLoginView;
import com.dalsalor.yiyuan.main.community.view.CommunityTabLayout;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_followed_obj_post layout that the code reads. */
public final class FragmentFollowedObjPostBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLoginView emptyLoginView;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final CommunityTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView btnPost;

  private FragmentFollowedObjPostBinding(@NonNull LinearLayout rootView, @NonNull EmptyLoginView emptyLoginView, @NonNull LinearLayout vgContent, @NonNull CommunityTabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView btnPost) {
    this.rootView = rootView;
    this.emptyLoginView = emptyLoginView;
    this.vgContent = vgContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.btnPost = btnPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing: if both
    // tab_layout and btn_post are absent, the message names tab_layout.
    missingId: {
      id = R.id.empty_login_view;
      EmptyLoginView emptyLoginView = rootView.findViewById(id);
      if (emptyLoginView == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommunityTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_post;
      TextView btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      return new FragmentFollowedObjPostBinding((LinearLayout) rootView, emptyLoginView, vgContent, tabLayout, viewPager, btnPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

