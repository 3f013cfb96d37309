/*
 * Abstract data-binding base for item_swim_more_game_open_time that exposes two views, tvTitle and
 * llGames. The subclass constructor passes both in after mapping them. The inflate overloads
 * without a component use DataBindingUtil's default one. All of them inflate through
 * ViewDataBinding with this layout id, and bind resolves an existing view the same way.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_swim_more_game_open_time.
 */
public abstract class ItemSwimMoreGameOpenTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llGames;

  /**
   * Both fields are final and set once here, before the subclass requests any binding pass.
   */
  protected ItemSwimMoreGameOpenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LinearLayout llGames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.llGames = llGames;
  }

  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the returned binding still wraps the
    // inflated layout.
    return ViewDataBinding.<ItemSwimMoreGameOpenTimeBinding>inflateInternal(inflater, R.layout.item_swim_more_game_open_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left detached; the caller places the root view.
    return ViewDataBinding.<ItemSwimMoreGameOpenTimeBinding>inflateInternal(inflater, R.layout.item_swim_more_game_open_time, null, false, component);
  }

  public static ItemSwimMoreGameOpenTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimMoreGameOpenTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (ItemSwimMoreGameOpenTimeBinding) bind(component, view, R.layout.item_swim_more_game_open_time);
  }
}
