/*
 * Declares the typed view fields of act_group_games (a RecyclerView, a SwipeRefreshLayout and a
 * TitleLayout) and the static factories that obtain a binding for it. Every inflate and bind
 * overload reaches a ViewDataBinding helper with R.layout.act_group_games, which inflates or wraps
 * the tree and returns the concrete binding. Overloads without a component fill in
 * DataBindingUtil's default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_group_games.
 */
public abstract class ActGroupGamesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The subclass finds the three views and passes them here; _localFieldCount is the number of
   * observables it tracks.
   */
  protected ActGroupGamesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The helper honours attachToRoot while inflating, so the caller must not attach the returned
    // root a second time.
    return ViewDataBinding.<ActGroupGamesBinding>inflateInternal(inflater, R.layout.act_group_games, root, attachToRoot, component);
  }

  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, so no container layout params are applied.
    return ViewDataBinding.<ActGroupGamesBinding>inflateInternal(inflater, R.layout.act_group_games, null, false, component);
  }

  public static ActGroupGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGroupGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a tree inflated from act_group_games; any other view fails the
    // cast.
    return (ActGroupGamesBinding) bind(component, view, R.layout.act_group_games);
  }
}
