package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_comment, the comments tab: order choice, comment list, rules and write entries.
 */
public abstract class GameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final GameItemScoreLayout scoreLayout;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView writeButton;

  @NonNull
  public final View giftView;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayout popupLayer;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final TextView hotTab;

  @NonNull
  public final TextView latestTab;

  @NonNull
  public final TextView playTimeTab;

  @NonNull
  public final RecyclerView orderTypeList;

  @Nullable
  protected GameCommentBean.Data mData;

  @Nullable
  protected Boolean mPopupVisible;

  @Nullable
  protected CommentFragment.OnTypeClickListener mOnTypeClickListener;

  protected GameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ObservableScrollView scrollView, GameItemScoreLayout scoreLayout, TextView ruleButton, TextView writeButton, View giftView, TextView orderTypeText, RecyclerView commentList, LinearLayout popupLayer, View touchOverlay, TextView hotTab, TextView latestTab, TextView playTimeTab, RecyclerView orderTypeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.scoreLayout = scoreLayout;
    this.ruleButton = ruleButton;
    this.writeButton = writeButton;
    this.giftView = giftView;
    this.orderTypeText = orderTypeText;
    this.commentList = commentList;
    this.popupLayer = popupLayer;
    this.touchOverlay = touchOverlay;
    this.hotTab = hotTab;
    this.latestTab = latestTab;
    this.playTimeTab = playTimeTab;
    this.orderTypeList = orderTypeList;
  }

  public abstract void setData(@Nullable GameCommentBean.Data data);

  @Nullable
  public GameCommentBean.Data getData() {
    return mData;
  }

  public abstract void setPopupVisible(@Nullable Boolean popupVisible);

  @Nullable
  public Boolean getPopupVisible() {
    return mPopupVisible;
  }

  public abstract void setOnTypeClickListener(@Nullable CommentFragment.OnTypeClickListener onTypeClickListener);

  @Nullable
  public CommentFragment.OnTypeClickListener getOnTypeClickListener() {
    return mOnTypeClickListener;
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
    return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, root, attachToRoot, component);
  }

  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameinfoCommentBinding>inflateInternal(inflater, R.layout.gameinfo_comment, null, false, component);
  }

  public static GameinfoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameinfoCommentBinding) bind(component, view, R.layout.gameinfo_comment);
  }
}
