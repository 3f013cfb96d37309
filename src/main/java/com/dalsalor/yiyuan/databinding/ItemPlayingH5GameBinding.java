/*
 * Declares the base binding for item_playing_h5_game: it exposes the close ImageView and holds a
 * playingGame variable typed as Object. The static inflate and bind overloads resolve
 * R.layout.item_playing_h5_game through ViewDataBinding.inflateInternal or ViewDataBinding's bind.
 * They default the component to DataBindingUtil.getDefaultComponent(). setPlayingGame is left to
 * the subclass, which stores the value in mPlayingGame and schedules the rebind that fills the
 * row.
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
 * Base binding for item_playing_h5_game.
 */
public abstract class ItemPlayingH5GameBinding extends ViewDataBinding {
  /**
   * The only view the base class exposes; no expression binds it, so whatever it shows or does is
   * set by the code holding the binding.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * getPlayingGame returns it exactly as set; the concrete binding reads it only when it is a
   * PlayingH5GameBean.
   */
  @Nullable
  protected Object mPlayingGame;

  protected ItemPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  public abstract void setPlayingGame(@Nullable Object playingGame);

  @Nullable
  public Object getPlayingGame() {
    return mPlayingGame;
  }

  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingH5GameBinding>inflateInternal(inflater, R.layout.item_playing_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflated detached; the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemPlayingH5GameBinding>inflateInternal(inflater, R.layout.item_playing_h5_game, null, false, component);
  }

  public static ItemPlayingH5GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_playing_h5_game root for the cast to this type to hold.
    return (ItemPlayingH5GameBinding) bind(component, view, R.layout.item_playing_h5_game);
  }
}
