/*
 * Holds a bindable String content for the texture explain dialog layout and inflates that layout
 * with no parent; a subclass supplies setContent to store the text and bind it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class LayoutTextureExplainDialogBinding extends ViewDataBinding {
  /**
   * The last value given to setContent; getContent returns it, and it may be null.
   */
  @Bindable
  public String mContent;
  public LayoutTextureExplainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setContent(@Nullable String Content);
  @NonNull
  public static LayoutTextureExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component for the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutTextureExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false for attach, so the caller has to place the returned root view
    // into its container itself.
    return (LayoutTextureExplainDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_texture_explain_dialog, null, false, bindingComponent);
  }

  @Nullable
  public String getContent() {
    return mContent;
  }
}
