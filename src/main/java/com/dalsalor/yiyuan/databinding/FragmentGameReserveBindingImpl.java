/*
 * Concrete game-reserve binding: it maps six slots of the layout and, on each rebind, shows or
 * hides the empty view according to the emptyVisible flag. Two dirty bits matter here.
 * setEmptyVisible sets 0x2 and invalidateAll sets 0x4, and executeBindings applies the visibility
 * when either bit is present.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class FragmentGameReserveBindingImpl extends FragmentGameReserveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, with all bits set, so any mask test passes before the constructor's
   * invalidateAll sets it to 4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final EmptyView mboundView1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bg, 2);
    sViewsWithIds.put(R.id.top_space, 3);
    // This id comes from another library's R class, not the app's own R class.
    sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.view_loading, 5);
  }

  public FragmentGameReserveBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentGameReserveBindingImpl(DataBindingComponent component, View root,
      Object[] objects) {
    // Slot 0 is the root constraint layout. Slot 1 is the empty view, which has no id mapping and
    // is kept as mboundView1.
    super(component, root, 0, (ConstraintLayout) objects[0], (RecyclerView) objects[4],
        (ImageView) objects[2], (Space) objects[3], (LoadinIMG) objects[5]);
    this.contentLayout.setTag(null);
    this.mboundView1 = (EmptyView) objects[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the invalidate-all bit. Because 4 & 0x6 is non-zero, the next pass reapplies
      // visibility.
      mDirtyFlags = 4L;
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
    // Id 56 sets the title and id 30 sets the empty flag. A null passed for id 30 throws
    // NullPointerException when it is unboxed to boolean.
    if (56 == variableId) {
      setTitle((String) variable);
    } else if (30 == variableId) {
      setEmptyVisible((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared together under the lock, so a setter that runs during
      // this pass sets its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean emptyVisible = false;

    emptyVisible = mEmptyVisible;
    // Worked example: after setEmptyVisible alone the flags are 0x2, and 2 & 6 = 2, so
    // ViewVisibilityHelper.setVisible is called. With flags 0 the view is not touched.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewVisibilityHelper
          .setVisible(this.mboundView1, emptyVisible);
    }
  }

  @Override
  public void setEmptyVisible(boolean EmptyVisible) {
    this.mEmptyVisible = EmptyVisible;
    synchronized (this) {
      // Bit 0x2 records the empty-flag change; listeners are then told through
      // notifyPropertyChanged(30) before the rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
  }
}
