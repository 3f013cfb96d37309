/*
 * Declares the typed view fields of act_game_rank_info_tag (a back ImageView, a LoadRecyclerView
 * and a title TextView) and the static factories for a binding of that layout. Each factory passes
 * R.layout.act_game_rank_info_tag to a ViewDataBinding helper, which inflates or wraps the tree
 * and returns the matching concrete binding. The short overloads just add DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_game_rank_info_tag.
 */
public abstract class ActGameRankInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views already located by the subclass; _localFieldCount is how many observables
   * that subclass watches.
   */
  protected ActGameRankInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LoadRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation itself honours attachToRoot, so the returned root must not be added to the parent
    // again by the caller.
    return ViewDataBinding.<ActGameRankInfoTagBinding>inflateInternal(inflater, R.layout.act_game_rank_info_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<ActGameRankInfoTagBinding>inflateInternal(inflater, R.layout.act_game_rank_info_tag, null, false, component);
  }

  public static ActGameRankInfoTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGameRankInfoTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree; the cast requires that the tree was inflated from
    // act_game_rank_info_tag.
    return (ActGameRankInfoTagBinding) bind(component, view, R.layout.act_game_rank_info_tag);
  }
}
