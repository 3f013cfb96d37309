/*
 * Declares the views of the item_my_gift layout and a single bindable gift value as a data-binding
 * base class; its concrete subclass fills the views. Callers inflate through either static method,
 * both of which end in ViewDataBinding.inflateInternal with R.layout.item_my_gift, and then supply
 * the gift through setGift.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.norteria.yiyuan.R;

public abstract class ItemMyGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundImageView ivGiftIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvExtra;

  @Bindable
  public MyGiftBean mGift;

  /**
   * The views arrive already located by the subclass, which also chooses _localFieldCount.
   */
  public ItemMyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubtitle, TextView tvDesc, RoundImageView ivGiftIcon,
      TextView tvTime, TextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDesc = tvDesc;
    this.ivGiftIcon = ivGiftIcon;
    this.tvTime = tvTime;
    this.tvExtra = tvExtra;
  }

  public abstract void setGift(@Nullable MyGiftBean gift);

  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight through to inflateInternal; when it is true, a parent must be
    // given to attach to.
    return ViewDataBinding.<ItemMyGiftBinding>inflateInternal(inflater, R.layout.item_my_gift, parent, attachToParent, component);
  }
}
