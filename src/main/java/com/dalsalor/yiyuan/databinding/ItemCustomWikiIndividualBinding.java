/*
 * Declares the view handles of the wiki individual item: a list, a content text view, a message
 * type view and a divider. It also declares two bindable strings, label and content. Only
 * setContent is abstract here; a subclass implements it to push content into the view. Instances
 * come from inflate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class ItemCustomWikiIndividualBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView msgTypeView;

  @NonNull
  public final View divider;

  /**
   * The subclass writes this through its own setLabel but never reads it when binding, so the
   * value is not shown by any view.
   */
  @Bindable
  public String mLabel;

  /**
   * Last value given to setContent; it is read when binding, but writing the field directly does
   * not trigger a rebind.
   */
  @Bindable
  public String mContent;

  /**
   * Receives the four views already resolved from the inflated layout, after the base constructor
   * has been given the component, root and local field count.
   */
  public ItemCustomWikiIndividualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView contentView,
      TextView msgTypeView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentView = contentView;
    this.msgTypeView = msgTypeView;
    this.divider = divider;
  }

  public abstract void setContent(@Nullable String content);

  @NonNull
  public static ItemCustomWikiIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomWikiIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_custom_wiki_individual through inflateInternal with the caller's
    // component.
    return ViewDataBinding.<ItemCustomWikiIndividualBinding>inflateInternal(inflater, R.layout.item_custom_wiki_individual, root, attachToRoot, component);
  }
}
