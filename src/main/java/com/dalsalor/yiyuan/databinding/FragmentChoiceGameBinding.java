/*
 * Declares the three views of fragment_choice_game (a loading view, a list and its pull-to-refresh
 * wrapper) and the static entry points that produce a binding for that layout. Each inflate or
 * bind overload without a component forwards to its deprecated twin with DataBindingUtil's default
 * component. Those twins call ViewDataBinding.inflateInternal or bind with the layout id, which
 * pick the concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_choice_game.
 */
public abstract class FragmentChoiceGameBinding extends ViewDataBinding {
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The subclass passes in views it has already cast from its mapped array. The fields are final,
   * so they keep those views for the binding's whole life.
   */
  protected FragmentChoiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceGameBinding>inflateInternal(inflater, R.layout.fragment_choice_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view gets no layout params from a parent, and the
    // caller must attach it.
    return ViewDataBinding.<FragmentChoiceGameBinding>inflateInternal(inflater, R.layout.fragment_choice_game, null, false, component);
  }

  public static FragmentChoiceGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_choice_game; the layout id tells
    // DataBindingUtil which binding class to make.
    return (FragmentChoiceGameBinding) bind(component, view, R.layout.fragment_choice_game);
  }
}
