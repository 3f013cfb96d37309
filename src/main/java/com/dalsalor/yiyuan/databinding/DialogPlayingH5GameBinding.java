/*
 * Declares the data-binding base for the H5 game dialog. It holds a close-button TextView and a
 * game-list RecyclerView, both fixed at construction, and has no variables. The static inflate and
 * bind methods reach ViewDataBinding with R.layout.dialog_playing_h5_game and cast the result to
 * this type, with the shorter overloads using the default DataBindingComponent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_playing_h5_game.
 */
public abstract class DialogPlayingH5GameBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Both views are stored as given, without null checks, and _localFieldCount goes to
   * ViewDataBinding.
   */
  protected DialogPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, RecyclerView rvGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rvGameList = rvGameList;
  }

  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_playing_h5_game and binds it in one call.
    return ViewDataBinding.<DialogPlayingH5GameBinding>inflateInternal(inflater, R.layout.dialog_playing_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root itself.
    return ViewDataBinding.<DialogPlayingH5GameBinding>inflateInternal(inflater, R.layout.dialog_playing_h5_game, null, false, component);
  }

  public static DialogPlayingH5GameBinding bind(@NonNull View view) {
    // This is for a view already inflated from this layout, and it binds with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayingH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for this layout id.
    return (DialogPlayingH5GameBinding) bind(component, view, R.layout.dialog_playing_h5_game);
  }
}
