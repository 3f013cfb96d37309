/*
 * Abstract data binding base for the full-screen video dialog. It keeps a single FrameLayout
 * field, set by the constructor. Its static inflate and bind overloads build or attach the
 * concrete binding for R.layout.dialog_fullscreen_video. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_fullscreen_video: the container the full-screen video view is moved into.
 */
public abstract class DialogFullscreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; DialogFullscreenVideoBindingImpl passes 0
   * because it observes no fields.
   */
  protected DialogFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the layout and returns the binding chosen for this layout id, typed
    // as this base class.
    return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the root comes back
    // detached.
    return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, null, false, component);
  }

  public static DialogFullscreenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_fullscreen_video.
    return (DialogFullscreenVideoBinding) bind(component, view, R.layout.dialog_fullscreen_video);
  }
}
