/*
 * Gives typed access to the dialog_share_group_status layout. It holds an image, text views, two
 * plain views and one ShareGroupBean variable. The subclass supplies the views through the
 * protected constructor and implements setShareGroup. getShareGroup returns the stored bean.
 * Creation goes through the inflate and bind overloads, which delegate to ViewDataBinding with
 * R.layout.dialog_share_group_status.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.chart.ShareGroupBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_share_group_status.
 */
public abstract class DialogShareGroupStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final View line;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView share;

  @NonNull
  public final View viewSplit;

  /**
   * Holds the bean last passed to setShareGroup. It is null before any call.
   */
  @Nullable
  protected ShareGroupBean mShareGroup;

  /**
   * The parameter order differs from the field order: share comes before tvMessage and tvState.
   * Callers must pass views in this parameter order, because each value is assigned by name.
   */
  protected DialogShareGroupStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivState, View line, TextView no, TextView share, TextView tvMessage, TextView tvState, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.line = line;
    this.no = no;
    this.tvMessage = tvMessage;
    this.tvState = tvState;
    this.share = share;
    this.viewSplit = viewSplit;
  }

  /**
   * Implemented by the generated subclass, which stores the bean in mShareGroup.
   */
  public abstract void setShareGroup(@Nullable ShareGroupBean shareGroup);

  @Nullable
  public ShareGroupBean getShareGroup() {
    return mShareGroup;
  }

  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the detached variant below.
    return ViewDataBinding.<DialogShareGroupStatusBinding>inflateInternal(inflater, R.layout.dialog_share_group_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogShareGroupStatusBinding>inflateInternal(inflater, R.layout.dialog_share_group_status, null, false, component);
  }

  public static DialogShareGroupStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareGroupStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from dialog_share_group_status. The cast assumes the
    // library built the binding class for that layout.
    return (DialogShareGroupStatusBinding) bind(component, view, R.layout.dialog_share_group_status);
  }
}
