/*
 * Holds the views of one reply entry together with the reply data, a pin flag, a reply listener, a
 * tap listener and a highlight flag. Either inflate method builds it from item_gameinfo_replay
 * through ViewDataBinding.inflateInternal. The reply, the pin flag and the reply listener go
 * through abstract setters that a concrete subclass implements. The tap listener and the highlight
 * flag have concrete setters that only store the field. One included picture binding is reachable
 * under two field names.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import app.common.widget.adapter.item.base.listener.ItemClickListener;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

import app.core.common.ui.detail.adapter.listener.ReplyClickListener;

public abstract class ItemGameinfoReplayBinding extends ViewDataBinding {
  /** The adapter's name for imageBinding: the same included picture block. */
  @NonNull
  public final GameInfoCommentImgBinding includeImgList;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvAgreeNum;

  @NonNull
  public final android.widget.TextView tvCollectNum;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CustomAvatarView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final GameInfoCommentImgBinding imageBinding;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UserTitleRecycleView titleList;

  @NonNull
  public final ImageView itemIvCollect;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final View background;

  /**
   * The field is named mReplayTarget while its abstract setter is setReplyTarget, and no getter is
   * declared, so the field can only be read directly.
   */
  @Bindable
  public ReplyClickListener mReplayTarget;

  @Bindable
  public MessageReplayBean.Data mReply;

  /**
   * mPinned is a primitive and starts false, while mReply and the reply listener stay null until
   * set.
   */
  @Bindable
  public boolean mPinned;

  public ItemGameinfoReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EmptyView emptyView, GameInfoCommentImgBinding imageBinding,
      ImageView itemIvCollect, ImageView ivAgree, CustomAvatarView avatar, ImageView likeIcon,
      ImageView replyIcon, LinearLayout actionRow, LinearLayout infoRow,
      LinearLayout detailRow, LinearLayout footerRow, ConstraintLayout bodyLayout,
      UserTitleRecycleView titleList, TextView nameText, TextView timeText,
      TextView contentText, TextView likeCountText, TextView replyCountText,
      TextView levelText, TextView deviceText, TextView ipText, TextView dateText,
      SourceView sourceView, View divider, View background, android.widget.TextView tvContent, android.widget.TextView tvAgreeNum, android.widget.TextView tvCollectNum) {
    // The parent constructor runs first with the binding component, root view and local field
    // count. Every view argument is then stored, and the single imageBinding argument goes into
    // two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvAgreeNum = tvAgreeNum;
    this.tvCollectNum = tvCollectNum;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.imageBinding = imageBinding;
    this.includeImgList = imageBinding;
    this.itemIvCollect = itemIvCollect;
    this.ivAgree = ivAgree;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.actionRow = actionRow;
    this.infoRow = infoRow;
    this.detailRow = detailRow;
    this.footerRow = footerRow;
    this.bodyLayout = bodyLayout;
    this.titleList = titleList;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.levelText = levelText;
    this.deviceText = deviceText;
    this.ipText = ipText;
    this.dateText = dateText;
    this.sourceView = sourceView;
    this.divider = divider;
    this.background = background;
  }

  @NonNull
  public static ItemGameinfoReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was installed
    // with setDefaultComponent.
    return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameinfoReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gameinfo_replay under group, attaching the root only when attachToRoot is
    // true, and returns the generated binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_gameinfo_replay, group, attachToRoot,
        component);
  }

  public abstract void setReplyTarget(@Nullable ReplyClickListener replayTarget);

  public abstract void setReply(@Nullable MessageReplayBean.Data reply);

  /**
   * Abstract like the two setters above it, so a concrete subclass decides how the pin flag
   * reaches the views.
   */
  public abstract void setPinned(boolean pinned);

  /** Taps on the row's parts, by type (0 row, 3 like, 4/5 reply, 6/7 author, 8 collect). */
  @Bindable
  public ItemClickListener mClickListener;

  /** Whether the row is the one the screen was opened on. */
  @Bindable
  public boolean mIsHighlighted;

  @Nullable
  public ItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Only assigns the field: it calls nothing else, so it raises no property change and marks
   * nothing for rebinding.
   */
  public void setClickListener(@Nullable ItemClickListener clickListener) {
    this.mClickListener = clickListener;
  }

  /**
   * Returns the stored flag, which is false until setIsHighlighted stores true.
   */
  public boolean getIsHighlighted() {
    return mIsHighlighted;
  }

  /**
   * Like setClickListener, this only stores the flag and triggers no rebinding by itself.
   */
  public void setIsHighlighted(boolean isHighlighted) {
    this.mIsHighlighted = isHighlighted;
  }

  /**
   * Returns the reply last stored in mReply, or null if none was stored. It reads the field, not
   * the views.
   */
  @Nullable
  public MessageReplayBean.Data getReply() {
    return mReply;
  }
}
