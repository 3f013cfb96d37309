/*
 * Binds item_community_reply_floor_detail_layout: a LinearLayout root holding a more button, a
 * content TextView, a RecyclerView of reply pictures and an included bottom-button layout. bind
 * looks up the four ids in that order and throws NullPointerException for the first one missing.
 * The included view is then wrapped in its own CommunityReplyBottomButtonLayoutBinding, so callers
 * reach its views through includeBottom. The root field is private and reached only through
 * getRoot.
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
import com.norteria.yiyuan.R;

/** Holds the views of the item_community_reply_floor_detail_layout layout that the code reads. */
public final class ItemCommunityReplyFloorDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReplyPic;

  /**
   * Nested binding for the include, built from the view found under include_bottom; the raw View
   * itself is not kept.
   */
  @NonNull
  public final CommunityReplyBottomButtonLayoutBinding includeBottom;

  private ItemCommunityReplyFloorDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyPic,
      @NonNull CommunityReplyBottomButtonLayoutBinding includeBottom) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.rvReplyPic = rvReplyPic;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyFloorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyFloorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_reply_floor_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyFloorDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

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

      // The null check runs before the nested bind, so a missing include is reported by the throw
      // below under include_bottom's name.
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      CommunityReplyBottomButtonLayoutBinding binding_includeBottom = CommunityReplyBottomButtonLayoutBinding.bind(includeBottom);

      return new ItemCommunityReplyFloorDetailLayoutBinding((LinearLayout) rootView, ivMore,
          tvContent, rvReplyPic, binding_includeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
