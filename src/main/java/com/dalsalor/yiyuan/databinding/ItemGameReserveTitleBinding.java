/*
 * Abstract data-binding base for item_game_reserve_title, which exposes no views or variables of
 * its own. Its static factories inflate the layout or attach to an existing view. The short
 * overloads supply DataBindingUtil.getDefaultComponent(), and every overload ends in the
 * ViewDataBinding helpers keyed by R.layout.item_game_reserve_title.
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
 * Base binding for item_game_reserve_title.
 */
public abstract class ItemGameReserveTitleBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no fields to set, a subclass passes the library
   * arguments straight through.
   */
  protected ItemGameReserveTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameReserveTitleBinding>inflateInternal(inflater, R.layout.item_game_reserve_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemGameReserveTitleBinding>inflateInternal(inflater, R.layout.item_game_reserve_title, null, false, component);
  }

  public static ItemGameReserveTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameReserveTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_game_reserve_title; the library resolves the
    // concrete class.
    return (ItemGameReserveTitleBinding) bind(component, view, R.layout.item_game_reserve_title);
  }
}
