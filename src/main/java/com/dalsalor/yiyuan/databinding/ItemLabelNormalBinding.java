/*
 * Abstract data-binding base for item_label_normal that holds a nullable GameTagListBean.
 * Subclasses implement setBean, which stores the bean in mBean and schedules the views to refresh;
 * getBean returns only what was stored. The static factories inflate or bind the layout through
 * the library, using either the default component or a given one, and each of them resolves to
 * this layout's id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_label_normal.
 */
public abstract class ItemLabelNormalBinding extends ViewDataBinding {
  /**
   * The subclass's setBean writes this field and its executeBindings reads it; it is protected so
   * that subclass can assign it.
   */
  @Nullable
  protected GameTagListBean mBean;

  protected ItemLabelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the bean and request a rebind, so views change only on the next binding
   * pass, not inside this call.
   */
  public abstract void setBean(@Nullable GameTagListBean bean);

  @Nullable
  public GameTagListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, with R.layout.item_label_normal fixed as the layout.
    return ViewDataBinding.<ItemLabelNormalBinding>inflateInternal(inflater, R.layout.item_label_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view stays detached and gets no parent layout params.
    return ViewDataBinding.<ItemLabelNormalBinding>inflateInternal(inflater, R.layout.item_label_normal, null, false, component);
  }

  public static ItemLabelNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast down to this base type.
    return (ItemLabelNormalBinding) bind(component, view, R.layout.item_label_normal);
  }
}
