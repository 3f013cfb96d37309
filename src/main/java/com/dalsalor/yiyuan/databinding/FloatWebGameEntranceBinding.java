/*
 * Holds the ImageView and RecyclerView of float_web_game_entrance and creates bindings from that
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal with the layout id, which
 * builds the concrete subclass that fills these fields. The overload without a component passes
 * the default component from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base type for float_web_game_entrance: the float ball and the row of playing games' icons. It
 * has no bindable variables.
 */
public abstract class FloatWebGameEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatBall;

  @NonNull
  public final RecyclerView rvGame;

  /**
   * Receives views already found in the inflated tree. The subclass constructor passes them in
   * from its mapped array, so the final fields are set once and never change.
   */
  public FloatWebGameEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatBall, RecyclerView rvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatBall = floatBall;
    this.rvGame = rvGame;
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatWebGameEntranceBinding>inflateInternal(inflater, R.layout.float_web_game_entrance, root, attachToRoot, component);
  }
}
