/*
 * Declares the binding type for the question dialog. It holds six views (a container, close icon,
 * recycler view, header and two text views) plus two untyped variables, avatar and name. The
 * getters here read the variables while the setters are abstract, so storage and any change
 * notification belong to the subclass. All inflate and bind overloads reach ViewDataBinding with
 * this layout id, adding DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_question.
 */
public abstract class DialogQuestionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout header;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  /**
   * Both variables are typed Object, so any value, null included, can be stored; the getters
   * return whatever the subclass setter last stored.
   */
  @Nullable
  protected Object mAvatar;

  @Nullable
  protected Object mName;

  /**
   * The parameters arrive in a different order from the fields, with content and time first, and a
   * caller must pass them in exactly this order.
   */
  protected DialogQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView time, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView close, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.close = close;
    this.recyclerView = recyclerView;
    this.header = header;
    this.content = content;
    this.time = time;
  }

  public abstract void setAvatar(@Nullable Object avatar);

  @Nullable
  public Object getAvatar() {
    return mAvatar;
  }

  public abstract void setName(@Nullable Object name);

  @Nullable
  public Object getName() {
    return mName;
  }

  /**
   * The three-argument form lets the caller pick the parent and whether to attach; the
   * one-argument form always creates a detached view.
   */
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, null, false, component);
  }

  public static DialogQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQuestionBinding) bind(component, view, R.layout.dialog_question);
  }
}
