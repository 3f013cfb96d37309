/*
 * Abstract data-binding class for a group list row: it holds the row's views and three bindable
 * variables, a content string, a GroupItemBean and a title. The setters are abstract, and
 * NimGroupItemBindingImpl implements them, turning the item into the avatar, name, time, unread
 * and DND views. The notification accessors and tvNotification are aliases over the title variable
 * and titleView, so code using either name drives the same text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.GroupItemBean;
import com.norteria.yiyuan.R;

public abstract class NimGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout unreadLayout;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView unreadView;

  @NonNull
  public final View dndIndicator;

  /** The hint line (@ me, emoji reply) under the name the group list reads. */
  @NonNull
  public final TextView tvNotification;

  @Bindable
  public String mContent;

  @Bindable
  public GroupItemBean mItem;

  @Bindable
  public CharSequence mTitle;

  /**
   * Parameter order differs from field order, and the Impl passes views by slot index, so a new
   * view must go in the matching position in both places.
   */
  public NimGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RoundImageView avatar, LinearLayout unreadLayout, TextView roomName,
      TextView contentView, TextView titleView, TextView timeView, TextView unreadView,
      View dndIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.unreadLayout = unreadLayout;
    this.roomName = roomName;
    this.contentView = contentView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.unreadView = unreadView;
    this.dndIndicator = dndIndicator;
    // tvNotification is the same TextView object as titleView, so writing to either one changes
    // the same row text.
    this.tvNotification = titleView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setItem(@Nullable GroupItemBean item);

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  /** The group list sets the hint as its notification: the title variable. */
  public void setNotification(@Nullable CharSequence notification) {
    // Goes through the abstract setTitle, so the title dirty bit, property notification and rebind
    // all happen as for a direct title set.
    setTitle(notification);
  }

  @Nullable
  public CharSequence getNotification() {
    // Reads mTitle, so after setTitle("x") this also returns "x".
    return mTitle;
  }

  @NonNull
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NimGroupItemBinding>inflateInternal(inflater, R.layout.nim_group_item, parent, attachToParent, component);
  }

  @Nullable
  public GroupItemBean getItem() {
    // Returns the last item set, or null before any item is set.
    return mItem;
  }
}
