/*
 * Abstract data-binding type for layout_chat_activity_bar that holds seven views: two plain views,
 * two ImageViews, two TextViews and a ViewPager2. It has no bindable variables. Callers get an
 * instance through the inflate or bind overloads, which pass the layout id to the ViewDataBinding
 * helpers, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_chat_activity_bar.
 */
public abstract class LayoutChatActivityBarBinding extends ViewDataBinding {
  @NonNull
  public final View extraData;

  @NonNull
  public final ImageView ivActiveRedPacket;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final View layoutToggle;

  @NonNull
  public final TextView tvCountBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments arrive in the order in which the concrete binding maps them from the tree. Each
   * view is stored as given, and callers later read it through the public fields.
   */
  protected LayoutChatActivityBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View extraData, ImageView ivActiveRedPacket, ImageView ivArrow, TextView layoutContent, View layoutToggle, TextView tvCountBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraData = extraData;
    this.ivActiveRedPacket = ivActiveRedPacket;
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
    this.layoutToggle = layoutToggle;
    this.tvCountBar = tvCountBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot set to false yields a detached view tree without parent layout
    // params. A non-null root with true adds the views to that root.
    return ViewDataBinding.<LayoutChatActivityBarBinding>inflateInternal(inflater, R.layout.layout_chat_activity_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatActivityBarBinding>inflateInternal(inflater, R.layout.layout_chat_activity_bar, null, false, component);
  }

  public static LayoutChatActivityBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatActivityBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_chat_activity_bar, because the library
    // looks up the binding by that layout id.
    return (LayoutChatActivityBarBinding) bind(component, view, R.layout.layout_chat_activity_bar);
  }
}
