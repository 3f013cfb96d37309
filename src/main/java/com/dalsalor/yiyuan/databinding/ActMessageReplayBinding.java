/*
 * Abstract data binding for the act_message_replay layout: it exposes the seven views that have
 * ids and one layout variable, data. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed by R.layout.act_message_replay, which produce the concrete subclass.
 * That subclass implements setData and the rebind logic. Callers inflate or bind first, then call
 * setData to fill the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_message_replay.
 */
public abstract class ActMessageReplayBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout actTitleBar;

  @NonNull
  public final RecyclerView gameCommentReplayRecycle;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View message;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView tvCommentReplay;

  /**
   * Stored untyped; the concrete binding writes to the views only when the value is a
   * MessageReplayBean.Data, so a value of any other type is kept but shows nothing.
   */
  @Nullable
  protected Object mData;

  protected ActMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleLayout actTitleBar, RecyclerView gameCommentReplayRecycle, ImageView ivAgree, ImageView ivMore, View message, TextView tvAgreeNum, TextView tvCommentReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actTitleBar = actTitleBar;
    this.gameCommentReplayRecycle = gameCommentReplayRecycle;
    this.ivAgree = ivAgree;
    this.ivMore = ivMore;
    this.message = message;
    this.tvAgreeNum = tvAgreeNum;
    this.tvCommentReplay = tvCommentReplay;
  }

  /**
   * The implementation stores the value in mData and schedules a rebind, so views change on the
   * next binding pass rather than at once.
   */
  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  /**
   * Uses the component registered through DataBindingUtil as the default, which is null when none
   * was set.
   */
  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding matching
    // R.layout.act_message_replay; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ActMessageReplayBinding>inflateInternal(inflater, R.layout.act_message_replay, root, attachToRoot, component);
  }

  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must add the view to a hierarchy itself.
    return ViewDataBinding.<ActMessageReplayBinding>inflateInternal(inflater, R.layout.act_message_replay, null, false, component);
  }

  public static ActMessageReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMessageReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from act_message_replay, because the binding class is
    // chosen by this layout id.
    return (ActMessageReplayBinding) bind(component, view, R.layout.act_message_replay);
  }
}
