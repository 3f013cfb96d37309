/*
 * Binds item_community_reply_layout: a LinearLayout root with reply text, a RecyclerView of reply
 * pictures, a RecyclerView of child replies and an included bottom-button layout. bind resolves
 * the ids in that order and stops at the first missing one with a NullPointerException naming it.
 * It then wraps the include in a CommunityReplyBottomButtonLayoutBinding before building the
 * binding.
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

/** Holds the views of the item_community_reply_layout layout that the code reads. */
public final class ItemCommunityReplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReplyPic;

  /**
   * Separate RecyclerView found under rv_child_reply; it is distinct from rvReplyPic, and bind
   * requires both to be present.
   */
  @NonNull
  public final RecyclerView rvChildReply;

  @NonNull
  public final CommunityReplyBottomButtonLayoutBinding includeBottom;

  private ItemCommunityReplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyPic, @NonNull RecyclerView rvChildReply, @NonNull CommunityReplyBottomButtonLayoutBinding includeBottom) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.rvReplyPic = rvReplyPic;
    this.rvChildReply = rvChildReply;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the view joins parent only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_community_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_reply_pic;
      RecyclerView rvReplyPic = rootView.findViewById(id);
      if (rvReplyPic == null) {
        break missingId;
      }

      id = R.id.rv_child_reply;
      RecyclerView rvChildReply = rootView.findViewById(id);
      if (rvChildReply == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // The include is fetched as a plain View so its presence can be checked here; only then is
      // it handed to the nested bind, whose result is what the field stores.
      View includeBottom_view = rootView.findViewById(id);
      if (includeBottom_view == null) {
        break missingId;
      }
      CommunityReplyBottomButtonLayoutBinding includeBottom = CommunityReplyBottomButtonLayoutBinding.bind(includeBottom_view);

      return new ItemCommunityReplyLayoutBinding((LinearLayout) rootView, tvContent, rvReplyPic, rvChildReply, includeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
