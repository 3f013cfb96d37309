/*
 * Declares the abstract binding for the item_cloud_search_game layout. It owns the CloudGameResult
 * variable kept in mCloudGame and static factories that either inflate the layout or wrap a view
 * that already exists. Callers obtain an instance and then pass a game to setCloudGame. The
 * concrete subclass stores the game and updates the views on its next binding pass. getCloudGame
 * returns the last stored value, or null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_cloud_search_game.
 */
public abstract class ItemCloudSearchGameBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setCloudGame, and null before the first call.
   */
  @Nullable
  protected CloudGameResult mCloudGame;

  protected ItemCloudSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCloudGame(@Nullable CloudGameResult cloudGame);

  @Nullable
  public CloudGameResult getCloudGame() {
    return mCloudGame;
  }

  @NonNull
  public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only lends layout params.
    return ViewDataBinding.<ItemCloudSearchGameBinding>inflateInternal(inflater, R.layout.item_cloud_search_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the row has no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<ItemCloudSearchGameBinding>inflateInternal(inflater, R.layout.item_cloud_search_game, null, false, component);
  }

  public static ItemCloudSearchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudSearchGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_cloud_search_game.
    return (ItemCloudSearchGameBinding) bind(component, view, R.layout.item_cloud_search_game);
  }
}
