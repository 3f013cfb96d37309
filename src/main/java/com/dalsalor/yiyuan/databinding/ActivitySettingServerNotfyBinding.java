/*
 * Base class for the server-notify settings layout's data binding. It holds the root layout, the
 * settings container and a SwitchButton, plus two bindable boolean flags. The flags are set
 * through abstract setters that a subclass implements. inflate delegates to
 * ViewDataBinding.inflateInternal with the default component, which returns the subclass with
 * these fields filled.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

public abstract class ActivitySettingServerNotfyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Primitive, so it reads false until a setter runs.
   */
  @Bindable
  public boolean mNotifyEnabled;

  @Bindable
  public boolean mVibrateEnabled;

  /**
   * The views are located by the subclass and passed in; this constructor only stores them.
   */
  public ActivitySettingServerNotfyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LinearLayout settingsContainer,
      SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.settingsContainer = settingsContainer;
    this.switchButton = switchButton;
  }

  public abstract void setNotifyEnabled(boolean notifyEnabled);

  public abstract void setVibrateEnabled(boolean vibrateEnabled);

  @NonNull
  public static ActivitySettingServerNotfyBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingServerNotfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ActivitySettingServerNotfyBinding>inflateInternal(inflater, R.layout.activity_setting_server_notfy, null, false, component);
  }
}
