/*
 * Typed base for the layout_game_info_bottom_recomm data binding, exposing a LinearLayout
 * container, a RecyclerView and a TextView, with no variables. Each inflate or bind overload
 * resolves a binding component, defaulting to DataBindingUtil.getDefaultComponent(), and passes
 * the layout id to ViewDataBinding. The library creates the concrete binding, which fills these
 * fields from its id-mapped views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_bottom_recomm.
 */
public abstract class LayoutGameInfoBottomRecommBinding extends ViewDataBinding {
  /**
   * A child mapped by id, held in its own slot apart from the binding's root view.
   */
  @NonNull
  public final LinearLayout relateRoot;

  @NonNull
  public final RecyclerView relateRecycler;

  @NonNull
  public final TextView relateMore;

  /**
   * The parameter order matches the subclass's bindings slots 1 to 3, and the views are stored as
   * given.
   */
  protected LayoutGameInfoBottomRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout relateRoot, RecyclerView relateRecycler, TextView relateMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relateRoot = relateRoot;
    this.relateRecycler = relateRecycler;
    this.relateMore = relateMore;
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaching it to root only when attachToRoot is true, and
    // returns the binding built for the new view tree.
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and the root's XML layout params have no
    // parent to apply to.
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, null, false, component);
  }

  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutGameInfoBottomRecommBinding) bind(component, view, R.layout.layout_game_info_bottom_recomm);
  }
}
