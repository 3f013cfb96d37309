package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.yiyuan.R;

/**
 * 账号注销 - 结果页
 */
public abstract class FragmentLogoutResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultMessage;

  /**
   * Assign through setViewModel in the implementing class so the binding is marked for rebind.
   */
  @Bindable
  public LogoutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers for change
   * tracking.
   */
  public FragmentLogoutResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView resultIcon, TextView resultTitle, TextView resultMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
    this.resultMessage = resultMessage;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  /**
   * Inflate a new instance for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of the binding class
   */
  @NonNull
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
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
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must add the returned root.
    return ViewDataBinding.<FragmentLogoutResultBinding>inflateInternal(inflater, R.layout.fragment_logout_result, null, false, component);
  }
}
