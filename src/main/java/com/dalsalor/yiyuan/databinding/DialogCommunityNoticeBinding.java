/*
 * Abstract data binding base for the community notice dialog. It holds the icon, title, scroll
 * view, content text and content parent views, plus the title and content values as bindable
 * fields. The setters are left abstract for the concrete binding, and the getters return the
 * stored fields as they are. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the ones that do. Those leave view creation to
 * ViewDataBinding for this layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base type for the dialog_community_notice data binding: the community notice dialog with its title and scrolling text.
 */
public abstract class DialogCommunityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final NestedScrollView svText;
  @NonNull
  public final TextView contentView;
  @NonNull
  public final LinearLayout vgContentParent;
  /**
   * getTitle returns this field as is, so it stays null until something assigns it.
   */
  @Bindable
  protected CharSequence mTitle;
  /**
   * Read back unchanged by getContent; null until assigned.
   */
  @Bindable
  protected CharSequence mContent;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments must come in the
   * same order as the fields they fill.
   */
  protected DialogCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView titleView,
      NestedScrollView svText,
      TextView contentView,
      LinearLayout vgContentParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.svText = svText;
    this.contentView = contentView;
    this.vgContentParent = vgContentParent;
  }

  public abstract void setTitle(@Nullable CharSequence title);
  public abstract void setContent(@Nullable CharSequence content);
  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }
  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the layout and returns the binding chosen for
    // R.layout.dialog_community_notice, typed as this base class.
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the root comes back
    // detached.
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, null, false, component);
  }

  public static DialogCommunityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for the view under this layout id; the
    // cast holds only if the view was inflated from dialog_community_notice.
    return (DialogCommunityNoticeBinding)bind(component, view, R.layout.dialog_community_notice);
  }
}
