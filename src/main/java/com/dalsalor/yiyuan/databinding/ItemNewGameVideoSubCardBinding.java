package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_new_game_video_sub_card.
 */
public abstract class ItemNewGameVideoSubCardBinding extends ViewDataBinding {
  @NonNull
  public final View cardView;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final FrameLayout flDkVideo;

  @NonNull
  public final LinearLayout playersLayout;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final OrderLayout tagContainer;

  @NonNull
  public final TextView tagText;

  @Nullable
  protected CardGameListBean mItem;

  protected ItemNewGameVideoSubCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardView, ConstraintLayout clickView, FrameLayout flDkVideo, LinearLayout playersLayout, TextView playersText, OrderLayout tagContainer, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clickView = clickView;
    this.flDkVideo = flDkVideo;
    this.playersLayout = playersLayout;
    this.playersText = playersText;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
  }

  public abstract void setItem(@Nullable CardGameListBean item);

  @Nullable
  public CardGameListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewGameVideoSubCardBinding>inflateInternal(inflater, R.layout.item_new_game_video_sub_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewGameVideoSubCardBinding>inflateInternal(inflater, R.layout.item_new_game_video_sub_card, null, false, component);
  }

  public static ItemNewGameVideoSubCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGameVideoSubCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewGameVideoSubCardBinding) bind(component, view, R.layout.item_new_game_video_sub_card);
  }
}
