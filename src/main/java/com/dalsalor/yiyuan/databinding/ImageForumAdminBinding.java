/*
 * Abstract binding for the image_forum_admin layout. It holds the two variables the layout reads,
 * a title and an image address, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call into
 * ViewDataBinding with R.layout.image_forum_admin. The concrete subclass supplies the setters and
 * the pass that copies the values into views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for image_forum_admin.
 */
public abstract class ImageForumAdminBinding extends ViewDataBinding {
  /**
   * The title the layout shows. The subclass writes it only inside setTitle, next to the dirty
   * bit, so that a changed title reaches the view on the next pass.
   */
  @Bindable
  protected String mTitle;

  protected ImageForumAdminBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  /** The avatar's address, as the screens that hold the include hand it over. */
  @Bindable
  protected String mImageUrl;

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ImageForumAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so a caller never has to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageForumAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates image_forum_admin under root and attaches it only when attachToRoot
    // is true. It returns the binding created for the new view tree.
    return ViewDataBinding.<ImageForumAdminBinding>inflateInternal(inflater, R.layout.image_forum_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ImageForumAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageForumAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attach is false, so the inflated view has no parent until the caller adds
    // it somewhere.
    return ViewDataBinding.<ImageForumAdminBinding>inflateInternal(inflater, R.layout.image_forum_admin, null, false, component);
  }

  public static ImageForumAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageForumAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from image_forum_admin. The cast assumes
    // that the binding found belongs to this layout.
    return (ImageForumAdminBinding) bind(component, view, R.layout.image_forum_admin);
  }
}
