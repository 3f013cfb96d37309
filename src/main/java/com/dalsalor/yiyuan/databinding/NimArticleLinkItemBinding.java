/*
 * Abstract data-binding base class for the nim_article_link_item layout. Every factory method
 * forwards the layout id to the data binding library, which inflates or wraps the view and returns
 * the concrete binding it creates for that layout. The overloads without a component argument fill
 * in DataBindingUtil's default component. The deprecated overloads take the component explicitly.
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
 * Base binding for nim_article_link_item.
 */
public abstract class NimArticleLinkItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass registers. The shown
   * implementation passes 0.
   */
  protected NimArticleLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimArticleLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same result as the
    // deprecated overload called with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimArticleLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and builds its binding. The generic type only
    // fixes the return type; a layout whose binding is of another class would fail at runtime.
    return ViewDataBinding.<NimArticleLinkItemBinding>inflateInternal(inflater, R.layout.nim_article_link_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimArticleLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimArticleLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<NimArticleLinkItemBinding>inflateInternal(inflater, R.layout.nim_article_link_item, null, false, component);
  }

  public static NimArticleLinkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimArticleLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from nim_article_link_item. The
    // cast fails if the view came from another layout.
    return (NimArticleLinkItemBinding) bind(component, view, R.layout.nim_article_link_item);
  }
}
