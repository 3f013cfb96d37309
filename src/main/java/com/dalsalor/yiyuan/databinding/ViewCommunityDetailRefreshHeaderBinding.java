/*
 * Abstract data binding for view_community_detail_refresh_header that exposes two child views, an
 * ImageView and a TextView, as final fields. The subclass passes both views into the constructor
 * after mapping them by id. The static inflate and bind overloads work as in the other data
 * bindings here: the ones without a component add DataBindingUtil's default component. The
 * deprecated overloads pass this layout's id to ViewDataBinding, which builds the concrete
 * subclass.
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
 * Base binding for view_community_detail_refresh_header.
 */
public abstract class ViewCommunityDetailRefreshHeaderBinding extends ViewDataBinding {
  /**
   * Filled in slot 1 of the subclass's bindings array, mapped from R.id.icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled in slot 2 of the subclass's bindings array, mapped from R.id.title.
   */
  @NonNull
  public final TextView title;

  /**
   * The two views are stored as given; the library's id map is the only thing that finds them.
   */
  protected ViewCommunityDetailRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the returned binding's root is already a child of root.
    return ViewDataBinding.<ViewCommunityDetailRefreshHeaderBinding>inflateInternal(inflater, R.layout.view_community_detail_refresh_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ViewCommunityDetailRefreshHeaderBinding>inflateInternal(inflater, R.layout.view_community_detail_refresh_header, null, false, component);
  }

  public static ViewCommunityDetailRefreshHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommunityDetailRefreshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated view_community_detail_refresh_header for this cast to
    // hold.
    return (ViewCommunityDetailRefreshHeaderBinding) bind(component, view, R.layout.view_community_detail_refresh_header);
  }
}
