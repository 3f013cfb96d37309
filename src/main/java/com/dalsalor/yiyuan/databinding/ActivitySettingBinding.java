/*
 * Base class for the settings layout's data binding. It has no view fields, only two bindable
 * variables: an enabled Boolean and a SettingClickListener. The variables are set through abstract
 * setters whose subclass implementation marks them dirty and requests a rebind. inflate goes
 * through ViewDataBinding.inflateInternal with the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import app.core.module.ui.setting.listener.SettingClickListener;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Boxed so it can be null; the subclass treats null as false when computing visibility.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Read by the subclass at click time, not at bind time.
   */
  @Bindable
  public SettingClickListener mListener;

  /**
   * The subclass passes 0 local fields; nothing is observed for changes.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(@Nullable Boolean Enabled);

  public abstract void setListener(@Nullable SettingClickListener Listener);

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
