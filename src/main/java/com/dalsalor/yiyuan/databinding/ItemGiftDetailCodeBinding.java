/*
 * Declares the binding type for item_gift_detail_code. It holds five views (btnCopy, codeLayout,
 * tvCode, tvStallTip and tvStatus) and an untyped item variable. The inflate and bind factories
 * without a component default to DataBindingUtil's component. They forward to overloads that pass
 * R.layout.item_gift_detail_code to ViewDataBinding. The subclass implements setItem, and getItem
 * returns the stored field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_gift_detail_code.
 */
public abstract class ItemGiftDetailCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvStallTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as Object, so any value can be stored here; this base class imposes no type.
   */
  @Nullable
  protected Object mItem;

  protected ItemGiftDetailCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopy, LinearLayout codeLayout, TextView tvCode, TextView tvStallTip, TextView tvStatus) {
    // Callers must pass the views in this parameter order, since each is stored exactly as given
    // with no lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.codeLayout = codeLayout;
    this.tvCode = tvCode;
    this.tvStallTip = tvStallTip;
    this.tvStatus = tvStatus;
  }

  /**
   * getItem returns only what the subclass's setItem stored in mItem.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only lends layout params.
    return ViewDataBinding.<ItemGiftDetailCodeBinding>inflateInternal(inflater, R.layout.item_gift_detail_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout params.
    return ViewDataBinding.<ItemGiftDetailCodeBinding>inflateInternal(inflater, R.layout.item_gift_detail_code, null, false, component);
  }

  public static ItemGiftDetailCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftDetailCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_gift_detail_code.
    return (ItemGiftDetailCodeBinding) bind(component, view, R.layout.item_gift_detail_code);
  }
}
