/*
 * View binding for the share dialog: inflate creates the layout, and bind looks up six required
 * views under a LinearLayout root. These are a close TextView, three RecyclerViews and two divider
 * Views. The lookups run in a fixed order and stop at the first missing id, which a
 * NullPointerException reports by resource name. No values are bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the dialog_common_share layout that the code reads. */
public final class DialogCommonShareBinding implements ViewBinding {
  /**
   * Public, so callers can use it directly as well as through getRoot, which returns the same
   * instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView rvShareGroup;

  @NonNull
  public final View dividerShareType;

  @NonNull
  public final RecyclerView rvShareType;

  @NonNull
  public final View dividerCommunityManage;

  @NonNull
  public final RecyclerView rvCommunityManage;

  private DialogCommonShareBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull RecyclerView rvShareGroup, @NonNull View dividerShareType, @NonNull RecyclerView rvShareType, @NonNull View dividerCommunityManage, @NonNull RecyclerView rvCommunityManage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvShareGroup = rvShareGroup;
    this.dividerShareType = dividerShareType;
    this.rvShareType = rvShareType;
    this.dividerCommunityManage = dividerCommunityManage;
    this.rvCommunityManage = rvCommunityManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params. Attaching is done by
    // hand below, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id holds the one that failed.
    // For example, a layout without rv_share_type reports that id and never tries the two lookups
    // after it.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_share_group;
      RecyclerView rvShareGroup = rootView.findViewById(id);
      if (rvShareGroup == null) {
        break missingId;
      }

      id = R.id.divider_share_type;
      View dividerShareType = rootView.findViewById(id);
      if (dividerShareType == null) {
        break missingId;
      }

      id = R.id.rv_share_type;
      RecyclerView rvShareType = rootView.findViewById(id);
      if (rvShareType == null) {
        break missingId;
      }

      id = R.id.divider_community_manage;
      View dividerCommunityManage = rootView.findViewById(id);
      if (dividerCommunityManage == null) {
        break missingId;
      }

      id = R.id.rv_community_manage;
      RecyclerView rvCommunityManage = rootView.findViewById(id);
      if (rvCommunityManage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogCommonShareBinding((LinearLayout) rootView, closeButton, rvShareGroup, dividerShareType, rvShareType, dividerCommunityManage, rvCommunityManage);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
