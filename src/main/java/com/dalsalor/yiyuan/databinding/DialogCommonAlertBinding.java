/*
 * Base data binding for the common alert dialog. It holds five views, two plain Views (gap1 and
 * gap2) and three TextViews, plus three variables typed as Object: content, hint and
 * secondaryText. The setters are abstract so the subclass can flag its dirty bit and schedule a
 * rebind. The getters return only the stored fields. The inflate and bind overloads reach
 * ViewDataBinding with layout dialog_common_alert, using the default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_common_alert.
 */
public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  /**
   * Typed as plain View because no text is ever applied to it; only its presence is mapped.
   */
  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as Object, so any value can be passed. The subclass renders it with toString().
   */
  @Nullable
  protected Object mContent;

  @Nullable
  protected Object mHint;

  @Nullable
  protected Object mSecondaryText;

  protected DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, View gap1, View gap2, TextView headerView, TextView messageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.headerView = headerView;
    this.messageView = messageView;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the value in mContent as well as flag it, because getContent
   * reads only that field.
   */
  public abstract void setContent(@Nullable Object content);

  @Nullable
  public Object getContent() {
    return mContent;
  }

  /**
   * The stored value comes back from getHint, so implementations must assign mHint.
   */
  public abstract void setHint(@Nullable Object hint);

  @Nullable
  public Object getHint() {
    return mHint;
  }

  /**
   * Implementations must assign mSecondaryText, which getSecondaryText returns.
   */
  public abstract void setSecondaryText(@Nullable Object secondaryText);

  @Nullable
  public Object getSecondaryText() {
    return mSecondaryText;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. It attaches the view to root
    // only if attachToRoot is true.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root comes back detached.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, null, false, component);
  }

  public static DialogCommonAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_common_alert.
    return (DialogCommonAlertBinding) bind(component, view, R.layout.dialog_common_alert);
  }
}
