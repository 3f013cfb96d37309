/*
 * Exposes the child views of the nim_item_userinfo_left layout as final fields and declares
 * bindable values with getters and abstract setters. A concrete subclass finds the views, passes
 * them to the protected constructor in a fixed order, and implements each setter. The getters only
 * read the protected fields that those setters are meant to fill. Static inflate and bind
 * overloads create the binding from the layout id, using DataBindingUtil's default component when
 * none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.LightGameView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for nim_item_userinfo_left.
 */
public abstract class NimItemUserinfoLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so widget-specific calls need a cast that matches the layout.
   */
  @NonNull
  public final View binding3;

  /**
   * A custom view from this program's own package; its behavior is defined there, not here.
   */
  @NonNull
  public final LightGameView btnH5Game;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout contentManager;

  /**
   * A plain View like several fields below; only View methods are available without a cast.
   */
  @NonNull
  public final View contentRight;

  @NonNull
  public final LinearLayout contentRightLayout;

  @NonNull
  public final View download;

  @NonNull
  public final FrameLayout flContentManager;

  @NonNull
  public final FrameLayout flReplyEmoji;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final View gameNamePrefix;

  @NonNull
  public final View gameNameSuffix;

  @NonNull
  public final View gameScore;

  /**
   * This class sets no adapter, so the list shows no rows until one is attached.
   */
  @NonNull
  public final RecyclerView gameTagList;

  @NonNull
  public final View isH5Game;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout labelGroup;

  /**
   * No adapter is set here; the caller supplies one before rows appear.
   */
  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final LinearLayout llGroupContentLeft;

  @NonNull
  public final FrameLayout medalContainer;

  /**
   * medalList and rvMedalList are separate RecyclerView fields, each needing its own adapter.
   */
  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final View olLabelTag;

  /**
   * Typed View, not TextView, so setting text on it requires a checked cast.
   */
  @NonNull
  public final View openServerTimeStr;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final View reserve;

  @NonNull
  public final View reserveStatus;

  @NonNull
  public final View rightContainerHorn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final View score;

  /**
   * Despite its name, this is a view field, not a method; it holds whatever view the layout gives
   * it.
   */
  @NonNull
  public final View setOnLongClick;

  @NonNull
  public final View setOnReplyClick;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View status;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final View tags;

  /**
   * The TextView-typed field, as opposed to gameNamePrefix, which is only a View.
   */
  @NonNull
  public final TextView tvGameNamePrefix;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final View type;

  @NonNull
  public final View userBean;

  @NonNull
  public final View viewReplaySpace;

  /**
   * Declared as Object, so the compiler accepts any value; it stays null until a subclass stores
   * one.
   */
  @Nullable
  protected Object mBubbleEnabled;

  /**
   * A Boolean wrapper, so null is a third state beside true and false; unboxing a null value to
   * boolean throws NullPointerException.
   */
  @Nullable
  protected Boolean mExtraLayoutVisible;

  /**
   * Same three states as mExtraLayoutVisible; callers that unbox getFlagIconVisible must check for
   * null first.
   */
  @Nullable
  protected Boolean mFlagIconVisible;

  @Nullable
  protected Object mHighlighted;

  @Nullable
  protected Object mIsFold;

  @Nullable
  protected Object mIsManagerRole;

  @Nullable
  protected Object mOperation;

  /**
   * Nullable Boolean: null and false are different values, so a test like Boolean.TRUE.equals is
   * needed to treat null as false.
   */
  @Nullable
  protected Boolean mReplyEmpty;

  /**
   * Typed Object, so nothing here restricts what kind of observer may be stored.
   */
  @Nullable
  protected Object mReplyObserver;

  @Nullable
  protected Object mStateTextVisible;

  /**
   * Null until set; getUser hands back the stored reference itself.
   */
  @Nullable
  protected Object mUser;

  /**
   * The subclass must pass the views in exactly this parameter order. Many parameters share the
   * View type, so a swapped pair still compiles and binds the wrong view to a field.
   */
  protected NimItemUserinfoLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, View binding3, LightGameView btnH5Game, TextView content, LinearLayout contentLayout, FrameLayout contentManager, View contentRight, LinearLayout contentRightLayout, View download, FrameLayout flContentManager, FrameLayout flReplyEmoji, ImageView flagIcon, ImageView gameIcon, TextView gameName, View gameNamePrefix, View gameNameSuffix, View gameScore, RecyclerView gameTagList, View isH5Game, ImageView ivImg, LinearLayout labelGroup, RecyclerView labelList, LinearLayout llContentLeft, LinearLayout llContentRight, LinearLayout llGroupContentLeft, FrameLayout medalContainer, RecyclerView medalList, TextView nickName, TextView nickNameText, View olLabelTag, View openServerTimeStr, TextView replyText, View reserve, View reserveStatus, View rightContainerHorn, LinearLayout rootLayout, RecyclerView rvMedalList, View score, View setOnLongClick, View setOnReplyClick, TextView stateText, View status, RecyclerView tagList, View tags, TextView tvGameNamePrefix, TextView tvGameNameSuffix, TextView tvOpenServerTime, View type, View userBean, View viewReplaySpace) {
    // _localFieldCount tells the base class how many observable fields this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.binding3 = binding3;
    this.btnH5Game = btnH5Game;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentManager = contentManager;
    this.contentRight = contentRight;
    this.contentRightLayout = contentRightLayout;
    this.download = download;
    this.flContentManager = flContentManager;
    this.flReplyEmoji = flReplyEmoji;
    this.flagIcon = flagIcon;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameNamePrefix = gameNamePrefix;
    this.gameNameSuffix = gameNameSuffix;
    this.gameScore = gameScore;
    this.gameTagList = gameTagList;
    this.isH5Game = isH5Game;
    this.ivImg = ivImg;
    this.labelGroup = labelGroup;
    this.labelList = labelList;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.llGroupContentLeft = llGroupContentLeft;
    this.medalContainer = medalContainer;
    this.medalList = medalList;
    this.nickName = nickName;
    this.nickNameText = nickNameText;
    this.olLabelTag = olLabelTag;
    this.openServerTimeStr = openServerTimeStr;
    this.replyText = replyText;
    this.reserve = reserve;
    this.reserveStatus = reserveStatus;
    this.rightContainerHorn = rightContainerHorn;
    this.rootLayout = rootLayout;
    this.rvMedalList = rvMedalList;
    this.score = score;
    this.setOnLongClick = setOnLongClick;
    this.setOnReplyClick = setOnReplyClick;
    this.stateText = stateText;
    this.status = status;
    this.tagList = tagList;
    this.tags = tags;
    this.tvGameNamePrefix = tvGameNamePrefix;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.tvOpenServerTime = tvOpenServerTime;
    this.type = type;
    this.userBean = userBean;
    this.viewReplaySpace = viewReplaySpace;
  }

  /**
   * Abstract, so the subclass decides how the value reaches the views; getBubbleEnabled only reads
   * the protected field.
   */
  public abstract void setBubbleEnabled(@Nullable Object bubbleEnabled);

  @Nullable
  public Object getBubbleEnabled() {
    return mBubbleEnabled;
  }

  /**
   * Takes a Boolean, so callers may pass null as well as true or false.
   */
  public abstract void setExtraLayoutVisible(@Nullable Boolean extraLayoutVisible);

  @Nullable
  public Boolean getExtraLayoutVisible() {
    return mExtraLayoutVisible;
  }

  public abstract void setFlagIconVisible(@Nullable Boolean flagIconVisible);

  @Nullable
  public Boolean getFlagIconVisible() {
    return mFlagIconVisible;
  }

  public abstract void setHighlighted(@Nullable Object highlighted);

  @Nullable
  public Object getHighlighted() {
    return mHighlighted;
  }

  public abstract void setIsFold(@Nullable Object isFold);

  @Nullable
  public Object getIsFold() {
    return mIsFold;
  }

  public abstract void setIsManagerRole(@Nullable Object isManagerRole);

  @Nullable
  public Object getIsManagerRole() {
    return mIsManagerRole;
  }

  public abstract void setOperation(@Nullable Object operation);

  @Nullable
  public Object getOperation() {
    return mOperation;
  }

  /**
   * Accepts null, which the getter returns as is.
   */
  public abstract void setReplyEmpty(@Nullable Boolean replyEmpty);

  @Nullable
  public Boolean getReplyEmpty() {
    return mReplyEmpty;
  }

  /**
   * Abstract like the other setters; whether an observer is registered anywhere is up to the
   * subclass.
   */
  public abstract void setReplyObserver(@Nullable Object replyObserver);

  @Nullable
  public Object getReplyObserver() {
    return mReplyObserver;
  }

  public abstract void setStateTextVisible(@Nullable Object stateTextVisible);

  @Nullable
  public Object getStateTextVisible() {
    return mStateTextVisible;
  }

  /**
   * The matching getter returns the last value stored in mUser, or null before any.
   */
  public abstract void setUser(@Nullable Object user);

  @Nullable
  public Object getUser() {
    return mUser;
  }

  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout params until it is added.
    return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, null, false, component);
  }

  public static NimItemUserinfoLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemUserinfoLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for this layout id to this type.
    return (NimItemUserinfoLeftBinding) bind(component, view, R.layout.nim_item_userinfo_left);
  }
}
