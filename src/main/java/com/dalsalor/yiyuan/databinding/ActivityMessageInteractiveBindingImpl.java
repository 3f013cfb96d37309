/*
 * Binds the message-interactive layout to typed fields. The static tables turn the inflated
 * hierarchy into a slot array. The constructor hands those slots to the parent binding and keeps
 * the root and one included divider binding. The invalidate, pending and execute methods keep that
 * included binding in step with this one. The layout has no variables, so the dirty flag only
 * records that a rebind was requested.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norteria.yiyuan.R;

public class ActivityMessageInteractiveBindingImpl extends ActivityMessageInteractiveBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0Binding mboundView1;

    // directly bound
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * this layout uses.
     */
    public long mDirtyFlags = -1L;

    static {
        // Nine slots: the root at 0, the include host at 1, the included divider binding at 2, and
        // views found by id at 3 to 8. The include entry at slot 1 puts the layout_div_e0e0e0
        // binding into slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"layout_div_e0e0e0"},
            new int[] {2},
            new int[] {R.layout.layout_div_e0e0e0});
        // Each id maps a view to its slot in the bindings array, and the constructor casts slots
        // by these positions, so ids and casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_new_fan, 5);
        sViewsWithIds.put(R.id.v_red_count, 6);
        sViewsWithIds.put(R.id.swipe_content, 7);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 8);
    }


    public ActivityMessageInteractiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMessageInteractiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Tags are cleared once the slots are filled, because the tag values are only needed while
        // mapping.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0Binding) bindings[2];
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too means a full refresh also refreshes the divider.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // The flag is cleared first, then the included binding's pending work runs, since this
        // layout has no expressions of its own.
        executeBindingsOn(mboundView1);
    }
}
