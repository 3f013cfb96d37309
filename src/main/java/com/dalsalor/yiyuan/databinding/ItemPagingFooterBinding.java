/*
 * Gives typed access to the paging footer's loading view and message text, and creates bindings
 * for item_paging_footer. Every inflate and bind overload funnels into the library's
 * inflateInternal or bind with this layout id, using the default component when none is given. The
 * concrete subclass fills the two view fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_paging_footer.
 */
public abstract class ItemPagingFooterBinding extends ViewDataBinding {
  @NonNull
  public final View loadingPb;

  @NonNull
  public final TextView messageText;

  /**
   * Called by the concrete binding after view mapping. The fields are final, so the views stay
   * fixed for the binding's life.
   */
  protected ItemPagingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingPb, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPb = loadingPb;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the footer is added to root at once; with false, root only supplies
    // layout parameters for the footer's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPagingFooterBinding>inflateInternal(inflater, R.layout.item_paging_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the footer's root layout attributes are not applied until a caller
    // adds it to a parent.
    return ViewDataBinding.<ItemPagingFooterBinding>inflateInternal(inflater, R.layout.item_paging_footer, null, false, component);
  }

  public static ItemPagingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_paging_footer layout, and the cast to this
    // binding type relies on that.
    return (ItemPagingFooterBinding) bind(component, view, R.layout.item_paging_footer);
  }
}
