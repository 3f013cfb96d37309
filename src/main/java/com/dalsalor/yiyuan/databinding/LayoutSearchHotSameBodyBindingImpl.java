/*
 * Concrete binding for the search body: it maps four views and, on each binding pass, shows or
 * hides them from keyword and showHot and puts the keyword into the text view. setKeyword and
 * setShowHot each store the value, set their own dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and runs only the branches whose mask hits, with 0x4
 * from invalidateAll hitting them all.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class LayoutSearchHotSameBodyBindingImpl extends LayoutSearchHotSameBodyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only the list is looked up by id; the other three slots are the views that executeBindings
    // writes to.
    sViewsWithIds.put(R.id.hot_same_rv, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.view.View mboundView2;

  public LayoutSearchHotSameBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root LinearLayout at 0, keyword text at 1, the plain View at 2, the list at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LayoutSearchHotSameBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.keywordText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // 195 and 101 are the property ids for keyword and showHot, the same ids the setters notify.
    if (195 == variableId) {
      setKeyword((java.lang.String) variable);
    }
    else if (101 == variableId) {
      setShowHot((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setKeyword(@Nullable java.lang.String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }
  @Override
  public void setShowHot(boolean ShowHot) {
    this.mShowHot = ShowHot;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String keyword = mKeyword;
    boolean isEmptyKeyword = false;
    boolean showHot = mShowHot;
    boolean keywordTVVISIBLEUIGONE = false;

    // Example: keyword null or "" gives isEmptyKeyword true, so the keyword view and the View at
    // slot 2 both get false; "abc" gives true for both and the text is set.
    if ((dirtyFlags & 0x5L) != 0) {
      isEmptyKeyword = android.text.TextUtils.isEmpty(keyword);
      keywordTVVISIBLEUIGONE = !isEmptyKeyword;
    }
    // showHot drives the root itself, so false applies to the whole body.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewVisibilityHelper.setVisible(this.mboundView0, showHot);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewVisibilityHelper.setVisible(this.mboundView2, keywordTVVISIBLEUIGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, keyword);
      ViewVisibilityHelper.setVisible(this.keywordText, keywordTVVISIBLEUIGONE);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): keyword
      flag 1 (0x2L): showHot
      flag 2 (0x4L): null
  flag mapping end*/
}
