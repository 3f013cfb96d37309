/*
 * Base binding for item_nim_question. It keeps the content and time text views and two untyped
 * values, avatar and name, in plain fields. setAvatar and setName are implemented here and only
 * store their values, so they raise no flag, send no property notice and change no view. The
 * inflate and bind overloads reach the data binding library with the default component unless one
 * is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_nim_question.
 */
public abstract class ItemNimQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView time;

  /**
   * Views arrive from the subclass in slot order: content first, then time.
   */
  protected ItemNimQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView content, android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
  }

  /** The asker's avatar url, shown in the row. */
  @Nullable
  protected Object mAvatar;

  /** The asker's name (group nickname first), shown in the row. */
  @Nullable
  protected Object mName;

  public void setAvatar(@Nullable Object avatar) {
    // Only stores the value; with no dirty flag or notice, the views stay as they are.
    mAvatar = avatar;
  }

  @Nullable
  public Object getAvatar() {
    // Returns null until setAvatar has been called, and an Object that callers must cast.
    return mAvatar;
  }

  public void setName(@Nullable Object name) {
    mName = name;
  }

  @Nullable
  public Object getName() {
    // Returns null until setName has been called.
    return mName;
  }

  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the library unchanged and may be null.
    return ViewDataBinding.<ItemNimQuestionBinding>inflateInternal(inflater, R.layout.item_nim_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNimQuestionBinding>inflateInternal(inflater, R.layout.item_nim_question, null, false, component);
  }

  public static ItemNimQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNimQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNimQuestionBinding) bind(component, view, R.layout.item_nim_question);
  }
}
