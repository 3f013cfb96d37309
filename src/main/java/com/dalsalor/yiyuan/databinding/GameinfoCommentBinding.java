/*
 * Declares the views and variables of the game comment screen as fields, which the constructor
 * fills from the subclass's slot array. Inflate and bind factories resolve gameinfo_comment. The
 * variables are held in protected fields and read back through getters. Their setters are
 * abstract, so the subclass decides which ones trigger a rebind. The listener is typed as a plain
 * Object, and the subclass casts it when a view is tapped.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_comment.
 */
public abstract class GameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View giftView;

  @NonNull
  public final TextView hotTab;

  /**
   * This is a view, not a flag. The subclass sets its visibility together with popupLayer and
   * sends type -1 when it is tapped.
   */
  @NonNull
  public final View isPopupVisible;

  @NonNull
  public final TextView latestTab;

  @NonNull
  public final View message;

  @NonNull
  public final RecyclerView orderTypeList;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView playTimeTab;

  @NonNull
  public final View popupLayer;

  @NonNull
  public final com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout scoreLayout;

  @NonNull
  public final com.dalsalor.common.view.ObservableScrollView scrollView;

  @NonNull
  public final View touchOverlay;

  @Nullable
  protected Object mData;

  /**
   * When not null, this must implement CommentFragment.OnTypeClickListener, because the subclass
   * casts it on each tap.
   */
  @Nullable
  protected Object mOnTypeClickListener;

  /**
   * Null counts as hidden: the subclass shows the popup only for Boolean.TRUE.
   */
  @Nullable
  protected Boolean mPopupVisible;

  /**
   * Parameters arrive in the slot order of the subclass's id map. Adding a view means changing
   * this signature and that order together.
   */
  protected GameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView commentList, View giftView, TextView hotTab, View isPopupVisible, TextView latestTab, View message, RecyclerView orderTypeList, TextView orderTypeText, TextView playTimeTab, View popupLayer, com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout scoreLayout, com.dalsalor.common.view.ObservableScrollView scrollView, View touchOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.giftView = giftView;
    this.hotTab = hotTab;
    this.isPopupVisible = isPopupVisible;
    this.latestTab = latestTab;
    this.message = message;
    this.orderTypeList = orderTypeList;
    this.orderTypeText = orderTypeText;
    this.playTimeTab = playTimeTab;
    this.popupLayer = popupLayer;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.touchOverlay = touchOverlay;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  public abstract void setOnTypeClickListener(@Nullable Object onTypeClickListener);

  @Nullable
  public Object getOnTypeClickListener() {
    return mOnTypeClickListener;
  }

  public abstract void setPopupVisible(@Nullable Boolean popupVisible);

  @Nullable
  public Boolean getPopupVisible() {
    return mPopupVisible;
  }

  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step through DataBindingUtil, using the
    // given component or none.
    return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, root, attachToRoot, component);
  }

  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, null, false, component);
  }

  public static GameinfoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from gameinfo_comment. The cast relies on the layout id selecting
    // this binding type.
    return (GameinfoCommentBinding) bind(component, view, R.layout.gameinfo_comment);
  }
}
