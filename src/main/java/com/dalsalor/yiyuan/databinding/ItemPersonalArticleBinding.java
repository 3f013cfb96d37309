/*
 * Gives typed access to an article row on a personal page: a gap view and the nested binding of
 * the shared post layout, through which the post fields are reached. All inflate and bind
 * overloads route to the library with item_personal_article, using the default component when none
 * is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_article.
 */
public abstract class ItemPersonalArticleBinding extends ViewDataBinding {
  @NonNull
  public final View gap;

  /**
   * This is a separate binding object. This row binding's invalidateAll and executeBindings do not
   * touch it, so its setPublishResult and pass must be driven through this field.
   */
  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding includeCommunityLayout;

  /**
   * Called by the concrete binding once the gap view is mapped and the include's own binding is
   * obtained.
   */
  protected ItemPersonalArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, View gap, ItemPersonalCommunityBaseLayoutBinding includeCommunityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap = gap;
    this.includeCommunityLayout = includeCommunityLayout;
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the row is added to root
    // right away or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, null, false, component);
  }

  public static ItemPersonalArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_personal_article layout for the returned binding to
    // have this type.
    return (ItemPersonalArticleBinding) bind(component, view, R.layout.item_personal_article);
  }
}
