/*
 * Abstract holder for the float_down_view tree: four final view fields set once by a subclass
 * constructor, static inflate and bind entry points that hand the layout id to the data binding
 * library, and one helper that loads an icon into gameIcon. The library picks the concrete binding
 * for the layout id, so callers work with this type and never name the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * Base binding for float_down_view.
 */
public abstract class FloatDownViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  /** The downloading game's icon inside the progress container. */
  @NonNull
  public final ImageView gameIcon;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the view arguments arrive already located by the subclass.
   */
  protected FloatDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ProgressBar progressBar, FrameLayout progressContainer, ImageView gameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.gameIcon = gameIcon;
  }

  /** Shows the downloading game's icon. */
  public void loadIcon(@Nullable String url) {
    // The url is passed through unchecked, with null as the third argument; how a null or empty
    // url is handled is left to ImageLoader2.loadPlain.
    ImageLoader2.loadPlain(gameIcon, url, null);
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component argument fill in DataBindingUtil's default component and
    // delegate to the deprecated ones, so the component can be set once for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.float_down_view and returns the binding the library
    // created for it; the cast to this type rests on that layout id.
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, null, false, component);
  }

  public static FloatDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must be the root of a float_down_view tree, since
    // the library builds the binding for that layout id and the result is cast to this class.
    return (FloatDownViewBinding) bind(component, view, R.layout.float_down_view);
  }
}
