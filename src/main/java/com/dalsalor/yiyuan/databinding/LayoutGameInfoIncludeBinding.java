/*
 * Declares the views and the gameDetail variable for layout_game_info_include, and the static
 * entry points that inflate or bind that layout. Every inflate overload ends in inflateInternal
 * with the layout id, and every bind overload ends in ViewDataBinding.bind; the result is cast to
 * this type. The three view fields are filled once by the constructor and never reassigned. The
 * setter is abstract, so the concrete subclass can flag the value dirty and schedule a rebind,
 * while the getter just returns the stored field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_include.
 */
public abstract class LayoutGameInfoIncludeBinding extends ViewDataBinding {
  /**
   * Written through setGameDetail in the subclass, which also marks it dirty; assigning the field
   * directly skips the rebind.
   */
  @Bindable
  protected NewGameDetailBean mGameDetail;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final View tagDivision;

  @NonNull
  public final TextView tvTag2;

  /**
   * The view arguments are stored by position, so the subclass must pass them in tagLayout,
   * tagDivision, tvTag2 order.
   */
  protected LayoutGameInfoIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tagLayout, View tagDivision, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.tagDivision = tagDivision;
    this.tvTag2 = tvTag2;
  }

  public abstract void setGameDetail(@Nullable NewGameDetailBean gameDetail);

  @Nullable
  public NewGameDetailBean getGameDetail() {
    return mGameDetail;
  }

  @NonNull
  public static LayoutGameInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoIncludeBinding>inflateInternal(inflater, R.layout.layout_game_info_include, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutGameInfoIncludeBinding>inflateInternal(inflater, R.layout.layout_game_info_include, null, false, component);
  }

  public static LayoutGameInfoIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a layout_game_info_include inflation, so the
    // mapper returns a binding of this type.
    return (LayoutGameInfoIncludeBinding) bind(component, view, R.layout.layout_game_info_include);
  }
}
