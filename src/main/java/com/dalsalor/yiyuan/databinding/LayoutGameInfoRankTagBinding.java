/*
 * Declares the views of layout_game_info_rank_tag (arrow and icon images, background layout and
 * title) and its one variable, the tag bean, stored as Object. The subclass setter stores the bean
 * and requests a rebind, and getTagBean returns the bean as last set. The static inflate and bind
 * factories go through the data binding library, using DataBindingUtil's default component when
 * none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_rank_tag.
 */
public abstract class LayoutGameInfoRankTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed Object here, but the subclass casts it to GameInfoTagBean when binding. Only that type
   * or null may be set.
   */
  @Nullable
  protected Object mTagBean;

  /**
   * The views are passed in the subclass's slot order: arrow, icon, background, title.
   */
  protected LayoutGameInfoRankTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivIcon, RelativeLayout rlBg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind that updates tvTitle.
   */
  public abstract void setTagBean(@Nullable Object tagBean);

  @Nullable
  public Object getTagBean() {
    // Returns the stored value without triggering a rebind. It is null until setTagBean is called.
    return mTagBean;
  }

  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoRankTagBinding>inflateInternal(inflater, R.layout.layout_game_info_rank_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<LayoutGameInfoRankTagBinding>inflateInternal(inflater, R.layout.layout_game_info_rank_tag, null, false, component);
  }

  public static LayoutGameInfoRankTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoRankTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoRankTagBinding) bind(component, view, R.layout.layout_game_info_rank_tag);
  }
}
