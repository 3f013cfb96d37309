/*
 * Declares the typed view fields and the bean variable for bindings of the dialog_act_launch_game
 * layout, plus the static factories that create them. The subclass supplies setBean, and the views
 * arrive already cast through the protected constructor. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding to inflate or bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import wendu.dsbridge.DWebView;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_act_launch_game: the spread game's card (tags, tip, play and close), its
 * download button or H5 entry, and the activity page in a web view.
 */
public abstract class DialogActLaunchGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LightGameView directPlayGame;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final OrderLayout tagLayout;

  @NonNull
  public final DWebView webView;

  /**
   * Holds the last value passed to setBean; getBean reads it back, and it is null until a bean is
   * set.
   */
  @Nullable
  protected SingleSpreadGameBean mBean;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
   */
  protected DialogActLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, LightGameView directPlayGame, DownloadButton download, ImageView ivTip, View loadingView, TextView playButton, OrderLayout tagLayout, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.directPlayGame = directPlayGame;
    this.download = download;
    this.ivTip = ivTip;
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.tagLayout = tagLayout;
    this.webView = webView;
  }

  /**
   * Abstract so the subclass can both store the bean and notify listeners of the change.
   */
  public abstract void setBean(@Nullable SingleSpreadGameBean bean);

  @Nullable
  public SingleSpreadGameBean getBean() {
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
    // inflateInternal inflates through the data binding inflater, so the result is the binding
    // class the library maps to this layout id.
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
    // Binds a view already inflated from this layout; the result of the superclass bind is cast to
    // this type.
    return (DialogActLaunchGameBinding) bind(component, view, R.layout.dialog_act_launch_game);
  }
}
