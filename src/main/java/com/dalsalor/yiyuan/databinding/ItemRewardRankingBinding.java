/*
 * View binding for the reward ranking row. It finds the user icon, nickname, member identity view
 * and reward coin total under a LinearLayout root and keeps them as final fields. inflate creates
 * the layout and hands it to bind. bind looks each id up in turn and builds the holder only when
 * all four views are found; otherwise it throws with the resource name of the first missing id.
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
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

/** Holds the views of the item_reward_ranking layout that the code reads. */
public final class ItemRewardRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserTitleRecycleView memberIdentityView;

  @NonNull
  public final TextView tvRewardCoinSum;

  /**
   * Private, so instances come only from bind, which has checked every view for null.
   */
  private ItemRewardRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserIcon, @NonNull TextView tvNickname, @NonNull UserTitleRecycleView memberIdentityView, @NonNull TextView tvRewardCoinSum) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.tvNickname = tvNickname;
    this.memberIdentityView = memberIdentityView;
    this.tvRewardCoinSum = tvRewardCoinSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that the returned root is the row
    // itself; parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.item_reward_ranking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error code,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.member_identity_view;
      UserTitleRecycleView memberIdentityView = rootView.findViewById(id);
      if (memberIdentityView == null) {
        break missingId;
      }

      id = R.id.tv_reward_coin_sum;
      TextView tvRewardCoinSum = rootView.findViewById(id);
      if (tvRewardCoinSum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemRewardRankingBinding((LinearLayout) rootView, ivUserIcon, tvNickname, memberIdentityView, tvRewardCoinSum);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
