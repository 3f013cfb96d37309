/*
 * Concrete binding for the load-more footer: it maps the layout's views into slots, tracks changes
 * in mDirtyFlags and drives the LinearLayout's visibility from mLoading. setLoading sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the flags under the lock, then applies visibility when either bit was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class NimFetchMoreItemBindingImpl extends NimFetchMoreItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress bar is found by its id and put in slot 2, matching the cast of bindings[2]
    // below.
    sViewsWithIds.put(R.id.loading_progress, 2);
  }
  // views
  @NonNull
  public final FrameLayout mboundView0;

  public NimFetchMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the FrameLayout root, 1 the LinearLayout and 2 the ProgressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public NimFetchMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.root.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (156 == variableId) {
      // Unboxes the Boolean, so passing null for this variable throws NullPointerException.
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies with the same id 156 that setVariable accepts, so observers of the loading property
    // hear the change.
    notifyPropertyChanged(156);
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
      // Copying and zeroing the flags in one synchronized step means a setLoading that lands
      // during this pass sets a fresh bit and stays pending rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    // Example: setLoading(false) sets 0x1, and 0x1 & 0x3 is nonzero, so false goes to setVisible
    // for the LinearLayout. The first pass after construction runs on bit 0x2 alone.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewVisibilityHelper.setVisible(this.root, loading);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): null
    flag mapping end*/
}
