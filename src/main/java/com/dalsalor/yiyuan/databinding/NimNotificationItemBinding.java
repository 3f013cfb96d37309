/*
 * Declares the views and variables of the notification-item binding, plus its static entry points.
 * A subclass supplies the setters and the code that pushes the values into the views. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * using the default binding component when none is passed.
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
 * Base binding for nim_notification_item.
 */
public abstract class NimNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final View isLookMoreVisible;

  @NonNull
  public final TextView timeText;

  /**
   * The variables are written only through the subclass setters, and each getter returns the value
   * last stored, which is null before any set.
   */
  @Nullable
  protected Object mAvatarUrl;

  @Nullable
  protected Boolean mLookMoreVisible;

  @Nullable
  protected Object mSubtitle;

  @Nullable
  protected Object mTitle;

  /**
   * The views arrive already cast by the subclass constructor, and _localFieldCount is handed to
   * the base class as the number of observed fields.
   */
  protected NimNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, View isLookMoreVisible, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.isLookMoreVisible = isLookMoreVisible;
    this.timeText = timeText;
  }

  /**
   * In the implementation shown, each of these setters stores its value and requests a rebind.
   */
  public abstract void setAvatarUrl(@Nullable Object avatarUrl);

  @Nullable
  public Object getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setLookMoreVisible(@Nullable Boolean lookMoreVisible);

  @Nullable
  public Boolean getLookMoreVisible() {
    return mLookMoreVisible;
  }

  public abstract void setSubtitle(@Nullable Object subtitle);

  @Nullable
  public Object getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  /**
   * Uses DataBindingUtil's default component, so callers do not need to pass one.
   */
  @NonNull
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; inflateInternal inflates nim_notification_item and
   * builds the binding for it.
   */
  @Deprecated
  @NonNull
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimNotificationItemBinding>inflateInternal(inflater, R.layout.nim_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimNotificationItemBinding>inflateInternal(inflater, R.layout.nim_notification_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from nim_notification_item, using the default component.
   */
  public static NimNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can create the matching binding for this view.
    return (NimNotificationItemBinding) bind(component, view, R.layout.nim_notification_item);
  }
}
