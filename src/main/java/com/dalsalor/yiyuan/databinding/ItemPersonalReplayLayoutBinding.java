/*
 * Declares the abstract data-binding type for item_personal_replay_layout, exposing its content
 * container, an included nine-picture grid binding, two text views and a gap view. It also holds
 * one variable, replyBean, kept in mReplyBean. setReplyBean is left to the subclass, which stores
 * the value and schedules a rebind, and getReplyBean reads the same field back. The static inflate
 * and bind overloads all pass this layout's id to ViewDataBinding, the shorter ones with
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_replay_layout.
 */
public abstract class ItemPersonalReplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  /**
   * A binding for the included grid, not a view; reach the grid's views through its own fields.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeNinePic;

  @NonNull
  public final TextView tvByContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so callers use only View methods such as setVisibility on it.
   */
  @NonNull
  public final View viewItemGap;

  /**
   * Typed Object, so any value is accepted; the shown subclass reads a game name from it only when
   * it is a PersonalReplayBean, and it stays null until set.
   */
  @Nullable
  protected Object mReplyBean;

  protected ItemPersonalReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clContent, LayoutNinePalaceGridPictureBinding includeNinePic, TextView tvByContent, TextView tvContent, View viewItemGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.includeNinePic = includeNinePic;
    this.tvByContent = tvByContent;
    this.tvContent = tvContent;
    this.viewItemGap = viewItemGap;
  }

  /**
   * The shown implementation writes mReplyBean, marks its own dirty bit and then requests a
   * rebind.
   */
  public abstract void setReplyBean(@Nullable Object replyBean);

  @Nullable
  public Object getReplyBean() {
    // Returns the same reference last set, or null before any set.
    return mReplyBean;
  }

  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalReplayLayoutBinding>inflateInternal(inflater, R.layout.item_personal_replay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalReplayLayoutBinding>inflateInternal(inflater, R.layout.item_personal_replay_layout, null, false, component);
  }

  /**
   * The view must be the root of an item_personal_replay_layout inflation.
   */
  public static ItemPersonalReplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalReplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalReplayLayoutBinding) bind(component, view, R.layout.item_personal_replay_layout);
  }
}
