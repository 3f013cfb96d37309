/*
 * Declares the binding type for item_emoji_list_manger: two views, bgView and ivImg, and two
 * variables, editMode and selected. Each variable has a getter here that returns the stored field,
 * while its setter is abstract and left to the subclass, which also handles the bind pass. The
 * inflate and bind overloads resolve to ViewDataBinding helpers with this layout's id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_emoji_list_manger.
 */
public abstract class ItemEmojiListMangerBinding extends ViewDataBinding {
  /**
   * A plain View, not an ImageView, taken from the mapped layout.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Returned as is by getEditMode and typed as Object; it is null until something assigns it.
   */
  @Nullable
  protected Object mEditMode;

  /**
   * Returned as is by getSelected; it is null until assigned.
   */
  @Nullable
  protected Object mSelected;

  /**
   * Both views come from the subclass's mapped array and are final, so they are fixed for the
   * binding's life.
   */
  protected ItemEmojiListMangerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgView, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.ivImg = ivImg;
  }

  public abstract void setEditMode(@Nullable Object editMode);

  @Nullable
  public Object getEditMode() {
    return mEditMode;
  }

  public abstract void setSelected(@Nullable Object selected);

  @Nullable
  public Object getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters and
    // allows a null root.
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, null, false, component);
  }

  public static ItemEmojiListMangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiListMangerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_emoji_list_manger layout; the generic bind result is cast
    // to this type.
    return (ItemEmojiListMangerBinding) bind(component, view, R.layout.item_emoji_list_manger);
  }
}
