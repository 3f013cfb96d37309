/*
 * Base type for the item_one_game_all_image binding. It holds the two id'd image views and the
 * GameImageCardListBean that setData stores, while setData itself, and with it the work of
 * updating the views, is left to a concrete subclass. The static inflate and bind overloads all go
 * through ViewDataBinding with this layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_one_game_all_image.
 */
public abstract class ItemOneGameAllImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actImg;

  @NonNull
  public final ImageView cardImg;

  /**
   * Written by the subclass's setData and returned unchanged by getData; null means there is no
   * card data.
   */
  @Nullable
  protected GameImageCardListBean mData;

  /**
   * The two image views arrive already looked up by the subclass; the base class only keeps them.
   */
  protected ItemOneGameAllImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actImg, ImageView cardImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actImg = actImg;
    this.cardImg = cardImg;
  }

  /**
   * getData returns only what an implementation stores in mData.
   */
  public abstract void setData(@Nullable GameImageCardListBean data);

  @Nullable
  public GameImageCardListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOneGameAllImageBinding>inflateInternal(inflater, R.layout.item_one_game_all_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOneGameAllImageBinding>inflateInternal(inflater, R.layout.item_one_game_all_image, null, false, component);
  }

  public static ItemOneGameAllImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneGameAllImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOneGameAllImageBinding) bind(component, view, R.layout.item_one_game_all_image);
  }
}
