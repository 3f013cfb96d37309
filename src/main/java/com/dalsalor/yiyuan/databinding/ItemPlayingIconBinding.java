/*
 * Declares the binding for item_playing_icon, exposing one ImageView field, riv, and no variables.
 * The inflate overloads reach ViewDataBinding.inflateInternal with R.layout.item_playing_icon, and
 * the bind overloads reach ViewDataBinding's bind with the same id. The overloads without a
 * component parameter supply DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_playing_icon.
 */
public abstract class ItemPlayingIconBinding extends ViewDataBinding {
  /**
   * Declared as plain ImageView, so code holding the binding gets only ImageView methods on it
   * without a cast.
   */
  @NonNull
  public final android.widget.ImageView riv;

  /**
   * The view comes from the concrete binding's constructor and is kept for the life of the
   * binding.
   */
  protected ItemPlayingIconBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riv = riv;
  }

  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingIconBinding>inflateInternal(inflater, R.layout.item_playing_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflated detached; the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemPlayingIconBinding>inflateInternal(inflater, R.layout.item_playing_icon, null, false, component);
  }

  public static ItemPlayingIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_playing_icon root for the cast to this type to hold.
    return (ItemPlayingIconBinding) bind(component, view, R.layout.item_playing_icon);
  }
}
