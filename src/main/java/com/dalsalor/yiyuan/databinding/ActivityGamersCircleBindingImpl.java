/*
 * Forwards the title view model and message info into the included title bar binding whenever
 * either one changes, using three dirty bits. setMessageInfo sets 0x1, setTitleViewModel sets 0x2
 * and invalidateAll sets 0x4, and each of them requests a rebind. executeBindings copies and
 * clears the bits under the lock, pushes the matching values into the title binding, then runs
 * that binding's own pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Hands the title view model and the message info to the included title bar, which shows them.
 */
public class ActivityGamersCircleBindingImpl extends ActivityGamersCircleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the four-slot array receives the included title layout's binding instead of a
        // View; loading and vp take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"gamers_circle_title_layout"},
                new int[]{1}, new int[]{R.layout.gamers_circle_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityGamersCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGamersCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GamersCircleTitleLayoutBinding) bindings[1]
            , (View) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title binding a child of this one, so its rebind requests route through this
        // binding.
        this.setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes both checks in executeBindings pass, because 0x5 and 0x6 each
                // contain it.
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
        // Pending work in the title bar counts too, even when this binding has none of its own.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 206 is handled here; message info and the title view model must go through their
        // own setters.
        if (206 == variableId) {
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageInfo(@Nullable Object messageInfo) {
        this.mMessageInfo = messageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleViewModel(@Nullable Object titleViewModel) {
        this.mTitleViewModel = titleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Object viewModel) {
        // Sets no dirty bit and requests no rebind: only listeners of property 206 are notified.
        this.mViewModel = viewModel;
        notifyPropertyChanged(206);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel (the circle's GamersCircleViewModel) has nothing the layout shows.
        if ((dirtyFlags & 0x5L) != 0) {
            // Anything that is not a MessageRedPointBean, including null, reaches the title bar as
            // null. Example: flags 0x1 give 0x1 & 0x5 = 1, so this runs, while 0x1 & 0x6 = 0 skips
            // the view model.
            this.includeTitle.setMessageInfo(mMessageInfo instanceof com.dalsalor.yiyuan.bean.main.MessageRedPointBean
                    ? (com.dalsalor.yiyuan.bean.main.MessageRedPointBean) mMessageInfo : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A direct cast: a title view model of any other non-null type throws
            // ClassCastException during the pass.
            this.includeTitle.setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode) mTitleViewModel);
        }
        // Runs the title binding's pass now, so the values set above reach its views in this same
        // pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
