/*
 * Abstract data binding for a_sdk_at_tips_pull that holds the five views found by id and the bean
 * variable, while a subclass implements setBean and the binding step. Every static inflate and
 * bind method goes through ViewDataBinding with this layout's resource id, and the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for a_sdk_at_tips_pull.
 */
public abstract class ASdkAtTipsPullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bean;

  @NonNull
  public final View extServer;

  @NonNull
  public final View teamId;

  @NonNull
  public final TextView teamName;

  /**
   * Set only through the subclass's setBean; it is typed Object, so any value is accepted here and
   * the subclass decides what it can show.
   */
  @Nullable
  protected Object mBean;

  protected ASdkAtTipsPullBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, View bean, View extServer, View teamId, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bean = bean;
    this.extServer = extServer;
    this.teamId = teamId;
    this.teamName = teamName;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same path as the overload above, but with a component the caller supplies.
    return ViewDataBinding.<ASdkAtTipsPullBinding>inflateInternal(inflater, R.layout.a_sdk_at_tips_pull, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout params from a parent and the caller
    // places it.
    return ViewDataBinding.<ASdkAtTipsPullBinding>inflateInternal(inflater, R.layout.a_sdk_at_tips_pull, null, false, component);
  }

  public static ASdkAtTipsPullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkAtTipsPullBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ASdkAtTipsPullBinding) bind(component, view, R.layout.a_sdk_at_tips_pull);
  }
}
