/*
 * Abstract base binding for the dialog_result_648_gift layout. It keeps eight view references
 * handed in by a subclass and declares no variables. The inflate overloads without a component
 * fall through to the deprecated ones with DataBindingUtil's default component, and those pass the
 * layout id to ViewDataBinding.inflateInternal. bind follows the same path for a view that already
 * exists.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_result_648_gift.
 */
public abstract class DialogResult648GiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGiftCodeRoot;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView boldText;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores each view as given; no lookup or null check happens here, so the caller must pass this
   * layout's views.
   */
  protected DialogResult648GiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ImageView ivClose, LinearLayout llGiftCodeRoot, TextView tvGiftCode, TextView tvContent, TextView btnAction, TextView boldText, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivClose = ivClose;
    this.llGiftCodeRoot = llGiftCodeRoot;
    this.tvGiftCode = tvGiftCode;
    this.tvContent = tvContent;
    this.btnAction = btnAction;
    this.boldText = boldText;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null when none has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the new view is also added to it.
    return ViewDataBinding.<DialogResult648GiftBinding>inflateInternal(inflater, R.layout.dialog_result_648_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogResult648GiftBinding>inflateInternal(inflater, R.layout.dialog_result_648_gift, null, false, component);
  }

  public static DialogResult648GiftBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResult648GiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view matches this
    // layout id.
    return (DialogResult648GiftBinding) bind(component, view, R.layout.dialog_result_648_gift);
  }
}
