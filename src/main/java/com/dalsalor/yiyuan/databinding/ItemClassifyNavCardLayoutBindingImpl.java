/*
 * Shows the title of the classify navigation card. The constructor maps four slots: the root frame
 * and the title text by their tags, and the click area and list by id into slots 2 and 3. It hands
 * the last two to the base class and queues a full pass. setResultBean stores the bean, raises bit
 * 0 and requests a rebind. executeBindings reads and clears the flags under the lock and, when
 * either bit is set, writes getTitle() into the title view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;

import com.norteria.yiyuan.R;

/**
 * Binds the classify navigation card's title above its tags.
 */
public class ItemClassifyNavCardLayoutBindingImpl extends ItemClassifyNavCardLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemClassifyNavCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the two tagged views plus the two ids listed in sViewsWithIds. The count
        // must cover the highest index used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassifyNavCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the title is written on the first pass even if no bean is ever set.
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
        // Every id is refused, so the bean can only be set through setResultBean.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setResultBean(@Nullable RecommendResultBean resultBean) {
        this.mResultBean = resultBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setter that runs during the pass raise a new bit for
            // a later pass.
            mDirtyFlags = 0;
        }
        RecommendResultBean resultBean = mResultBean;
        String resultBeanTitle = null;

        // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 is 2, so a title is
        // written. It is null if no bean is set yet, which empties the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (resultBean != null) {
                resultBeanTitle = resultBean.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView1, resultBeanTitle);
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
