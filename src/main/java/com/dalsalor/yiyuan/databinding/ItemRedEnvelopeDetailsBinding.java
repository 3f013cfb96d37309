/*
 * Holds the views of a red envelope detail row: a rounded avatar, an envelope image and six text
 * views for sender, amount, wish, date, status and note. It declares no bound variables, so the
 * caller fills these views directly after creating the binding with inflate. The three-argument
 * inflate delegates to the deprecated four-argument form using the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class ItemRedEnvelopeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView envelopeImage;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView wishText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  public ItemRedEnvelopeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivHead, ImageView envelopeImage,
      TextView senderName, TextView amountText, TextView wishText, TextView dateText,
      TextView statusText, TextView noteText) {
    // Base state is set up first. Each view reference is then stored once, and because the fields
    // are final they stay tied to this inflated layout for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.envelopeImage = envelopeImage;
    this.senderName = senderName;
    this.amountText = amountText;
    this.wishText = wishText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @NonNull
  public static ItemRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If no default component was registered, the component passed on is null, which the
    // four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.item_red_envelope_details. With attachToRoot true the
    // inflated view is added to root, so callers that add it themselves must pass false.
    return ViewDataBinding.<ItemRedEnvelopeDetailsBinding>inflateInternal(inflater, R.layout.item_red_envelope_details, root, attachToRoot, component);
  }
}
