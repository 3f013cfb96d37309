/*
 * View binding for the item_recommend_community layout, holding its LinearLayout root and six
 * child views: two ShapeableImageViews and four TextViews. inflate builds the view tree and hands
 * it to bind, which looks up each child by id in a fixed order and stops at the first one not
 * found. The constructor is private, so bind is the only way to get an instance. A view that isn't
 * found produces a NullPointerException naming the resource id, rather than a binding with null
 * fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

/** Holds the views of the item_recommend_community layout that the code reads. */
public final class ItemRecommendCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final ShapeableImageView sivPlaying;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView btnFollow;

  private ItemRecommendCommunityBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView sivIcon, @NonNull ShapeableImageView sivPlaying, @NonNull TextView tvName, @NonNull TextView tvHotNum, @NonNull TextView tvCommentNum, @NonNull TextView btnFollow) {
    this.rootView = rootView;
    this.sivIcon = sivIcon;
    this.sivPlaying = sivPlaying;
    this.tvName = tvName;
    this.tvHotNum = tvHotNum;
    this.tvCommentNum = tvCommentNum;
    this.btnFollow = btnFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params aren't resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach false even when attachToParent is set, then adds the root by hand,
    // so the binding wraps the layout's own top view rather than the parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recommend_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCommunityBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that wasn't found.
    int id;
    missingId: {
      id = R.id.siv_icon;
      ShapeableImageView sivIcon = rootView.findViewById(id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.siv_playing;
      ShapeableImageView sivPlaying = rootView.findViewById(id);
      if (sivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = rootView.findViewById(id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemRecommendCommunityBinding((LinearLayout) rootView, sivIcon, sivPlaying, tvName, tvHotNum, tvCommentNum, btnFollow);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
