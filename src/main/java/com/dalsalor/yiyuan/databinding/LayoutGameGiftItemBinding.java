/*
 * Typed base for the layout_game_gift_item data binding, exposing the tvReceive view and a gift
 * variable held as a plain Object. Inflate and bind overloads resolve a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(), and let ViewDataBinding build the concrete
 * subclass. That subclass supplies the view and implements setGift.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_gift_item.
 */
public abstract class LayoutGameGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReceive;

  /**
   * Written only through the subclass's setGift; getGift returns it as stored, or null until it is
   * set.
   */
  @Nullable
  protected Object mGift;

  /**
   * tvReceive comes from slot 1 of the subclass's id-mapped views array.
   */
  protected LayoutGameGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReceive = tvReceive;
  }

  /**
   * Abstract so the subclass can both store the value and notify observers of the change.
   */
  public abstract void setGift(@Nullable Object gift);

  @Nullable
  public Object getGift() {
    return mGift;
  }

  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameGiftItemBinding>inflateInternal(inflater, R.layout.layout_game_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<LayoutGameGiftItemBinding>inflateInternal(inflater, R.layout.layout_game_gift_item, null, false, component);
  }

  public static LayoutGameGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutGameGiftItemBinding) bind(component, view, R.layout.layout_game_gift_item);
  }
}
