/*
 * Abstract binding for the pop_article_type_list layout. It exposes a single RecyclerView and is
 * inflated without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class PopArticleTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public PopArticleTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopArticleTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopArticleTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view itself.
    return ViewDataBinding.<PopArticleTypeListBinding>inflateInternal(inflater, R.layout.pop_article_type_list, null, false, component);
  }
}
