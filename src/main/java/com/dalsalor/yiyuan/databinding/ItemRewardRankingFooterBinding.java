/*
 * View binding for the reward ranking footer, whose layout exposes no child views to code, so it
 * holds only the LinearLayout root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_reward_ranking_footer layout that the code reads. */
public final class ItemRewardRankingFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemRewardRankingFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done by addView so that bind receives the
    // footer root itself.
    View root = inflater.inflate(R.layout.item_reward_ranking_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingFooterBinding bind(@NonNull View rootView) {
    {
      // There are no lookups that can fail, so bind never throws for a missing view; a root that
      // is not a LinearLayout fails the cast.
      return new ItemRewardRankingFooterBinding((LinearLayout) rootView);
    }
  }
}
