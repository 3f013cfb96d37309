/*
 * Declares the gift list layout's views that callers reach by name, plus the stored hasContent
 * value, and inflates that layout. The data binding library's inflateInternal builds the concrete
 * binding for R.layout.fragment_gift_list and returns it typed as this class, so callers work only
 * with this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

/**
 * Data binding for fragment_gift_list. hasContent is its only bindable variable. The concrete
 * class implements setHasContent, which marks the binding dirty and schedules a rebind.
 */
public abstract class FragmentGiftListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @Bindable
  protected boolean mHasContent;

  /**
   * Stores the four named views the subclass pulls from its bindings array and passes the local
   * field count on to ViewDataBinding.
   */
  public FragmentGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TabLayout tabLayout,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setHasContent(boolean hasContent);

  /**
   * Returns the last value stored by setHasContent, or false if it has never been called.
   */
  public boolean getHasContent() {
    return mHasContent;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component so the caller does not have to pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates fragment_gift_list and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, parent, attachToParent, dataBindingComponent);
  }
}
