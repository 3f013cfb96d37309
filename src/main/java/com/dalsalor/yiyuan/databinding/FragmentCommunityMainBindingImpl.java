/*
 * Completes the data-binding class for the community main layout. The public constructor walks the
 * view tree once through mapBindings, using sViewsWithIds to place each id-bearing view into a
 * fixed slot of a nine-element array. The private constructor then hands slots 1 to 8 to the
 * superclass and keeps slot 0 as the root frame. After that the binding tracks only a dirty flag:
 * invalidateAll raises it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. setVariable and onFieldChange always return false, so the flag is the only state
 * these methods share.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class FragmentCommunityMainBindingImpl extends FragmentCommunityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 8 and must match the casts in the private constructor; for
        // example, R.id.tab_layout goes to slot 4, which is cast to TabLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_community_bg, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.top_status_bar, 5);
        sViewsWithIds.put(R.id.v_community_bg, 6);
        sViewsWithIds.put(R.id.v_follow_recommend, 7);
        sViewsWithIds.put(R.id.v_red_point, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentCommunityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: slot 0 for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (ViewPager2) bindings[7]
            , (View) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single bit and schedules the first binding
        // pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports that no variable id is accepted, whatever id or value is passed.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
