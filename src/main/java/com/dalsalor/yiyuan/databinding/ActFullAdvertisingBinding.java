/*
 * Declares the typed view fields of the act_full_advertising layout and the static ways to obtain
 * a binding for it; the binding pass itself is left to a subclass. Each inflate and bind overload
 * ends in a ViewDataBinding helper given R.layout.act_full_advertising. That helper inflates or
 * wraps the tree and returns the concrete binding for that layout. Overloads without a component
 * pass DataBindingUtil's default component, so both forms act alike when no custom component is
 * set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_full_advertising.
 */
public abstract class ActFullAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView videoFull;

  /**
   * The subclass locates the five views and hands them in here; _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected ActFullAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivFull, ImageView ivLogo, TextView tvTip, com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView videoFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivFull = ivFull;
    this.ivLogo = ivLogo;
    this.tvTip = tvTip;
    this.videoFull = videoFull;
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The helper applies attachToRoot during inflation, so the caller must not add the returned
    // root to the parent a second time.
    return ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and without a parent, so no container layout params apply.
    return ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, null, false, component);
  }

  public static ActFullAdvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActFullAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view that is already inflated; the cast succeeds only if the tree
    // came from act_full_advertising.
    return (ActFullAdvertisingBinding) bind(component, view, R.layout.act_full_advertising);
  }
}
