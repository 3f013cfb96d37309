/*
 * Base type for the mute-time item, exposing its one named TextView plus static inflate and bind
 * helpers. Each short overload adds DataBindingUtil's default component and forwards to a
 * deprecated one. That one passes the item_mute_time layout id to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_mute_time.
 */
public abstract class ItemMuteTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * tvName is found by the subclass's view mapping and stored final, so it cannot be swapped after
   * construction.
   */
  protected ItemMuteTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component filled in; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and, with attachToRoot true, becomes the parent of the inflated
    // view.
    return ViewDataBinding.<ItemMuteTimeBinding>inflateInternal(inflater, R.layout.item_mute_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemMuteTimeBinding>inflateInternal(inflater, R.layout.item_mute_time, null, false, component);
  }

  public static ItemMuteTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMuteTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_mute_time.
    return (ItemMuteTimeBinding) bind(component, view, R.layout.item_mute_time);
  }
}
