/*
 * Forms the abstract base for the red-packet result dialog binding. It exposes eight typed views
 * and three @Bindable variables, whose setters the generated subclass implements to mark dirty
 * bits and schedule rebinding. The static inflate methods create the tree through
 * ViewDataBinding.inflateInternal, always detached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.norteria.yiyuan.R;

/**
 * The subclass supplies the views from its bindings array and implements the three setters.
 */
public abstract class DialogResultRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView actionButton;

  /**
   * Assigning these fields directly skips the dirty bit and the rebind that the subclass setters
   * perform, so the views would not update.
   */
  @Bindable
  public RecEnvelopeResultBean envelopeResult;

  @Bindable
  public boolean tipVisible;

  @Bindable
  public RedEnvelopeBean redEnvelope;

  /**
   * Views arrive in this fixed parameter order; _localFieldCount tells the base how many
   * observable fields the subclass tracks.
   */
  public DialogResultRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout groupLayout, ImageView closeIcon,
      RoundImageView avatarImage, TextView descText, TextView numText, TextView actionText,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.groupLayout = groupLayout;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.numText = numText;
    this.actionText = actionText;
    this.actionButton = actionButton;
  }

  public abstract void setEnvelopeResult(@Nullable RecEnvelopeResultBean envelopeResult);

  public abstract void setTipVisible(boolean tipVisible);

  public abstract void setRedEnvelope(@Nullable RedEnvelopeBean redEnvelope);

  @NonNull
  public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // window or container itself.
    return ViewDataBinding.<DialogResultRedPacketBinding>inflateInternal(inflater, R.layout.dialog_result_red_packet, null, false, component);
  }
}
