/*
 * Typed binding for item_classify_tag_title that exposes the icon and text view of the title, both
 * found by id, and holds no variables. The static inflate overloads inflate the layout, optionally
 * into a parent, while bind attaches to a view inflated elsewhere. Both pass this layout id to the
 * library, which builds the concrete subclass. Nothing here sets the icon or the text; callers
 * reach them through the fields.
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

import com.norteria.yiyuan.R;

/**
 * Base binding for item_classify_tag_title.
 */
public abstract class ItemClassifyTagTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes in the views from its mapped slots 1 and 2, in that order.
   */
  protected ItemClassifyTagTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagTitleBinding>inflateInternal(inflater, R.layout.item_classify_tag_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until it is added to one.
    return ViewDataBinding.<ItemClassifyTagTitleBinding>inflateInternal(inflater, R.layout.item_classify_tag_title, null, false, component);
  }

  public static ItemClassifyTagTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTagTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyTagTitleBinding) bind(component, view, R.layout.item_classify_tag_title);
  }
}
