/*
 * Holds the single image view of the daily image add item and inflates its layout. It has no
 * bindable values, so nothing is rebound after inflation and callers work with the image field
 * directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemEditDailyImgAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The image view arrives resolved from the inflated layout; the base constructor is called first
   * with the component, root and local field count.
   */
  public ItemEditDailyImgAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_edit_daily_img_add through inflateInternal; root and attachToRoot
    // mean what they do for LayoutInflater.
    return ViewDataBinding.<ItemEditDailyImgAddBinding>inflateInternal(inflater, R.layout.item_edit_daily_img_add, root, attachToRoot, component);
  }
}
