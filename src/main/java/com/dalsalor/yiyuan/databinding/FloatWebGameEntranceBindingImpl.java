/*
 * Maps an inflated float_web_game_entrance tree into this binding and runs the binding lifecycle
 * for a layout with no expressions. The constructor finds the views, tags the root and then calls
 * invalidateAll, which marks one dirty bit and asks for a rebind. executeBindings later only
 * clears the bits, so hasPendingBindings is true from construction until that pass has run.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class FloatWebGameEntranceBindingImpl extends FloatWebGameEntranceBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The values 1 and 2 are slots in the array that mapBindings fills, and they match the casts
    // of bindings[1] and bindings[2] in the constructor.
    sViewsWithIds.put(R.id.float_ball, 1);
    sViewsWithIds.put(R.id.rv_game, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FloatWebGameEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 sizes that array: slot 0 for the root plus the two id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FloatWebGameEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags start as all ones at field initialisation and become 1 here during construction;
      // hasPendingBindings then reports true until executeBindings sets them to 0.
      mDirtyFlags = 0x1L;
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
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
