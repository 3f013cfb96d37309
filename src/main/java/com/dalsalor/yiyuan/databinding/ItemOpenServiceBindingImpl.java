/*
 * Binds one server-opening entry to an OpenData bean. A setter or invalidateAll marks mDirtyFlags
 * and requests a rebind. executeBindings then reads the server, time, first-entry flag and
 * reservation status from the bean. It picks a selected or unselected drawable from the status and
 * writes text, an image and visibility into four views. The day text view is found by id but never
 * written here.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemOpenServiceBindingImpl extends ItemOpenServiceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The day view has only an id, so it takes slot 5 after the tagged views in slots 0 to 4. That
    // is why mapBindings is asked for 6 slots.
    sViewsWithIds.put(R.id.day, 5);
  }

  /**
   * The image in slot 1 is shown only when the entry is marked as the first one.
   */
  @NonNull
  public final ImageView mboundView1;

  public ItemOpenServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemOpenServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 becomes dayText, slot 4 icon, slot 0 root, slot 3 server and slot 2 timeText. Only
    // the tagged views have their tags cleared below; dayText does not.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.root.setTag(null);
    this.server.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 22 is accepted. Any other id returns false and nothing is stored.
    if (22 == variableId) {
      setOpenData((OpenData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOpenData(@Nullable OpenData OpenData) {
    this.mOpenData = OpenData;
    synchronized (this) {
      // Bit 0 marks a new bean, and executeBindings treats it the same as a full invalidation.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int openDataReserveStatus = 0;
    String openDataTime = null;
    String openDataServer = null;
    int openDataIsFist = 0;
    boolean openDataIsFistEq1 = false;
    boolean openDataReserveStatusEq1 = false;
    Drawable openDataReserveStatusIcon = null;
    // Taking and zeroing the flags under the lock keeps any bit set by a later setter for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OpenData openData = mOpenData;

    if ((dirtyFlags & 0x3L) != 0) {

      if (openData != null) {
        // The boolean is turned into 1 or 0 and then compared with 1. With a null bean both ints
        // stay 0, so the first-entry image is hidden and the unselected icon is used.
        openDataIsFist = openData.isFist() ? 1 : 0;
        openDataServer = openData.getServer();
        openDataTime = openData.getTime();
        openDataReserveStatus = openData.getReserveStatus();
      }
      openDataIsFistEq1 = openDataIsFist == 1;
      // Only a reservation status of exactly 1 counts as reserved. For example, 0, 2 and -1 all
      // lead to the unselected drawable.
      openDataReserveStatusEq1 = openDataReserveStatus == 1;
      if ((dirtyFlags & 0x3L) != 0) {
        if (openDataReserveStatusEq1) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // The drawable is resolved through the icon view's own context on every pass. A rebind after
      // the status changes from 0 to 1 therefore swaps the image.
      openDataReserveStatusIcon = AppCompatResources.getDrawable(icon.getContext(), openDataReserveStatusEq1 ? R.drawable.ic_selected_open_server : R.drawable.ic_unselect_open_server);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, openDataReserveStatusIcon);
      ViewVisibilityHelper.setVisible(this.mboundView1, openDataIsFistEq1);
      // With no bean, null strings are passed for both the server and the time text.
      TextViewBindingAdapter.setText(this.server, openDataServer);
      TextViewBindingAdapter.setText(this.timeText, openDataTime);
    }
  }
  // bit 0: bound data changed, bit 1: full rebind requested, bits 2 and 3: reserve status icon choice
  public long mDirtyFlags = 0xffffffffffffffffL;
}
