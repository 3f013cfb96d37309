/*
 * Declares the data-binding entry points for item_wiki_individual_link, a layout with no
 * variables. The default-component overloads fill in DataBindingUtil.getDefaultComponent() and
 * call deprecated twins. Those twins hand the layout id to ViewDataBinding to build the concrete
 * binding.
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
 * Base binding for item_wiki_individual_link.
 */
public abstract class ItemWikiIndividualLinkBinding extends ViewDataBinding {
  /**
   * The local field count goes through unchanged; the concrete subclass passes 0.
   */
  protected ItemWikiIndividualLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, layout attributes that need a container are not applied while inflating.
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, null, false, component);
  }

  public static ItemWikiIndividualLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWikiIndividualLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class; the cast assumes the view was inflated from this
    // layout.
    return (ItemWikiIndividualLinkBinding) bind(component, view, R.layout.item_wiki_individual_link);
  }
}
