/*
 * Setters store a value, mark a bit in mDirtyFlags and request a rebind; executeBindings later
 * writes only the changed values onto the views. Each low bit maps to one variable, and bit 0x10,
 * set by the constructor through invalidateAll, makes the first pass update every view. The locked
 * value decides which flag each text view's setVisible call receives.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tsch.stech.qtech.case_.z.ImageLoader2;
import lib.binding.support.adapter.ViewAdapter;
import com.norteria.yiyuan.R;

public class ItemSlideCardContentSingleBindingImpl extends ItemSlideCardContentSingleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings puts the views with these IDs into slots 5 and 6; slot 0 is the root and slots 1
    // to 4 the tagged views, 7 slots in all as passed below.
    sViewsWithIds.put(R.id.cl_root, 5);
    sViewsWithIds.put(R.id.view_centre, 6);
  }

  public ItemSlideCardContentSingleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemSlideCardContentSingleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[0]
      , (ConstraintLayout) bindings[5]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (View) bindings[6]
      );
    // These tags served only to locate views during mapBindings, so they are cleared; cl_root and
    // view_centre were found by ID and are left alone.
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.infoView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change not yet written to the views; there are no child bindings to
      // check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An unknown
    // id returns false, and a value of the wrong type throws ClassCastException.
    if (59 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else if (102 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (182 == variableId) {
      setLocked((java.lang.Boolean) variable);
    }
    else if (191 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable java.lang.String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }
  @Override
  public void setLocked(@Nullable java.lang.Boolean Locked) {
    this.mLocked = Locked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(182);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so this returns false for every
    // call.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass sets a
      // fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;
    java.lang.String subtitle = mSubtitle;
    boolean locked = false;
    java.lang.Boolean locked1 = mLocked;
    java.lang.String title = mTitle;
    boolean androidxDatabindingViewDataBindingSafeUnboxLocked2 = false;

    // Each mask pairs one variable bit with 0x10, so 0x14 means locked or invalidate-all. A null
    // mLocked unboxes to false, so titleView is passed true and subtitleView and infoView false.
    if ((dirtyFlags & 0x14L) != 0) {
        locked = ViewDataBinding.safeUnbox(locked1);
        androidxDatabindingViewDataBindingSafeUnboxLocked2 = ViewDataBinding.safeUnbox(!locked);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      ImageLoader2.loadPlain(this.imageView, imageUrl, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The title text goes to both titleView and infoView. For example, setTitle alone sets 0x8,
      // which passes the 0x18 check but not 0x14, so the visibility calls are skipped.
      TextViewBindingAdapter.setText(this.titleView, title);
      TextViewBindingAdapter.setText(this.infoView, title);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      ViewAdapter.setVisible(this.titleView, androidxDatabindingViewDataBindingSafeUnboxLocked2);
      ViewAdapter.setVisible(this.subtitleView, locked);
      ViewAdapter.setVisible(this.infoView, locked);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): locked
      flag 3 (0x8L): title
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
