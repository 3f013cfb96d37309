/*
 * Typed binding for item_classify_tag that exposes its one text view, found by id, and holds no
 * variables. The static inflate overloads inflate the layout, optionally into a parent, and bind
 * attaches to a view inflated elsewhere. Both pass this layout id to the library, which builds the
 * concrete subclass. Nothing here writes to tagText; callers reach it directly.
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
 * Base binding for item_classify_tag.
 */
public abstract class ItemClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  /**
   * The subclass passes in the view from its mapped slot 1.
   */
  protected ItemClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until it is added to one.
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, null, false, component);
  }

  public static ItemClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyTagBinding) bind(component, view, R.layout.item_classify_tag);
  }
}
