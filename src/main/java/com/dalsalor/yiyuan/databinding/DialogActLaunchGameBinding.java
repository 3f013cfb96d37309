package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_act_launch_game.
 */
public abstract class DialogActLaunchGameBinding extends ViewDataBinding {
  @NonNull
  public final View bean;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final DownloadProgressButton directPlayGame;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final View isH5Game;

  @NonNull
  public final TextView ivTip;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View packageType;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final WebView webView;

  @Nullable
  protected Object mBean;

  protected DialogActLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, View bean, TextView closeButton, DownloadProgressButton directPlayGame, DownloadButton download, View isH5Game, TextView ivTip, View loadingView, View packageType, TextView playButton, LinearLayout tagLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bean = bean;
    this.closeButton = closeButton;
    this.directPlayGame = directPlayGame;
    this.download = download;
    this.isH5Game = isH5Game;
    this.ivTip = ivTip;
    this.loadingView = loadingView;
    this.packageType = packageType;
    this.playButton = playButton;
    this.tagLayout = tagLayout;
    this.webView = webView;
  }

  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogActLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_act_launch_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogActLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_act_launch_game, null, false, component);
  }

  public static DialogActLaunchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActLaunchGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogActLaunchGameBinding) bind(component, view, R.layout.dialog_act_launch_game);
  }
}
