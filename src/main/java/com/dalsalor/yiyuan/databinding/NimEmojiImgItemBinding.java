/*
 * Abstract data-binding class for the emoji image item layout: it holds the image view and a
 * bindable image URL, and NimEmojiImgItemBindingImpl supplies the binding behaviour. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with nim_emoji_img_item, which creates the
 * layout's implementation class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class NimEmojiImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  public String mImageUrl;

  public NimEmojiImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, so a caller needing another component must
    // use the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<NimEmojiImgItemBinding>inflateInternal(inflater, R.layout.nim_emoji_img_item, parent, attachToParent, component);
  }
}
