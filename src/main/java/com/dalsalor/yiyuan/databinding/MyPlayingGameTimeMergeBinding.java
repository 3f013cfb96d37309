package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for my_playing_game_time_merge.
 */
public abstract class MyPlayingGameTimeMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView playTimeText;

  @Bindable
  protected String mPlayTime;

  protected MyPlayingGameTimeMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView playTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playTimeText = playTimeText;
  }

  public abstract void setPlayTime(@Nullable String playTime);

  @Nullable
  public String getPlayTime() {
    return mPlayTime;
  }

  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPlayingGameTimeMergeBinding>inflateInternal(inflater, R.layout.my_playing_game_time_merge, root, attachToRoot, component);
  }

  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyPlayingGameTimeMergeBinding>inflateInternal(inflater, R.layout.my_playing_game_time_merge, null, false, component);
  }

  public static MyPlayingGameTimeMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPlayingGameTimeMergeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPlayingGameTimeMergeBinding) bind(component, view, R.layout.my_playing_game_time_merge);
  }
}
