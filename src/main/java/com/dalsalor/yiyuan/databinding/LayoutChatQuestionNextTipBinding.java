/*
 * Binds the layout_chat_question_next_tip layout, whose ConstraintLayout root doubles as the tip
 * container and holds three ImageViews. inflate creates the tree and calls bind. bind casts the
 * root, then resolves iv_confirm, iv_point and tv_tip beneath it, throwing a NullPointerException
 * that names the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutChatQuestionNextTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  /** The tip container under the name the tip views read (a tap on it closes the tip). */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPoint;

  /**
   * tvTip is declared and looked up as an ImageView, so the view with ID tv_tip must be an
   * ImageView or the assignment in bind fails.
   */
  @NonNull
  public final ImageView tvTip;

  /**
   * The single clTip argument fills two fields; there is no separate parameter for layout.
   */
  public LayoutChatQuestionNextTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivConfirm, @NonNull ImageView ivPoint,
      @NonNull ImageView tvTip) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.layout = clTip;
    this.ivConfirm = ivConfirm;
    this.ivPoint = ivPoint;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatQuestionNextTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front, before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-ID error.
      ConstraintLayout clTip = (ConstraintLayout) rootView;

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutChatQuestionNextTipBinding((ConstraintLayout) rootView, clTip, ivConfirm,
          ivPoint, tvTip);
    }
    // Reached only through a break. For example, if iv_confirm is found but iv_point is not, id
    // here is R.id.iv_point and tv_tip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutChatQuestionNextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_question_next_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutChatQuestionNextTipBinding.bind(root);
  }
}
