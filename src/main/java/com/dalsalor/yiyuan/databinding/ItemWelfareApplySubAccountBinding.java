/*
 * Binds item_welfare_apply_sub_account: a LinearLayout root with a title TextView, a TextView for
 * the account value and an ImageView named ivArrow. inflate builds the tree, bind finds the three
 * children in the order title, value, arrow, and the constructor stores them.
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
 * View binding for item_welfare_apply_sub_account. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplySubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSubAccountTitle;

  @NonNull
  public final TextView tvSubAccount;

  /**
   * Found as an ImageView, so the view with id iv_arrow must be an ImageView or a subclass. Any
   * other type makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivArrow;

  public ItemWelfareApplySubAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubAccountTitle, @NonNull TextView tvSubAccount, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.tvSubAccountTitle = tvSubAccountTitle;
    this.tvSubAccount = tvSubAccount;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplySubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplySubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_welfare_apply_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplySubAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view. With tv_sub_account absent, the
    // message names tv_sub_account and iv_arrow is never searched.
    missingId: {
      id = R.id.tv_sub_account_title;
      TextView tvSubAccountTitle = rootView.findViewById(id);
      if (tvSubAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_account;
      TextView tvSubAccount = rootView.findViewById(id);
      if (tvSubAccount == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      return new ItemWelfareApplySubAccountBinding((LinearLayout) rootView, tvSubAccountTitle, tvSubAccount, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
