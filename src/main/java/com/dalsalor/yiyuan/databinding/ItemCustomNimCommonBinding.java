/*
 * Declares the data-binding surface for item_custom_nim_common: the cover ImageView and four
 * variables, image visibility, source text, title text and type text. The setters are abstract;
 * ItemCustomNimCommonBindingImpl stores each value in the protected field that the matching getter
 * returns. The static inflate and bind methods go through ViewDataBinding, passing the default
 * component from DataBindingUtil unless a deprecated overload supplies one.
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

/**
 * Base binding for item_custom_nim_common.
 */
public abstract class ItemCustomNimCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  /**
   * The fields are protected so the subclass setters can write them; each starts null until its
   * setter runs, and the getters read them back unchanged.
   */
  @Nullable
  protected Boolean mImageVisible;

  @Nullable
  protected Object mSourceText;

  @Nullable
  protected Object mTitleText;

  @Nullable
  protected String mTypeText;

  protected ItemCustomNimCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  public abstract void setImageVisible(@Nullable Boolean imageVisible);

  @Nullable
  public Boolean getImageVisible() {
    return mImageVisible;
  }

  public abstract void setSourceText(@Nullable Object sourceText);

  @Nullable
  public Object getSourceText() {
    return mSourceText;
  }

  public abstract void setTitleText(@Nullable Object titleText);

  @Nullable
  public Object getTitleText() {
    return mTitleText;
  }

  public abstract void setTypeText(@Nullable String typeText);

  @Nullable
  public String getTypeText() {
    return mTypeText;
  }

  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding object the
    // library maps to this layout id, typed as this class.
    return ViewDataBinding.<ItemCustomNimCommonBinding>inflateInternal(inflater, R.layout.item_custom_nim_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomNimCommonBinding>inflateInternal(inflater, R.layout.item_custom_nim_common, null, false, component);
  }

  public static ItemCustomNimCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomNimCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) is ViewDataBinding's protected helper; the cast assumes the view was
    // inflated from item_custom_nim_common.
    return (ItemCustomNimCommonBinding) bind(component, view, R.layout.item_custom_nim_common);
  }
}
