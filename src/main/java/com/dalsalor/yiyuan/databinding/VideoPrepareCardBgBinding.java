/*
 * Gives typed access to video_prepare_card_bg and its one named child, the ImageView thumbView,
 * which the subclass passes to the constructor from its bindings array. The layout declares no
 * variables. Inflate overloads without a component use DataBindingUtil's default and forward to
 * the deprecated ones, which pass the layout id to ViewDataBinding; bind wraps a tree inflated
 * earlier.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for video_prepare_card_bg.
 */
public abstract class VideoPrepareCardBgBinding extends ViewDataBinding {
  /**
   * Set once from bindings slot 1, the view with id thumb_view; it is final, so it cannot be
   * swapped.
   */
  @NonNull
  public final ImageView thumbView;

  /**
   * The subclass passes 0 for localFieldCount and supplies thumbView already cast.
   */
  protected VideoPrepareCardBgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbView = thumbView;
  }

  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<VideoPrepareCardBgBinding>inflateInternal(inflater, R.layout.video_prepare_card_bg, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the tree unattached.
    return ViewDataBinding.<VideoPrepareCardBgBinding>inflateInternal(inflater, R.layout.video_prepare_card_bg, null, false, component);
  }

  public static VideoPrepareCardBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPrepareCardBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from this layout.
    return (VideoPrepareCardBgBinding) bind(component, view, R.layout.video_prepare_card_bg);
  }
}
