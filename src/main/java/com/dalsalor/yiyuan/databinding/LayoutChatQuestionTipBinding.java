/*
 * Binds the layout_chat_question_tip layout, whose ConstraintLayout root serves as the tip
 * container and holds two required ImageViews. inflate creates the tree and passes the root to
 * bind. bind casts the root and looks up iv_confirm, then iv_point, failing with the name of
 * whichever is missing first.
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

public final class LayoutChatQuestionTipBinding implements ViewBinding {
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
   * clTip fills both clTip and layout, so the two final fields always hold the same view.
   */
  public LayoutChatQuestionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivConfirm, @NonNull ImageView ivPoint) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.layout = clTip;
    this.ivConfirm = ivConfirm;
    this.ivPoint = ivPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatQuestionTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before the lookups means a wrong root type throws ClassCastException even
      // when both children exist.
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

      // The root is cast again for rootView, so rootView, clTip and layout all refer to one
      // object.
      return new LayoutChatQuestionTipBinding((ConstraintLayout) rootView, clTip, ivConfirm,
          ivPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutChatQuestionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached, so attachment happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_question_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutChatQuestionTipBinding.bind(root);
  }
}
