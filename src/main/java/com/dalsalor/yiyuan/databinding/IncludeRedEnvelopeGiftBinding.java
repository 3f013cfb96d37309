/*
 * Abstract binding for include_red_envelope_gift with four views: the gift icon, a
 * ConstraintLayout, an info TextView and an AppCompatTextView for the name. The subclass finds
 * these views and passes them to the constructor, and they stay fixed for the life of the binding.
 * The factories either inflate the layout or bind a view that already exists. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding with R.layout.include_red_envelope_gift.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for include_red_envelope_gift: the gift's icon, name and info under the root layout.
 */
public abstract class IncludeRedEnvelopeGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final AppCompatTextView tvGiftName;

  protected IncludeRedEnvelopeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftIcon, ConstraintLayout root, TextView tvGiftInfo, AppCompatTextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftIcon = ivGiftIcon;
    // root is a ConstraintLayout taken from the layout. It is stored apart from the _root view
    // passed to the superclass.
    this.root = root;
    this.tvGiftInfo = tvGiftInfo;
    // tvGiftName is typed as AppCompatTextView, so its AppCompat methods can be reached without a
    // cast.
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static IncludeRedEnvelopeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRedEnvelopeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_red_envelope_gift under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<IncludeRedEnvelopeGiftBinding>inflateInternal(inflater, R.layout.include_red_envelope_gift, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRedEnvelopeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRedEnvelopeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root.
    return ViewDataBinding.<IncludeRedEnvelopeGiftBinding>inflateInternal(inflater, R.layout.include_red_envelope_gift, null, false, component);
  }

  public static IncludeRedEnvelopeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRedEnvelopeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from include_red_envelope_gift. The cast assumes
    // that the binding is of this type.
    return (IncludeRedEnvelopeGiftBinding) bind(component, view, R.layout.include_red_envelope_gift);
  }
}
