/*
 * Abstract data-binding base for item_game_topic. It receives fifteen views of a game row from a
 * subclass, exposes one of them under two field names, and holds a DataBean item and an
 * IntCallback click handler as binding variables. Subclasses implement both setters so that
 * storing a variable schedules a rebind, while the getters return the stored values. Static
 * factories inflate or bind the layout through the ViewDataBinding helpers, and the short
 * overloads supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import lib.base.core.feature.callback.IntCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_topic.
 */
public abstract class ItemGameTopicBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout tagLayout;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout flHorizontalInfo;

  /** The row's outer layout (flHorizontalInfo, the root) under the name the full-page adapter colours. */
  @NonNull
  public final ConstraintLayout gameLayout;

  /** The open-server badge, shown only for a game whose server opens first. */
  @NonNull
  public final ImageView flVerticalInfo;

  @NonNull
  public final RoundImageView ivGameIconVertical;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final H5GameTextView topicGameEntryGame;

  /**
   * A ConstraintLayout that is passed third to the constructor, earlier than its place among the
   * fields.
   */
  @NonNull
  public final ConstraintLayout tvDownload;

  @NonNull
  public final TextView tvGameNamePre;

  @NonNull
  public final TextView tvGameNameSub;

  @NonNull
  public final AlwaysMarqueeTextView tvGameSize;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvScore;

  /**
   * Stored by a subclass's setClickHandler; getClickHandler returns it unchanged, or null before
   * any call.
   */
  @Nullable
  protected IntCallback mClickHandler;

  @Nullable
  protected DataBean mItem;

  // The views in the order the Impl passes them (the order it clears their tags in).
  protected ItemGameTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout tagLayout, DownloadButton btnDownload, ConstraintLayout tvDownload, ConstraintLayout flHorizontalInfo, ImageView flVerticalInfo, FrameLayout flGroup, RoundImageView ivGameIconVertical, LinearLayout linearLayout, H5GameTextView topicGameEntryGame, TextView tvGameNamePre, TextView tvGameNameSub, AlwaysMarqueeTextView tvGameSize, TextView tvScore, TextView tvTag, View vDivider) {
    // Views are positional: a subclass must follow the parameter order, which differs from the
    // field order (tvDownload third, tvScore before tvTag), or views of the same type such as
    // tvScore and tvTag would be swapped silently.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.btnDownload = btnDownload;
    this.flHorizontalInfo = flHorizontalInfo;
    // Both fields hold one object, so a change made through either name, such as a background
    // colour, shows on the other.
    this.gameLayout = flHorizontalInfo;
    this.flVerticalInfo = flVerticalInfo;
    this.ivGameIconVertical = ivGameIconVertical;
    this.flGroup = flGroup;
    this.vDivider = vDivider;
    this.linearLayout = linearLayout;
    this.topicGameEntryGame = topicGameEntryGame;
    this.tvDownload = tvDownload;
    this.tvGameNamePre = tvGameNamePre;
    this.tvGameNameSub = tvGameNameSub;
    this.tvGameSize = tvGameSize;
    this.tvTag = tvTag;
    this.tvScore = tvScore;
  }

  /**
   * Abstract: the concrete class decides how storing the handler triggers rebinding;
   * getClickHandler only reads the stored field.
   */
  public abstract void setClickHandler(@Nullable IntCallback clickHandler);

  @Nullable
  public IntCallback getClickHandler() {
    return mClickHandler;
  }

  public abstract void setItem(@Nullable DataBean item);

  @Nullable
  public DataBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_game_topic and types the result by the explicit generic; with
    // attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ItemGameTopicBinding>inflateInternal(inflater, R.layout.item_game_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTopicBinding>inflateInternal(inflater, R.layout.item_game_topic, null, false, component);
  }

  public static ItemGameTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_topic.
    return (ItemGameTopicBinding) bind(component, view, R.layout.item_game_topic);
  }
}
