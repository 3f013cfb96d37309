/*
 * View binding for dialog_tip_ptb_recharge that holds the LinearLayout root and the tv_confirm
 * TextView. inflate builds the tree and passes it to bind. bind returns a binding when tv_confirm
 * is found and otherwise throws a NullPointerException naming the id.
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

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_tip_ptb_recharge.
 */
public final class DialogTipPtbRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogTipPtbRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipPtbRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params that the inflater can build without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipPtbRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is done with addView instead, so the returned
    // root is always the layout's own top view. This needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tip_ptb_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipPtbRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogTipPtbRechargeBinding((LinearLayout) rootView, tvConfirm);
    }
    // id still holds tv_confirm's id here, so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
