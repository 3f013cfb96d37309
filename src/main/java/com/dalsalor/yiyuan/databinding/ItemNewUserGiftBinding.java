/*
 * Exposes the views of the new-user gift item as final fields so callers can set text and images
 * directly, since this binding declares no data variables. Instances come from the static inflate
 * methods. The three-argument form forwards to the four-argument form with the default binding
 * component, and that form inflates R.layout.item_new_user_gift and returns it typed as this
 * class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemNewUserGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView footerText;

  public ItemNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView badgeImage, LinearLayout container, TextView titleText,
      TextView subtitleText, TextView extraText, TextView countText, TextView statusText,
      TextView labelText, TextView descText, TextView tipText, TextView footerText) {
    // The base constructor must run first. It keeps the root view and allocates observer slots
    // from _localFieldCount before the twelve view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.extraText = extraText;
    this.countText = countText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.descText = descText;
    this.tipText = tipText;
    this.footerText = footerText;
  }

  @NonNull
  public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater apply root's layout parameters
    // without adding the view. This is the usual choice when the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the binding so that binding adapters declared as
    // instance methods can be resolved through it. Null is accepted.
    return ViewDataBinding.<ItemNewUserGiftBinding>inflateInternal(inflater, R.layout.item_new_user_gift, root, attachToRoot, component);
  }
}
