/*
 * Binds item_community_reply_floor_layout: a LinearLayout root with a content TextView and a
 * RecyclerView for the floor's pictures. inflate creates the tree and calls bind, which finds
 * tv_content and then rv_reply_floor_pic. It builds the binding only when both exist, otherwise
 * throwing NullPointerException that names the first missing id.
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

/** Holds the views of the item_community_reply_floor_layout layout that the code reads. */
public final class ItemCommunityReplyFloorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReplyFloorPic;

  private ItemCommunityReplyFloorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyFloorPic) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.rvReplyFloorPic = rvReplyFloorPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_community_reply_floor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_reply_floor_pic;
      RecyclerView rvReplyFloorPic = rootView.findViewById(id);
      if (rvReplyFloorPic == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new ItemCommunityReplyFloorLayoutBinding((LinearLayout) rootView, tvContent, rvReplyFloorPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
