/*
 * Binds the item_recommend_guess_game layout, a LinearLayout root holding ivGameIcon, tvGameName
 * and tvGameTag, typed as RoundImageView, AlwaysMarqueeTextView and TextView. bind searches for
 * each child by ID, stops at the first one not found, and throws a NullPointerException naming it.
 * inflate creates the tree detached, optionally attaches it to the parent, then delegates to bind.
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
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public final class ItemRecommendGuessGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final TextView tvGameTag;

  public ItemRecommendGuessGameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivGameIcon, @NonNull AlwaysMarqueeTextView tvGameName,
      @NonNull TextView tvGameTag) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameTag = tvGameTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGuessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_guess_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGuessGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_game_icon;
      // findChildViewById returns its result typed to the declared variable. A view with this ID
      // but an incompatible class therefore fails with ClassCastException rather than taking the
      // missing-view path.
      RoundImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AlwaysMarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_tag;
      TextView tvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTag == null) {
        break missingId;
      }

      return new ItemRecommendGuessGameBinding((LinearLayout) rootView, ivGameIcon, tvGameName,
          tvGameTag);
    }
    // id still holds the lookup that failed, for example R.id.tv_game_name when the icon exists
    // but the name view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
