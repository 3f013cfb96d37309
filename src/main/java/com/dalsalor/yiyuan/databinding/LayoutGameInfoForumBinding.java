/*
 * Typed base for the layout_game_info_forum data binding, exposing a TextView and a RecyclerView,
 * with no variables. Each inflate or bind overload resolves a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(). ViewDataBinding then inflates or locates the layout by id
 * and returns the concrete binding, which supplies both views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_forum.
 */
public abstract class LayoutGameInfoForumBinding extends ViewDataBinding {
  @NonNull
  public final TextView forumMore;

  @NonNull
  public final RecyclerView rvCommunity;

  /**
   * forumMore and rvCommunity are stored as the subclass passes them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutGameInfoForumBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView forumMore, RecyclerView rvCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forumMore = forumMore;
    this.rvCommunity = rvCommunity;
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding the library built for the new view tree.
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent, and nothing is attached.
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, null, false, component);
  }

  public static LayoutGameInfoForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutGameInfoForumBinding) bind(component, view, R.layout.layout_game_info_forum);
  }
}
