/*
 * Declares the fourteen views of an item_rank_game row, its three variables, and the static ways
 * to obtain a binding. The views come in through the constructor and stay in final fields. The
 * variables sit in protected fields that a subclass fills through the abstract setters, and the
 * getters here read them back. inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or bind for
 * R.layout.item_rank_game.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_rank_game.
 */
public abstract class ItemRankGameBinding extends ViewDataBinding {
  @NonNull
  public final H5GameTextView actionButton;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRankNumIcon;

  @NonNull
  public final TextView ivSortDesc;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final TextView num;

  /**
   * A plain View, so only view-level properties apply to it.
   */
  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View tagDivision3;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final View viewBg;

  /**
   * Typed as Object, so any value is accepted. getIsTop returns whatever the subclass setter
   * stored.
   */
  @Nullable
  protected Object mIsTop;

  /**
   * Held as Object. The subclass acts on it only when it is a RankListBean.DataPage.Result.
   */
  @Nullable
  protected Object mResult;

  /** Opens the game when the row is tapped. */
  @Nullable
  protected View.OnClickListener mOnItemClick;

  /**
   * The views must all come from the same inflated row. Each is stored once, because the fields
   * are final.
   */
  protected ItemRankGameBinding(Object _bindingComponent, View _root, int _localFieldCount, H5GameTextView actionButton, DownloadButton downloadButton, ImageView ivGameIcon, ImageView ivRankNumIcon, TextView ivSortDesc, LinearLayout llSortDescRoot, TextView num, View tagDivision2, View tagDivision3, TextView tvGameName, TextView tvSortDesc, TextView tvTag1, TextView tvTag2, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.downloadButton = downloadButton;
    this.ivGameIcon = ivGameIcon;
    this.ivRankNumIcon = ivRankNumIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.num = num;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.tvGameName = tvGameName;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
  }

  /**
   * The subclass decides whether a new value triggers a rebind.
   */
  public abstract void setIsTop(@Nullable Object isTop);

  @Nullable
  public Object getIsTop() {
    return mIsTop;
  }

  /**
   * Accepts any object, including null. The binding subclass updates views only for a
   * RankListBean.DataPage.Result.
   */
  public abstract void setResult(@Nullable Object result);

  /**
   * The subclass stores the listener. A null listener is accepted as well.
   */
  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @Nullable
  public Object getResult() {
    return mResult;
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the row is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters until a parent sets
    // them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, null, false, component);
  }

  public static ItemRankGameBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_rank_game.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankGameBinding) bind(component, view, R.layout.item_rank_game);
  }
}
