/*
 * Binds item_community_guide_game_award, a LinearLayout root with an award icon and an award name.
 * inflate creates the tree, optionally adds it to parent, and delegates to bind, which resolves
 * iv_award_icon and then tv_award_name. The constructor is public, so a caller already holding the
 * three views can build the binding directly and skip those lookups.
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

/**
 * View binding for item_community_guide_game_award. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemCommunityGuideGameAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwardIcon;

  @NonNull
  public final TextView tvAwardName;

  public ItemCommunityGuideGameAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAwardIcon, @NonNull TextView tvAwardName) {
    this.rootView = rootView;
    this.ivAwardIcon = ivAwardIcon;
    this.tvAwardName = tvAwardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGuideGameAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityGuideGameAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_community_guide_game_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGuideGameAwardBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so if both views are missing the exception names iv_award_icon
    // and tv_award_name is never searched.
    missingId: {
      id = R.id.iv_award_icon;
      ImageView ivAwardIcon = rootView.findViewById(id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = rootView.findViewById(id);
      if (tvAwardName == null) {
        break missingId;
      }

      return new ItemCommunityGuideGameAwardBinding((LinearLayout) rootView, ivAwardIcon, tvAwardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
