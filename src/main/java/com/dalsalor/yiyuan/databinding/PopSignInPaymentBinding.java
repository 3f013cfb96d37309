/*
 * Abstract binding for the pop_sign_in_payment layout, holding a content ConstraintLayout, two
 * RecyclerViews, and title and subtitle texts. It is only ever inflated without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class PopSignInPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as handed over by the subclass, which finds them in the layout; no checks are
   * made here.
   */
  public PopSignInPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView firstList, RecyclerView secondList,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopSignInPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // returned root. The deprecated overload lets the caller supply a specific binding component.
    return ViewDataBinding.<PopSignInPaymentBinding>inflateInternal(inflater, R.layout.pop_sign_in_payment, null, false, component);
  }
}
