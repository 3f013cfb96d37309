/*
 * Declares the data-binding fields of the fragment_new_fan layout (title bar, swipe layout, list
 * and empty view) and its one bindable variable, showEmpty, which the concrete subclass applies to
 * those views. Inflation goes through ViewDataBinding.inflateInternal with no parent, so the root
 * is never attached here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.yiyuan.R;

public abstract class FragmentNewFanBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Changes reach the views only through setShowEmpty, which also marks the binding dirty;
   * assigning this public field directly leaves the views unchanged until some other rebind
   * happens.
   */
  @Bindable
  public boolean mShowEmpty;

  public FragmentNewFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout, SwipeRefreshLayout swipeRefresh, SwipeRecyclerView recyclerView,
      EmptyView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setShowEmpty(boolean showEmpty);

  @NonNull
  public static FragmentNewFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set globally through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false means the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_fan, null, false, component);
  }
}
