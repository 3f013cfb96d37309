/*
 * Declares the view references and the bean slot for the swim-more topic game layout, with the
 * subclass supplying setData. The static inflate methods create the concrete binding from
 * R.layout.layout_swim_more_topic_game. The constructor only stores the views it is handed, so
 * their types and order must match what the subclass passes.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/**
 * Every view field is final and is set once in the constructor.
 */
public abstract class LayoutSwimMoreTopicGameBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout lable;

  @NonNull
  public final DownloadButton btDownload;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final LinearLayout llGameInfoDescRoot;

  @NonNull
  public final LinearLayout llSwimGameInfoDescRoot;

  @NonNull
  public final RelativeLayout rlDownLoadBtRoot;

  @NonNull
  public final View swimTopics;

  @NonNull
  public final TextView swimTopicsDescription;

  @NonNull
  public final LightGameView tvEntryGame;

  @NonNull
  public final TextView tvGameName;

  /**
   * Holds the bean last given to setData; getData returns it, and it is null until a bean is set.
   */
  @Bindable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean mData;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view exactly as passed, with no null checks despite the NonNull annotations.
   */
  public LayoutSwimMoreTopicGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout lable, DownloadButton btDownload, ImageView ivGameLogo,
      LinearLayout llGameInfoDescRoot, LinearLayout llSwimGameInfoDescRoot,
      RelativeLayout rlDownLoadBtRoot, View swimTopics, TextView swimTopicsDescription,
      LightGameView tvEntryGame, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lable = lable;
    this.btDownload = btDownload;
    this.ivGameLogo = ivGameLogo;
    this.llGameInfoDescRoot = llGameInfoDescRoot;
    this.llSwimGameInfoDescRoot = llSwimGameInfoDescRoot;
    this.rlDownLoadBtRoot = rlDownLoadBtRoot;
    this.swimTopics = swimTopics;
    this.swimTopicsDescription = swimTopicsDescription;
    this.tvEntryGame = tvEntryGame;
    this.tvGameName = tvGameName;
  }

  public abstract void setData(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean data);

  @Nullable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean getData() {
    return mData;
  }

  /**
   * Uses the DataBindingComponent registered as the default on DataBindingUtil, which is null when
   * none was set.
   */
  @NonNull
  public static LayoutSwimMoreTopicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and component to inflateInternal, which inflates the layout and returns
   * the binding built for it. attachToRoot keeps its LayoutInflater meaning.
   */
  @Deprecated
  @NonNull
  public static LayoutSwimMoreTopicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwimMoreTopicGameBinding>inflateInternal(inflater, R.layout.layout_swim_more_topic_game, root, attachToRoot, component);
  }
}
