/*
 * Abstract base for the item_article_img data binding, holding no views and offering only static
 * factories. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_article_img. Each bind overload reaches ViewDataBinding.bind with the same layout
 * id, from which the library builds the concrete binding. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_article_img.
 */
public abstract class ItemArticleImgBinding extends ViewDataBinding {
  /**
   * The local field count is handed to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected ItemArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemArticleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleImgBinding>inflateInternal(inflater, R.layout.item_article_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has to be added by the caller.
    return ViewDataBinding.<ItemArticleImgBinding>inflateInternal(inflater, R.layout.item_article_img, null, false, component);
  }

  public static ItemArticleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleImgBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast is valid only for a view inflated from item_article_img, because the layout id
    // decides the binding class returned.
    return (ItemArticleImgBinding) bind(component, view, R.layout.item_article_img);
  }
}
