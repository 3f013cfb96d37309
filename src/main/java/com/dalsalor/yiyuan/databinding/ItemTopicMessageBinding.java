/*
 * Connects a topic comment row layout to its data. It keeps references to the row's containers,
 * avatar, icons, image and tag RecyclerViews, and text views. It also carries six bindable
 * variables: a click listener, an ActionPresenter, the comment result and three flags. Callers
 * inflate the binding, then push values through the abstract setters, which the concrete subclass
 * implements. The getters read the stored fields back, so a handler holding the binding can
 * recover this row's comment, listener or flags.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.norteria.yiyuan.R;

import app.common.widget.adapter.item.base.listener.ItemClickListener;
import app.support.common.ui.page.base.action.ActionPresenter;

public abstract class ItemTopicMessageBinding extends ViewDataBinding {
  /**
   * This is a view field named root. Do not confuse it with getRoot() from ViewDataBinding or with
   * the parent ViewGroup parameter of the static inflate methods.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final RecyclerView rvCommentImg1;

  @NonNull
  public final RecyclerView rvCommentImg2;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvReplay2;

  /**
   * The layout's click expressions can use this listener. getClickListener returns the same field,
   * so code outside the layout can reach the handler bound to this row.
   */
  @Bindable
  public ItemClickListener mClickListener;

  @Bindable
  public ActionPresenter mComment;

  /**
   * The comment data for this row. getCommentResult returns it, and it is null until a value has
   * been stored.
   */
  @Bindable
  public TopicCommentBean.DataPage.Result mCommentResult;

  /**
   * These primitive flags start as false, so getPinned, getLiked and getExpanded return false
   * before any setter has stored a value.
   */
  @Bindable
  public boolean mPinned;

  @Bindable
  public boolean mLiked;

  @Bindable
  public boolean mExpanded;

  public ItemTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout replyContainer, ConstraintLayout contentContainer,
      ImageView ivAgree, CustomAvatarView avatarView, RecyclerView tagList, ImageView likeIcon,
      ImageView replyIcon, LinearLayout actionContainer, LinearLayout footerContainer,
      ConstraintLayout bodyContainer, RecyclerView rvCommentImg1, RecyclerView rvCommentImg2,
      TextView nameText, TextView tvContent, TextView contentText, TextView likeCountText,
      TextView replyCountText, TextView tagText, TextView floorText, TextView moreText,
      View topDivider, View bottomDivider, RecyclerView imageList, TextView tvAgreeNum,
      TextView tvReplay1, TextView tvReplay2) {
    // Twenty-seven view references are stored after the base constructor. Many arguments share a
    // type, such as TextView or RecyclerView, so a swapped argument would go unnoticed at build
    // time and wire the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.replyContainer = replyContainer;
    this.contentContainer = contentContainer;
    this.ivAgree = ivAgree;
    this.avatarView = avatarView;
    this.tagList = tagList;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.actionContainer = actionContainer;
    this.footerContainer = footerContainer;
    this.bodyContainer = bodyContainer;
    this.rvCommentImg1 = rvCommentImg1;
    this.rvCommentImg2 = rvCommentImg2;
    this.nameText = nameText;
    this.tvContent = tvContent;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.tagText = tagText;
    this.floorText = floorText;
    this.moreText = moreText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.imageList = imageList;
    this.tvAgreeNum = tvAgreeNum;
    this.tvReplay1 = tvReplay1;
    this.tvReplay2 = tvReplay2;
  }

  /**
   * The concrete subclass implements these setters. The getters below only read the m-prefixed
   * fields, so they reflect a value only once the subclass has stored it.
   */
  public abstract void setComment(@Nullable ActionPresenter comment);

  public abstract void setCommentResult(@Nullable TopicCommentBean.DataPage.Result commentResult);

  /**
   * The flags take a primitive boolean, so null cannot be passed and the unset value is false.
   */
  public abstract void setPinned(boolean pinned);

  public abstract void setLiked(boolean liked);

  public abstract void setExpanded(boolean expanded);

  public abstract void setClickListener(@Nullable ItemClickListener clickListener);

  @Nullable
  public ItemClickListener getClickListener() {
    // Returns the field directly, which is null when no listener is stored.
    return mClickListener;
  }

  @Nullable
  public TopicCommentBean.DataPage.Result getCommentResult() {
    // May be null for a row that has not been bound, so callers check it before reading the
    // comment data.
    return mCommentResult;
  }

  public boolean getPinned() {
    return mPinned;
  }

  public boolean getLiked() {
    return mLiked;
  }

  public boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default binding component, which may be null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_topic_message. Root supplies layout parameters, and the view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, root, attachToRoot, component);
  }
}
