/*
 * Holds typed references to the views of the logout hint layout under a ConstraintLayout root:
 * cancel and next texts, a bottom card, an agree image and two further texts. Both inflate
 * overloads end in bind. bind resolves each child by id and throws before building an instance if
 * any is missing, so a returned binding has every field non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * 账号注销 - 注销提示页
 */
public final class FragmentLogoutHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvReadHint;

  public FragmentLogoutHintBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView cancel,
      @NonNull CardView cardBottom, @NonNull ImageView ivAgree, @NonNull TextView next,
      @NonNull TextView tvDeal, @NonNull TextView tvReadHint) {
    this.rootView_ = rootView_;
    this.cancel = cancel;
    this.cardBottom = cardBottom;
    this.ivAgree = ivAgree;
    this.next = next;
    this.tvDeal = tvDeal;
    this.tvReadHint = tvReadHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root takes no layout parameters from
    // a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout_hint, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutHintBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view, and its
    // resource name goes into the error. For instance, a layout lacking iv_agree fails after
    // cancel and card_bottom are found, and next, tv_deal and tv_read_hint are never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_read_hint;
      TextView tvReadHint = rootView.findViewById(id);
      if (tvReadHint == null) {
        break missingId;
      }

      return new FragmentLogoutHintBinding((ConstraintLayout) rootView, cancel, cardBottom, ivAgree,
          next, tvDeal, tvReadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
