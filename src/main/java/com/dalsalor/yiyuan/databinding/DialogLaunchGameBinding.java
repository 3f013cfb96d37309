/*
 * Declares the data-binding base for the launch-game dialog: ten views fixed at construction, plus
 * three variables (a SingleSpreadGameBean, a first-tip flag and a ClickListener). Subclasses
 * supply the abstract setters, and the getters here read the protected fields back. Instances come
 * from the static inflate and bind methods, which hand R.layout.dialog_launch_game to
 * ViewDataBinding and cast the result to this type. Only setDownloadEnabled changes a view
 * directly, outside any binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog.ClickListener;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_launch_game.
 */
public abstract class DialogLaunchGameBinding extends ViewDataBinding {
  @NonNull
  public final OrderDirectionLayout tagLayout;

  @NonNull
  public final LightGameView directPlayGame;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final RoundImageView gameIconView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView directPlayGameView;

  /**
   * getBean reads this field back, and it stays null until something assigns it.
   */
  @Nullable
  protected SingleSpreadGameBean mBean;

  /**
   * This is a primitive, so it starts false.
   */
  @Nullable
  protected boolean mUseFirstTip;

  @Nullable
  protected ClickListener mClickListener;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
   * binding tracks. The ten views are stored as given, without null checks.
   */
  protected DialogLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderDirectionLayout tagLayout, LightGameView directPlayGame, DownloadButton download, RoundImageView gameIconView, ImageView ivTip, LinearLayout actionLayout, TextView namePrefixText, TextView nameSuffixText, TextView tipText, TextView directPlayGameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.directPlayGame = directPlayGame;
    this.download = download;
    this.gameIconView = gameIconView;
    this.ivTip = ivTip;
    this.actionLayout = actionLayout;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.tipText = tipText;
    this.directPlayGameView = directPlayGameView;
  }

  /**
   * This is abstract: the concrete binding decides how the bean is stored and when the views
   * refresh, while getBean only returns mBean.
   */
  public abstract void setBean(@Nullable SingleSpreadGameBean gameBean);

  @Nullable
  public SingleSpreadGameBean getBean() {
    return mBean;
  }

  /** Whether the download button takes clicks: the dialog enables it while the game is not downloading. */
  public void setDownloadEnabled(boolean downloadEnabled) {
    // Sets the button's enabled state at once, rather than through a variable and a later binding
    // pass.
    this.download.setEnabled(downloadEnabled);
  }

  /**
   * Abstract like setBean; getUseFirstTip returns only the mUseFirstTip field.
   */
  public abstract void setUseFirstTip(@Nullable boolean useFirstTip);

  @Nullable
  public boolean getUseFirstTip() {
    return mUseFirstTip;
  }

  /**
   * Abstract; getClickListener returns mClickListener, which stays null until something assigns
   * it.
   */
  public abstract void setClickListener(@Nullable ClickListener listener);

  @Nullable
  public ClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_launch_game and binds the result in one step, passing the component on to
    // the binding.
    return ViewDataBinding.<DialogLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_launch_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root-less overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<DialogLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_launch_game, null, false, component);
  }

  public static DialogLaunchGameBinding bind(@NonNull View view) {
    // This is for a view already inflated from dialog_launch_game, and it binds with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLaunchGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the fixed layout id and casts the result back to
    // this type.
    return (DialogLaunchGameBinding) bind(component, view, R.layout.dialog_launch_game);
  }
}
