/*
 * Declares the base binding for item_personal_wiki_tag, exposing the tag-name TextView and no
 * variables, so callers set its text directly. All inflate and bind overloads resolve
 * R.layout.item_personal_wiki_tag through ViewDataBinding.inflateInternal or ViewDataBinding's
 * bind. Those without a component use DataBindingUtil.getDefaultComponent().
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
 * Base binding for item_personal_wiki_tag.
 */
public abstract class ItemPersonalWikiTagBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so its text comes only from the code holding the
   * binding.
   */
  @NonNull
  public final TextView tvTagName;

  protected ItemPersonalWikiTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName = tvTagName;
  }

  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPersonalWikiTagBinding>inflateInternal(inflater, R.layout.item_personal_wiki_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflated detached; the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemPersonalWikiTagBinding>inflateInternal(inflater, R.layout.item_personal_wiki_tag, null, false, component);
  }

  public static ItemPersonalWikiTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalWikiTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_personal_wiki_tag root for the cast to this type to hold.
    return (ItemPersonalWikiTagBinding) bind(component, view, R.layout.item_personal_wiki_tag);
  }
}
