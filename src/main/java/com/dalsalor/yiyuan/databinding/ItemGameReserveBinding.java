/*
 * Abstract data-binding base for the item_game_reserve layout. It holds six views found by ID as
 * final fields, plus an untyped item variable, and offers static factories that either inflate the
 * layout or attach to a view already inflated. Every inflate and bind overload ends in the
 * ViewDataBinding library helpers keyed by R.layout.item_game_reserve, and the short overloads
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem, which
 * must store mItem and schedule a rebind; getItem only returns what that setter stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_reserve.
 */
public abstract class ItemGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton download;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final LightGameView h5Game;

  @NonNull
  public final View reserveDivider;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final View tagDivider;

  /**
   * Declared as Object, so any value can be stored here; getItem returns it uncast, and readers
   * must check its type themselves.
   */
  @Nullable
  protected Object mItem;

  /**
   * Views arrive by position after the library's three arguments, so a subclass must pass them in
   * exactly this order; each is assigned once to a final field.
   */
  protected ItemGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadButton download, TextView firstTag, LightGameView h5Game, View reserveDivider, TextView secondTag, View tagDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.firstTag = firstTag;
    this.h5Game = h5Game;
    this.reserveDivider = reserveDivider;
    this.secondTag = secondTag;
    this.tagDivider = tagDivider;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_game_reserve and types the result by the explicit generic;
    // with attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ItemGameReserveBinding>inflateInternal(inflater, R.layout.item_game_reserve, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameReserveBinding>inflateInternal(inflater, R.layout.item_game_reserve, null, false, component);
  }

  public static ItemGameReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameReserveBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding.bind with this layout id; the cast assumes the view was
    // inflated from item_game_reserve.
    return (ItemGameReserveBinding) bind(component, view, R.layout.item_game_reserve);
  }
}
