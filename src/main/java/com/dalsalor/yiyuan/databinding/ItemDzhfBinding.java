/*
 * Declares the view handles of the Dzhf item: a profile text, a title text and an unread dot. It
 * also declares one bindable MessageBean.Data.Page.Result. setItem is abstract, so a subclass maps
 * the result's fields onto these views. Instances come from inflate.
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

import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.norteria.yiyuan.R;

public abstract class ItemDzhfBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View unreadDot;

  /**
   * The single source of every bound view. It is read when binding, so assigning it directly does
   * not refresh the views.
   */
  @Bindable
  public MessageBean.Data.Page.Result mItem;

  /**
   * The views arrive resolved from the inflated layout; the icon view and the root are held only
   * by the subclass.
   */
  public ItemDzhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView profileView, TextView titleView, View unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileView = profileView;
    this.titleView = titleView;
    this.unreadDot = unreadDot;
  }

  public abstract void setItem(@Nullable MessageBean.Data.Page.Result item);

  @NonNull
  public static ItemDzhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_dzhf through inflateInternal with the caller's component.
    return ViewDataBinding.<ItemDzhfBinding>inflateInternal(inflater, R.layout.item_dzhf, root, attachToRoot, component);
  }
}
