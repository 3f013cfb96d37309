/*
 * Binds a CommunityNotice to a LinearLayout row with an icon and a title. setNotice stores the
 * notice, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the mask under a lock. When either bit is set, it loads the
 * notice's icon into the ImageView and its title into the TextView.
 */
package com.dalsalor.yiyuan.databinding;

import lib.binding.support.image.ImageAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice;


public class ItemCommunityNoticeBindingImpl extends ItemCommunityNoticeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.ImageView mboundView1;

  @NonNull
  public final android.widget.TextView mboundView2;

  public  long mDirtyFlags = -1L;
  static {
    // With no include table and no id table, mapBindings fills the three slots without any
    // included layouts or id lookups.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemCommunityNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemCommunityNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find each view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation. The constructor relies on it so that the first pass runs
        // with whatever notice is set, even none.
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
    // Any variable id other than 22 returns false, and a value that is not a CommunityNotice makes
    // the cast throw.
    if (22 == variableId) {
      setNotice((com.dalsalor.yiyuan.bean.chart.community.CommunityNotice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotice(@Nullable CommunityNotice Notice) {
    this.mNotice = Notice;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable sub-objects are tracked, since the super constructor was given zero local
    // fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.chart.community.CommunityNotice notice = mNotice;
    java.lang.String noticeTitle = null;
    java.lang.String noticeIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null notice both values stay null and are still passed on, so the icon and title
        // views receive null.
        if (notice != null) {
            noticeTitle = notice.getTitle();
            noticeIcon = notice.getIcon();
        }
    }
    // Mask 0x3 covers both the notice bit and the full-invalidation bit, so setting a notice or
    // invalidating refreshes the icon and title together.
    if ((dirtyFlags & 0x3L) != 0) {
        ImageAdapter.loadImage(this.mboundView1, noticeIcon, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noticeTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): notice
      flag 1 (0x2L): all bindings invalidated
    flag mapping end*/
}
