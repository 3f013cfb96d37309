/*
 * Holds typed references to the views of a top notification layout: title, close icon, avatar,
 * amount row, message texts, three action areas and a confirm and cancel footer. It declares no
 * bindable variables and no setters, so content is pushed by writing to these view fields
 * directly. Every field is final and set exactly once in the constructor from the arguments passed
 * in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class RedEnvelopeTopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * RoundImageView comes from the common view package, so the layout must use that class for the
   * avatar or the constructor argument type will not match.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  /**
   * Space here is android.widget.Space, unlike the androidx.legacy Space used by the chat input
   * bar binding.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView linkText;

  /**
   * The three action areas are RelativeLayout containers; content inside them is reached through
   * the layout's own children, since no inner views are exposed here.
   */
  @NonNull
  public final RelativeLayout firstActionLayout;

  @NonNull
  public final RelativeLayout secondActionLayout;

  @NonNull
  public final RelativeLayout thirdActionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public RedEnvelopeTopNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, TextView titleText, ImageView closeIcon,
      RoundImageView avatarImage, ImageView badgeIcon, ImageView coinIcon, LinearLayout amountLayout,
      TextView nameText, TextView amountText, TextView timeText, TextView messageText,
      TextView actionText, TextView countText, TextView tipText, Space spacer, TextView linkText,
      RelativeLayout firstActionLayout, RelativeLayout secondActionLayout,
      RelativeLayout thirdActionLayout, LinearLayout footerLayout, TextView confirmText,
      TextView cancelText) {
    // With no bindable variables declared, the local field count passed here has no observable
    // variables in this class to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.coinIcon = coinIcon;
    this.amountLayout = amountLayout;
    this.nameText = nameText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.countText = countText;
    this.tipText = tipText;
    this.spacer = spacer;
    this.linkText = linkText;
    this.firstActionLayout = firstActionLayout;
    this.secondActionLayout = secondActionLayout;
    this.thirdActionLayout = thirdActionLayout;
    this.footerLayout = footerLayout;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }
}
