/*
 * Collects the views of the expanded floating panel. These are a close icon, layout and text;
 * delay, download, exit and service icons, each with its own background image and label; and a
 * remaining-time text. bind resolves the sixteen children by id in a fixed order and stops at the
 * first one that is absent, reporting its resource name in a NullPointerException. Otherwise it
 * returns them with rootView cast to ConstraintLayout. The constructor only stores the views, so
 * all checking happens in bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutVeCloudGameFloatExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView delayIcon;

  @NonNull
  public final ImageView delayBackgroundIcon;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView downloadBackgroundIcon;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ImageView exitBackgroundIcon;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView serviceBackgroundIcon;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView remainingTimeText;

  /**
   * Takes every view ready-made and assigns it without checks; bind is the path that verifies each
   * one exists.
   */
  public LayoutVeCloudGameFloatExpandBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull ImageView delayIcon,
      @NonNull ImageView delayBackgroundIcon, @NonNull ImageView downloadIcon,
      @NonNull ImageView downloadBackgroundIcon, @NonNull ImageView exitIcon,
      @NonNull ImageView exitBackgroundIcon, @NonNull ImageView serviceIcon,
      @NonNull ImageView serviceBackgroundIcon, @NonNull FrameLayout closeLayout,
      @NonNull TextView closeText, @NonNull TextView delayText, @NonNull TextView downloadText,
      @NonNull TextView exitText, @NonNull TextView serviceText,
      @NonNull TextView remainingTimeText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.delayIcon = delayIcon;
    this.delayBackgroundIcon = delayBackgroundIcon;
    this.downloadIcon = downloadIcon;
    this.downloadBackgroundIcon = downloadBackgroundIcon;
    this.exitIcon = exitIcon;
    this.exitBackgroundIcon = exitBackgroundIcon;
    this.serviceIcon = serviceIcon;
    this.serviceBackgroundIcon = serviceBackgroundIcon;
    this.closeLayout = closeLayout;
    this.closeText = closeText;
    this.delayText = delayText;
    this.downloadText = downloadText;
    this.exitText = exitText;
    this.serviceText = serviceText;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVeCloudGameFloatExpandBinding bind(@NonNull View rootView) {
    int id;
    // The search order decides which id is reported when several are absent: the first missing one
    // in this sequence, starting with iv_float_close.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.iv_float_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_delay;
      ImageView delayIcon = ViewBindings.findChildViewById(rootView, id);
      if (delayIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_delay_background;
      ImageView delayBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (delayBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_download;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_download_background;
      ImageView downloadBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_exit;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_exit_background;
      ImageView exitBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_service_background;
      ImageView serviceBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceBackgroundIcon == null) {
        break missingId;
      }

      // findChildViewById has a generic return type, so a view of another type under this id fails
      // with ClassCastException at this assignment rather than returning null.
      id = R.id.layout_float_close;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.tv_float_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_game_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.tv_game_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_game_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.tv_game_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all sixteen children were found.
      id = R.id.tv_remaining_time;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list, so the icon, background and
      // label groups must stay in this sequence.
      return new LayoutVeCloudGameFloatExpandBinding((ConstraintLayout) rootView, closeIcon,
          delayIcon, delayBackgroundIcon, downloadIcon, downloadBackgroundIcon, exitIcon,
          exitBackgroundIcon, serviceIcon, serviceBackgroundIcon, closeLayout, closeText, delayText,
          downloadText, exitText, serviceText, remainingTimeText);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
