/*
 * Abstract data-binding base for the item_welfare_add_img layout, holding its three image views
 * and three bindable variables. Callers get an instance through inflate, which builds the
 * generated binding for this layout. The getters here just return the stored fields, which are
 * null until set.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter;
import com.norteria.yiyuan.R;

/**
 * Base for the item_welfare_add_img binding. A subclass implements the imagePath and selected setters.
 * mPreviewListener is bindable but has no setter declared here.
 */
public abstract class ItemWelfareAddImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView removeImage;

  /**
   * Returned by getImagePath and filled by the subclass's setImagePath.
   */
  @Bindable
  public String mImagePath;

  /**
   * Boxed Boolean, so it can be null as well as true or false; getSelected returns it unchanged.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public WelfareImgAdapter.OnImgClickListener mPreviewListener;

  public ItemWelfareAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView roundImage, ImageView image, ImageView removeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.image = image;
    this.removeImage = removeImage;
  }

  public abstract void setImagePath(@Nullable String imagePath);

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates item_welfare_add_img and creates its binding, returned as this base
    // type.
    return ViewDataBinding.<ItemWelfareAddImgBinding>inflateInternal(inflater, R.layout.item_welfare_add_img, root, attachToRoot, bindingComponent);
  }
}
