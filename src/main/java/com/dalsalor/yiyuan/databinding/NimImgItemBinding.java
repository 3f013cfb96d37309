/*
 * Abstract data-binding class for the nim_img_item layout, holding an image view, a text label and
 * a bindable title string. Both inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout, and the layout's implementation class supplies the binding behaviour. The first overload
 * passes DataBindingUtil's default component.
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

public abstract class NimImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  public String mTitle;

  /**
   * The two views arrive already found and cast by the caller; this constructor only stores them
   * after passing the root and slot count to ViewDataBinding.
   */
  public NimImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

  @NonNull
  public static NimImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NimImgItemBinding>inflateInternal(inflater, R.layout.nim_img_item, parent, attachToParent, component);
  }
}
