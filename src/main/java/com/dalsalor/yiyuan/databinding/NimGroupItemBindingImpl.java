/*
 * Concrete binding for a group list row. Its three setters store a variable, set one bit in
 * mDirtyFlags (0x1 content, 0x2 item, 0x4 title) and request a rebind, while invalidateAll sets
 * 0x8, which every update block also tests. executeBindings snapshots and clears the flags and
 * reads the needed GroupItemBean fields once. It then derives the unread and indicator visibility
 * and writes only the views whose inputs changed. The tips and DND icons have no field in the
 * abstract class, so only this class stores them.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.GroupItemBean;
import com.dalsalor.yiyuan.nim.group.ImTeam;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class NimGroupItemBindingImpl extends NimGroupItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 10 and 11 are views found by id; the superclass call uses slot 10 as root and slot 11
    // as unreadLayout.
    sViewsWithIds.put(R.id.container_group_name, 10);
    sViewsWithIds.put(R.id.ll_unread, 11);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final ImageView tipsIcon;
  @NonNull
  public final ImageView dndIcon;

  public NimGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indices 0 to 11; the two mapped above come from their ids and mapBindings
    // fills the rest from the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public NimGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the layout, not the constructor: avatar is slot 1, roomName 2, titleView
    // 4, contentView 5, timeView 6, unreadView 7 and dndIndicator 9.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (RoundImageView) bindings[1]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[9]
        );
    this.avatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 3 and 8 hold the tips and DND icons.
    this.tipsIcon = (ImageView) bindings[3];
    this.tipsIcon.setTag(null);
    this.dndIcon = (ImageView) bindings[8];
    this.dndIcon.setTag(null);
    this.roomName.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    this.timeView.setTag(null);
    this.unreadView.setTag(null);
    this.dndIndicator.setTag(null);
    setRootTag(root);
    // Sets only 0x8, but every update block in executeBindings includes that bit, so the first
    // pass writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each accepted id matches the one its setter passes to notifyPropertyChanged: 20 for content,
    // 207 for item and 188 for title.
    if (20 == variableId) {
      setContent((String) variable);
    }
    else if (207 == variableId) {
      // A variable of the wrong type throws ClassCastException at this cast.
      setItem((GroupItemBean) variable);
    }
    else if (188 == variableId) {
      setTitle((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable GroupItemBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(207);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable CharSequence Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(188);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String content = mContent;
    String itemRooName = null;
    boolean itemDND = false;
    String itemUnread = null;
    String itemTeamAvatarUrl = null;
    boolean dndIndicatorVisible = false;
    GroupItemBean item = mItem;
    String itemTimeShow = null;
    ImTeam itemTeam = null;
    boolean itemShowUnread = false;
    boolean itemShowTips = false;
    boolean unreadVisible = false;
    CharSequence title = mTitle;

    // 0xa is item (0x2) plus invalidate (0x8). When neither bit is set, the item-derived locals
    // keep their defaults and are not written, so those views keep their earlier state.
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null item every derived value stays null or false, so the row's texts are set to
      // null, a null avatar URL is loaded and false goes to every visibility call.
      if (item != null) {
        // read item.DND
        itemDND = item.isDND();
        // read item.rooName
        itemRooName = item.rooName;
        // read item.showUnread()
        itemShowUnread = item.showUnread();
        // read item.showTips
        itemShowTips = item.showTips;
        // read item.team
        itemTeam = item.getTeam();
        // read item.unread
        itemUnread = item.unread;
        // read item.timeShow
        itemTimeShow = item.timeShow;
      }
      if ((dirtyFlags & 0xaL) != 0) {
        // Bits 0x20 and 0x80, or 0x10 and 0x40, record which branch of showUnread was taken; only
        // 0x80 is read below.
        if(itemShowUnread) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
      }

      if ((dirtyFlags & 0xaL) != 0) {
        // Example: showUnread true and DND false gives unreadVisible true and dndIndicatorVisible
        // false, and with DND true the two swap. With showUnread false both are false, whatever
        // DND is.
        unreadVisible = itemShowUnread ? (( ( dirtyFlags & 0x80L) != 0) ? !itemDND : false) : false;
        dndIndicatorVisible = itemShowUnread ? itemDND : false;
      }
      // A null team leaves the avatar URL null, and that null is still passed to
      // ImageLoader2.loadPlain below.
      if (itemTeam != null) {
        // read item.team avatar url
        itemTeamAvatarUrl = itemTeam.getAvatarUrl();
      }
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // All item-driven views are written together, so a change to any single item field shows
      // only after setItem is called again; onFieldChange always returns false, so the bean itself
      // is not observed.
      ImageLoader2.loadPlain(this.avatar, itemTeamAvatarUrl
          , null);
      ViewVisibilityHelper.setVisible(this.tipsIcon, itemShowTips);

      ViewVisibilityHelper.setVisible(this.dndIcon, itemDND);

      TextViewBindingAdapter.setText(this.roomName, itemRooName);
      TextViewBindingAdapter.setText(this.timeView, itemTimeShow);
      TextViewBindingAdapter.setText(this.unreadView, itemUnread);

      ViewVisibilityHelper.setVisible(this.unreadView, unreadVisible);

      ViewVisibilityHelper.setVisible(this.dndIndicator, dndIndicatorVisible);
    }
    // 0x9 is content plus invalidate, so setContent alone rewrites only contentView.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.contentView, content);
    }
    // 0xc is title plus invalidate; setNotification reaches this block too, through setTitle.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): item
      flag 2 (0x4L): title
      flag 3 (0x8L): null
      flag 4 (0x10L): item.showUnread() ? null : null
      flag 5 (0x20L): item.showUnread() ? null : null
      flag 6 (0x40L): item.showUnread() ? null : null
      flag 7 (0x80L): item.showUnread() ? null : null
    flag mapping end*/
}
