/*
 * Declares newLabelIv and the GameTagListBean variable for new_label_layout, with static inflate
 * and bind methods. Each overload without a component supplies DataBindingUtil's default component
 * to its deprecated counterpart, which asks ViewDataBinding to inflate or bind
 * R.layout.new_label_layout. The generated subclass receives the image view in its constructor and
 * implements setBean, which stores the value that getBean returns.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for new_label_layout.
 */
public abstract class NewLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newLabelIv;

  /**
   * Null until setBean is called; the subclass treats null as a label with neither a name nor an
   * icon.
   */
  @Nullable
  protected GameTagListBean mBean;

  protected NewLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newLabelIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newLabelIv = newLabelIv;
  }

  public abstract void setBean(@Nullable GameTagListBean bean);

  @Nullable
  public GameTagListBean getBean() {
    return mBean;
  }

  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not root, even when attachToRoot adds the inflated label to root.
    return ViewDataBinding.<NewLabelLayoutBinding>inflateInternal(inflater, R.layout.new_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the label's root has no layout parameters from a container.
    return ViewDataBinding.<NewLabelLayoutBinding>inflateInternal(inflater, R.layout.new_label_layout, null, false, component);
  }

  public static NewLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from new_label_layout, so that ViewDataBinding's
    // lookup by that layout id yields this type.
    return (NewLabelLayoutBinding) bind(component, view, R.layout.new_label_layout);
  }
}
