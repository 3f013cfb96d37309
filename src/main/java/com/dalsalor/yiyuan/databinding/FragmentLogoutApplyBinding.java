package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * 账号注销 - 申请页
 */
public abstract class FragmentLogoutApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  public FragmentLogoutApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
  }

  /**
   * Inflate a new instance for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of the binding class
   */
  @NonNull
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so bindings that depend on a custom component only
    // work after one has been registered.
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
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with a null parent and not attached, so the root's layout attributes are not
    // resolved against a container and the caller must add the root itself.
    return ViewDataBinding.<FragmentLogoutApplyBinding>inflateInternal(inflater, R.layout.fragment_logout_apply, null, false, component);
  }
}
