/*
 * Declares the view handles and bindable values for the link message item layout. It holds an
 * image, a title view and a subtitle view, plus title, subtitle and visible values. The setters
 * are abstract, so a subclass must store each value, record the change and update the views.
 * Callers get an instance through inflate and then change what is shown through those setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemCustomNimLinkMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Holds the last value given to setTitle. The subclass reads these fields when it binds, so
   * assigning them directly records no change and leaves the views as they are until some setter
   * or invalidateAll triggers a rebind.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public CharSequence mSubtitle;

  @Bindable
  public Boolean mVisible;

  public ItemCustomNimLinkMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_custom_nim_link_msg through inflateInternal with the caller's
   * component. root and attachToRoot have the same meaning as for LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomNimLinkMsgBinding>inflateInternal(inflater, R.layout.item_custom_nim_link_msg, root, attachToRoot, component);
  }
}
