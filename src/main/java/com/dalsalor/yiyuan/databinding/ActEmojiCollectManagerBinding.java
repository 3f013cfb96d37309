/*
 * Declares six views of act_emoji_collect_manager and one nullable variable for a generated
 * subclass to bind. The variable is typed Object, so any value can be stored, not only a Boolean.
 * setIsBottomBarVisible is abstract and the subclass decides how the value is read, while the
 * getter returns the stored field as is. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which give ViewDataBinding the
 * act_emoji_collect_manager layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_emoji_collect_manager.
 */
public abstract class ActEmojiCollectManagerBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Null until setIsBottomBarVisible runs; the subclass writes it directly.
   */
  @Nullable
  protected Object mIsBottomBarVisible;

  protected ActEmojiCollectManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View back, RecyclerView rvEmoji, TextView tvDelete, TextView tvManage, TextView tvTitle, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rvEmoji = rvEmoji;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  /**
   * ActEmojiCollectManagerBindingImpl stores the value, marks dirty bit 0x1 and requests a rebind.
   */
  public abstract void setIsBottomBarVisible(@Nullable Object isBottomBarVisible);

  @Nullable
  public Object getIsBottomBarVisible() {
    return mIsBottomBarVisible;
  }

  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActEmojiCollectManagerBinding>inflateInternal(inflater, R.layout.act_emoji_collect_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActEmojiCollectManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActEmojiCollectManagerBinding>inflateInternal(inflater, R.layout.act_emoji_collect_manager, null, false, component);
  }

  public static ActEmojiCollectManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEmojiCollectManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree through ViewDataBinding, using this layout id, and casts the
    // result to this type.
    return (ActEmojiCollectManagerBinding) bind(component, view, R.layout.act_emoji_collect_manager);
  }
}
