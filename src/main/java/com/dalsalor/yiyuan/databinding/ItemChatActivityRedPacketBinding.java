/*
 * Holds final references to the views of item_chat_activity_red_packet: a root, close and icon
 * images, an avatar, two frame containers, amount, blessing and describe layouts, and texts for
 * title, sender, amount, blessing, status, date, unit, tip, action and source. Instances come only
 * from the two inflate overloads; there is no bind factory and no data variable.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class ItemChatActivityRedPacketBinding extends ViewDataBinding {
  /**
   * These six fields use fully qualified types that are identical to the imported TextView,
   * ImageView and LinearLayout.
   */
  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvRedPacketSource;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.LinearLayout layoutDescribe;

  @NonNull
  public final android.widget.LinearLayout layoutTimeDescribe;

  @NonNull
  public final android.widget.LinearLayout layoutProgressDescribe;


    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout openContainer;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final LinearLayout blessingLayout;
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    public final TextView blessingText;
    @NonNull
    public final TextView statusText;
    /**
     * A RoundImageView, which is the avatar's declared type here rather than a plain ImageView.
     */
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView amountText;

    /**
     * Takes twenty-one view parameters, ten of them TextView. The six fully qualified ones come
     * last but are assigned first, and a swap among same-type arguments would still compile.
     */
    public ItemChatActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView closeIcon, RoundImageView avatarImage, FrameLayout openContainer, FrameLayout resultContainer, LinearLayout amountLayout,
            LinearLayout blessingLayout, TextView titleText, TextView senderText, TextView amountText, TextView blessingText, TextView statusText,
            TextView dateText, TextView unitText, TextView tipText, android.widget.TextView tvAction, android.widget.TextView tvRedPacketSource, android.widget.ImageView ivIcon, android.widget.LinearLayout layoutDescribe, android.widget.LinearLayout layoutTimeDescribe, android.widget.LinearLayout layoutProgressDescribe) {
        // Required first call; the root and local field count go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvRedPacketSource = tvRedPacketSource;
    this.ivIcon = ivIcon;
    this.layoutDescribe = layoutDescribe;
    this.layoutTimeDescribe = layoutTimeDescribe;
    this.layoutProgressDescribe = layoutProgressDescribe;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.openContainer = openContainer;
        this.resultContainer = resultContainer;
        this.amountLayout = amountLayout;
        this.blessingLayout = blessingLayout;
        this.titleText = titleText;
        this.senderText = senderText;
        this.amountText = amountText;
        this.blessingText = blessingText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.unitText = unitText;
        this.tipText = tipText;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the new view is added
     * to root or only takes layout params from it.
     */
    @NonNull
    public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects item_chat_activity_red_packet, and inflateInternal infers the
        // return type from this method's declared type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_activity_red_packet, root, attachToRoot, component);
    }
}
