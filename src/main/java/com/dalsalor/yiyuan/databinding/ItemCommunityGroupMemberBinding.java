/*
 * Binds item_community_group_member: a LinearLayout root holding an image and two TextViews.
 * inflate creates the tree and hands it to bind, which looks the three views up in a fixed order.
 * It stops at the first one missing and throws a NullPointerException naming it; only when all
 * three are found does it build the binding.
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
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_community_group_member layout that the code reads. */
public final class ItemCommunityGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHot;

  private ItemCommunityGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull TextView tvName, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params during inflation but the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv, tv_name, tv_hot, and id is overwritten before each; if iv and tv_name exist
    // but tv_hot does not, id is R.id.tv_hot at the break and the message names tv_hot.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      return new ItemCommunityGroupMemberBinding((LinearLayout) rootView, iv, tvName, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
