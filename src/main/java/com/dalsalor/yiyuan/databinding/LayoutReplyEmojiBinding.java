/*
 * Abstract binding for the reply and emoji popup layout: it holds the views a subclass finds, a
 * nested binding for an included layout, and four bindable values whose setters the subclass
 * implements so it can mark dirty bits and rebind. The constructor also points closeView at the
 * same ConstraintLayout as heightAdaptiveLayout. moreClick has no field of its own; its setter and
 * getter go through replyBean. inflate always builds the layout with no parent and unattached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.norteria.yiyuan.R;

import app.shared.core.ui.chat.message.MessageActionCallback;

public abstract class LayoutReplyEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout heightAdaptiveLayout;

  /**
   * A nested binding for the included layout, so its variables are set through this object rather
   * than on raw views.
   */
  @NonNull
  public final LayoutBehaviorManagerBinding behaviorManager;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView commonEmojiList;

  @NonNull
  public final RecyclerView replyList;

  /** The popup's content container under the name the reply-emoji view reads: it takes the taps
   * that must not close the popup. */
  @NonNull
  public final ConstraintLayout closeView;

  /**
   * Holds the value of both the replyBean and the moreClick properties.
   */
  @Bindable
  public MessageActionCallback mReplyBean;

  @Bindable
  public MoreOperationBean mMoreOperation;

  /**
   * mExpanded and mEmojiVisible are public, but writing them directly skips the subclass's dirty
   * flags; use setExpanded and setEmojiVisible.
   */
  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mEmojiVisible;

  public LayoutReplyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout heightAdaptiveLayout, LayoutBehaviorManagerBinding behaviorManager,
      ImageView toggleImage, ImageView expandImage, LinearLayout bottomLayout, View divider,
      RecyclerView commonEmojiList, RecyclerView replyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightAdaptiveLayout = heightAdaptiveLayout;
    this.behaviorManager = behaviorManager;
    this.toggleImage = toggleImage;
    this.expandImage = expandImage;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.commonEmojiList = commonEmojiList;
    this.replyList = replyList;
    // An alias, not a separate view: both fields refer to the same object.
    this.closeView = heightAdaptiveLayout;
  }

  public abstract void setReplyBean(@Nullable MessageActionCallback replyBean);

  public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);

  /** The menu's callback, which the view sets as its more-click listener: the replyBean variable. */
  public void setMoreClick(@Nullable MessageActionCallback moreClick) {
    // Going through the abstract setter rather than the field lets the subclass flag the change
    // and request a rebind.
    setReplyBean(moreClick);
  }

  @Nullable
  public MessageActionCallback getMoreClick() {
    return mReplyBean;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setEmojiVisible(boolean emojiVisible);

  public boolean getEmojiVisible() {
    return mEmojiVisible;
  }

  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<LayoutReplyEmojiBinding>inflateInternal(inflater, R.layout.layout_reply_emoji, null, false, component);
  }

  @Nullable
  public MessageActionCallback getReplyBean() {
    return mReplyBean;
  }

  @Nullable
  public MoreOperationBean getMoreOperation() {
    return mMoreOperation;
  }

  public boolean getExpanded() {
    return mExpanded;
  }
}
