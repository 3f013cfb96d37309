/*
 * Declares the views and the two nullable flags of act_coupon_list that a generated subclass fills
 * in and binds. The constructor only stores views the subclass has already found. The setters are
 * abstract, so storing a flag and scheduling a rebind is left to that subclass, while the getters
 * read the protected fields it writes. The static overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the act_coupon_list
 * layout id to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_coupon_list.
 */
public abstract class ActCouponListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyMessageReport;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessageSwitch;

  @NonNull
  public final TitleLayout voucherTitle;

  /**
   * Null until setHasAccount is called; the subclass setter writes it directly.
   */
  @Nullable
  protected Boolean mHasAccount;

  @Nullable
  protected Boolean mShowAccount;

  protected ActCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyMessageReport, RecyclerView list, TextView tvMessageName, TextView tvMessageSwitch, TitleLayout voucherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessageReport = emptyMessageReport;
    this.list = list;
    this.tvMessageName = tvMessageName;
    this.tvMessageSwitch = tvMessageSwitch;
    this.voucherTitle = voucherTitle;
  }

  /**
   * ActCouponListBindingImpl stores the value in mHasAccount, marks it dirty and requests a
   * rebind; null is accepted.
   */
  public abstract void setHasAccount(@Nullable Boolean hasAccount);

  @Nullable
  public Boolean getHasAccount() {
    return mHasAccount;
  }

  public abstract void setShowAccount(@Nullable Boolean showAccount);

  @Nullable
  public Boolean getShowAccount() {
    return mShowAccount;
  }

  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActCouponListBinding>inflateInternal(inflater, R.layout.act_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActCouponListBinding>inflateInternal(inflater, R.layout.act_coupon_list, null, false, component);
  }

  public static ActCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree through ViewDataBinding, using this layout's id, and
    // casts the result to this type.
    return (ActCouponListBinding) bind(component, view, R.layout.act_coupon_list);
  }
}
