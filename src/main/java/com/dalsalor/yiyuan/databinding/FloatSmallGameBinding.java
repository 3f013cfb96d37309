/*
 * Abstract holder for the float_small_game tree, exposing an icon ImageView and a countdown
 * TextView assigned once by the subclass constructor. The static inflate and bind overloads all
 * end in the library's inflateInternal or bind with R.layout.float_small_game, which chooses the
 * concrete binding for that layout id. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteria.yiyuan.R;

/**
 * Base binding for float_small_game.
 */
public abstract class FloatSmallGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countdownView;

  /**
   * The two views are located by the subclass before this runs; here they are only stored.
   */
  protected FloatSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
      TextView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.countdownView = countdownView;
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout_ attributes on the XML root are not
    // applied to any container.
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, null, false, component);
  }

  public static FloatSmallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatSmallGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a float_small_game tree; the library builds the binding for
    // that layout id and the result is cast to this type.
    return (FloatSmallGameBinding) bind(component, view, R.layout.float_small_game);
  }
}
