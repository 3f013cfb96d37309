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

  @Bindable
  public CharSequence mContent;

  @Bindable
  public CharSequence mSubtitle;

  @Bindable
  public Boolean mHasImage;

  public ItemCustomNimLinkMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setContent(@Nullable CharSequence content);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setHasImage(@Nullable Boolean hasImage);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  @Nullable
  public CharSequence getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public Boolean getHasImage() {
    return mHasImage;
  }

  @NonNull
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomNimLinkMsgBinding>inflateInternal(inflater, R.layout.item_custom_nim_link_msg, root, attachToRoot, component);
  }
}
