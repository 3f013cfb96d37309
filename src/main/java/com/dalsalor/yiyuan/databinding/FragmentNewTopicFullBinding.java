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

/**
 * Abstract base for fragment_new_topic_full. inflateInternal returns the implementing binding
 * class.
 */
public abstract class FragmentNewTopicFullBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final DkPlayerView videoPlayer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivGameTopicBannerCover;

  @NonNull
  public final RelativeLayout rlDescRoot;

  @NonNull
  public final RelativeLayout rlGameTopicBannerRoot;

  @NonNull
  public final RelativeLayout rlWriteMessage;

  @NonNull
  public final LoadRecyclerView rvGameTopicBody;

  @NonNull
  public final RecyclerView rvReplyMessage;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  /**
   * The Bindable fields are read in executeBindings. Assign them through the setters so that the
   * change is marked dirty and rebound.
   */
  @Bindable
  public boolean mHasBanner;

  @Bindable
  public boolean mShowContent;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public String mTitle;

  @Bindable
  public GameTopicBean.DataBeanX mTopic;

  @Bindable
  public String mAuthor;

  public FragmentNewTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DkPlayerView videoPlayer, EmptyView emptyView, ImageView ivDivider,
      ImageView ivGameTopicBannerCover, RelativeLayout rlDescRoot,
      RelativeLayout rlGameTopicBannerRoot, RelativeLayout rlWriteMessage,
      LoadRecyclerView rvGameTopicBody, RecyclerView rvReplyMessage, NestedScrollView topScroll,
      TextView tvDesc, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.videoPlayer = videoPlayer;
    this.emptyView = emptyView;
    this.ivDivider = ivDivider;
    this.ivGameTopicBannerCover = ivGameTopicBannerCover;
    this.rlDescRoot = rlDescRoot;
    this.rlGameTopicBannerRoot = rlGameTopicBannerRoot;
    this.rlWriteMessage = rlWriteMessage;
    this.rvGameTopicBody = rvGameTopicBody;
    this.rvReplyMessage = rvReplyMessage;
    this.topScroll = topScroll;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
  }

  /**
   * setExpanded and setAuthor are not declared on this type. A caller holding this type reaches
   * them only through setVariable.
   */
  public abstract void setHasBanner(boolean hasBanner);

  public abstract void setShowContent(boolean showContent);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTopic(@Nullable GameTopicBean.DataBeanX topic);

  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through here, so with attachToRoot true the inflated view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_topic_full, root, attachToRoot, component);
  }
}
