/*
 * Binds the views of the activity_game_gift_detail layout into one object of typed, final
 * references, so the gift detail screen's views can be reached without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind, and both paths end in bind. bind looks up each required child by id and builds the
 * instance. If any required child is absent, it throws instead of returning a partly filled
 * binding, so every field of a returned object is non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class ActivityGameGiftDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group rather than a container: setting its visibility applies to every view
   * it references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group distributeInfoGroup;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView giftCodeCopy;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutGiftDistributeInfo;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final RecyclerView rvGiftInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGiftDistributeInfo;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final LoadingView viewLoading;

  public ActivityGameGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group distributeInfoGroup, @NonNull RoundImageView gameIcon,
      @NonNull ImageView giftCodeCopy, @NonNull FrameLayout layoutBottom,
      @NonNull FrameLayout layoutGiftDistributeInfo, @NonNull FrameLayout layoutInfo,
      @NonNull TitleLayout layoutTitle, @NonNull RecyclerView rvGiftInfo, @NonNull TextView tvAction,
      @NonNull TextView tvGameName, @NonNull TextView tvGiftDistributeInfo,
      @NonNull TextView tvGiftName, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.distributeInfoGroup = distributeInfoGroup;
    this.gameIcon = gameIcon;
    this.giftCodeCopy = giftCodeCopy;
    this.layoutBottom = layoutBottom;
    this.layoutGiftDistributeInfo = layoutGiftDistributeInfo;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.rvGiftInfo = rvGiftInfo;
    this.tvAction = tvAction;
    this.tvGameName = tvGameName;
    this.tvGiftDistributeInfo = tvGiftDistributeInfo;
    this.tvGiftName = tvGiftName;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityGameGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params, and attach is
    // always false. With attach true, LayoutInflater would return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_game_gift_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameGiftDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails and the block is left, it names exactly
    // the missing view in the exception.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the labelled block, so later
    // views are not searched. For example, if iv_game_icon is absent, id still holds
    // R.id.iv_game_icon when control reaches the throw.
    missingId: {
      id = R.id.group_gift_distribute_info;
      Group distributeInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (distributeInfoGroup == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_code_copy;
      ImageView giftCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeCopy == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_gift_distribute_info;
      FrameLayout layoutGiftDistributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftDistributeInfo == null) {
        break missingId;
      }

      id = R.id.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_gift_info;
      RecyclerView rvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gift_distribute_info;
      TextView tvGiftDistributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDistributeInfo == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing view error.
      return new ActivityGameGiftDetailBinding((ConstraintLayout) rootView, distributeInfoGroup,
          gameIcon, giftCodeCopy, layoutBottom, layoutGiftDistributeInfo, layoutInfo, layoutTitle,
          rvGiftInfo, tvAction, tvGameName, tvGiftDistributeInfo, tvGiftName, viewLoading);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
