/*
 * Declares the data-binding fields of the fragment_new_topic_full layout and the variables a topic
 * page feeds it: banner and content flags, the expanded state, the title, the author, the topic
 * data and a comment count. The concrete subclass applies hasBanner, showContent and topic to the
 * views; the other variables are only stored. setTopicData is an alias for setTopic, and inflation
 * delegates to ViewDataBinding.inflateInternal with the given parent.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.norteria.yiyuan.R;

public abstract class FragmentNewTopicFullBinding extends ViewDataBinding {
  /**
   * Holds the layout's divider view; the concrete subclass ties its visibility to showContent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DkPlayerView videoPlayer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView coverImage;

  /**
   * rlDescRoot, rlGameTopicBannerRoot, writeMessageRoot, loadRecyclerView, topScroll and ivDivider
   * are found by ID and bound to no variable.
   */
  @NonNull
  public final RelativeLayout rlDescRoot;

  @NonNull
  public final RelativeLayout rlGameTopicBannerRoot;

  @NonNull
  public final RelativeLayout writeMessageRoot;

  @NonNull
  public final LoadRecyclerView bodyRecyclerView;

  @NonNull
  public final RecyclerView loadRecyclerView;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView messageText;

  /**
   * Together with showContent, it decides whether the empty view is shown: both must be true.
   */
  @Bindable
  public boolean mHasBanner;

  @Bindable
  public boolean mShowContent;

  /**
   * The only setter for this field is declared in the concrete subclass, so callers holding this
   * base type reach it through setVariable.
   */
  @Bindable
  public boolean mExpanded;

  @Bindable
  public String mTitle;

  /**
   * Its spreadType picks between the video player and the cover image, and its descbe fills the
   * description text.
   */
  @Bindable
  public GameTopicBean.DataBeanX mTopic;

  public String mCommentCount;

  /**
   * Like expanded, its setter exists only in the concrete subclass.
   */
  @Bindable
  public String mAuthor;

  public FragmentNewTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DkPlayerView videoPlayer, EmptyView emptyView, ImageView ivDivider,
      ImageView coverImage, RelativeLayout rlDescRoot,
      RelativeLayout rlGameTopicBannerRoot, RelativeLayout writeMessageRoot,
      LoadRecyclerView bodyRecyclerView, RecyclerView loadRecyclerView, NestedScrollView topScroll,
      TextView tvDesc, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.videoPlayer = videoPlayer;
    this.emptyView = emptyView;
    this.ivDivider = ivDivider;
    this.coverImage = coverImage;
    this.rlDescRoot = rlDescRoot;
    this.rlGameTopicBannerRoot = rlGameTopicBannerRoot;
    this.writeMessageRoot = writeMessageRoot;
    this.bodyRecyclerView = bodyRecyclerView;
    this.loadRecyclerView = loadRecyclerView;
    this.topScroll = topScroll;
    this.tvDesc = tvDesc;
    this.messageText = messageText;
  }

  public abstract void setHasBanner(boolean hasBanner);

  public boolean getHasBanner() {
    return mHasBanner;
  }

  public boolean getShowContent() {
    return mShowContent;
  }

  @Nullable
  public GameTopicBean.DataBeanX getTopicData() {
    return mTopic;
  }

  /** The fragment's name for the topic variable. */
  public void setTopicData(@Nullable GameTopicBean.DataBeanX topic) {
    // Goes through the abstract setter, so the subclass marks the binding dirty and schedules a
    // rebind.
    setTopic(topic);
  }

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  /** The comment count as shown; only stored, no view of this layout shows it. */
  public void setCommentCount(@Nullable String commentCount) {
    mCommentCount = commentCount;
  }

  public abstract void setShowContent(boolean showContent);

  /**
   * The implementation only stores the title without setting a dirty bit, so changing it never
   * triggers a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setTopic(@Nullable GameTopicBean.DataBeanX topic);

  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The global default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the fan layout, the parent and attach flag are passed through, so the caller controls
    // attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_topic_full, root, attachToRoot, component);
  }
}
