package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.yiyuan.R;

/**
 * 账号注销 - 确认注销页
 */
public abstract class FragmentLogoutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final CommitTextView nextButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assign through setViewModel in the implementing class, which also marks the binding dirty;
   * writing the field directly does not trigger a rebind.
   */
  @Bindable
  public LogoutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class tracks; the Impl passes
   * 3.
   */
  public FragmentLogoutConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPassword, CommitTextView nextButton,
      EditText passwordInput, TextView messageText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPassword = llPassword;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is accepted; the bound views then fall back to hidden and null text.
   */
  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  /**
   * Inflate a new instance for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of the binding class
   */
  @NonNull
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new instance for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param component The component to use in data binding
   * @return A new instance of the binding class
   */
  @NonNull
  @Deprecated
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must add the returned root.
    return ViewDataBinding.<FragmentLogoutConfirmBinding>inflateInternal(inflater, R.layout.fragment_logout_confirm, null, false, component);
  }
}
