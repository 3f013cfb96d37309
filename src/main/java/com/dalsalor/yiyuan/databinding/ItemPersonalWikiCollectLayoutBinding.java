/*
 * Declares the base binding for item_personal_wiki_collect_layout, holding four mapped views and a
 * collectBean variable typed as Object. Static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with
 * R.layout.item_personal_wiki_collect_layout. They fill in DataBindingUtil.getDefaultComponent()
 * when no component is given. The subclass implements setCollectBean, storing the value in
 * mCollectBean, which getCollectBean returns unchanged.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_wiki_collect_layout.
 */
public abstract class ItemPersonalWikiCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  /**
   * Exposed for code holding the binding to fill; no expression in the concrete binding sets its
   * adapter or items.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Typed as Object, so any value is accepted; the concrete binding reads a title from it only
   * when it is a PersonalWikiCollectBean.
   */
  @Nullable
  protected Object mCollectBean;

  /**
   * The view arguments arrive in the order of their bindings indices 1 to 4, so reordering them
   * here needs the same change in the subclass constructor.
   */
  protected ItemPersonalWikiCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clContent, RecyclerView rvTag, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvTag = rvTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setCollectBean(@Nullable Object collectBean);

  @Nullable
  public Object getCollectBean() {
    return mCollectBean;
  }

  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPersonalWikiCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_wiki_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalWikiCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_wiki_collect_layout, null, false, component);
  }

  public static ItemPersonalWikiCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalWikiCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_personal_wiki_collect_layout root for the cast to this type to
    // hold.
    return (ItemPersonalWikiCollectLayoutBinding) bind(component, view, R.layout.item_personal_wiki_collect_layout);
  }
}
