/*
 * Declares the data-binding contract for the account security screen. It exposes one TitleLayout
 * view and two bindable variables, a UserData and an AccountSafeClickHandler, which a concrete
 * subclass stores and applies to the layout. The inflate helpers build the binding from the
 * activity_account_safe layout without a parent view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

import app.base.core.ui.account.handler.AccountSafeClickHandler;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  @Bindable
  public UserData mUser;

  @Bindable
  public AccountSafeClickHandler mClickHandler;

  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  public abstract void setUser(@Nullable UserData user);

  public abstract void setClickHandler(@Nullable AccountSafeClickHandler clickHandler);

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller decides where the root
    // view goes.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }
}
