/*
 * Declares the views of layout_game_recommend_msg (reserve and download buttons, close icon, tag
 * layout and play text) and its one variable, a ChartRoomViewModel. The subclass setter stores the
 * model, notifies observers and requests a rebind, and getViewModel returns the stored model.
 * Static factories inflate the layout or bind an existing view through the data binding library,
 * using the default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_recommend_msg.
 */
public abstract class LayoutGameRecommendMsgBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton btnReserve;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton btnDownload;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout llTags;

  @NonNull
  public final android.widget.TextView tvPlay;

  @Bindable
  protected ChartRoomViewModel mViewModel;

  /**
   * The views are passed in slot order from the subclass. Its _localFieldCount is 1: one slot for
   * the observed card data.
   */
  protected LayoutGameRecommendMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalsalor.yiyuan.main.download.DownloadButton btnReserve, com.dalsalor.yiyuan.main.download.DownloadButton btnDownload, android.widget.ImageView ivClose, com.dalsalor.common.view.OrderLayout llTags, android.widget.TextView tvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReserve = btnReserve;
    this.btnDownload = btnDownload;
    this.ivClose = ivClose;
    this.llTags = llTags;
    this.tvPlay = tvPlay;
  }

  /** The room's view model, handed down by the chat room layouts that include this card. */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @Nullable
  public ChartRoomViewModel getViewModel() {
    // Returns the model last set, or null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating through the library means the returned binding is already wired to the new views.
    return ViewDataBinding.<LayoutGameRecommendMsgBinding>inflateInternal(inflater, R.layout.layout_game_recommend_msg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attach, so the caller places the returned root.
    return ViewDataBinding.<LayoutGameRecommendMsgBinding>inflateInternal(inflater, R.layout.layout_game_recommend_msg, null, false, component);
  }

  public static LayoutGameRecommendMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameRecommendMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the library to build this binding.
    return (LayoutGameRecommendMsgBinding) bind(component, view, R.layout.layout_game_recommend_msg);
  }
}
