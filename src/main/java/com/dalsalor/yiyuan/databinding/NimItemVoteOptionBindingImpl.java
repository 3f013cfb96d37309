/*
 * Concrete binding for the vote-option row. The constructor casts a 7-slot bindings array into
 * views, clears their tags and calls invalidateAll. setProgressDrawable and setVoteOptions each
 * set one dirty bit and request a rebind. executeBindings clears the flags and reads status,
 * selection and description from VoteOptions when bit 0x2 or 0x4 is set. It applies the progress
 * drawable when bit 0x1 or 0x4 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class NimItemVoteOptionBindingImpl extends NimItemVoteOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by id, and slots 0 to 4 are the views whose tags the constructor
        // clears. The 7 passed to mapBindings is the total slot count.
        sViewsWithIds.put(R.id.cl_vote_item_root, 5);
        sViewsWithIds.put(R.id.tv_precent, 6);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    /**
     * Slot 3. Visible only when the option's status equals 1.
     */
    @NonNull
    public final android.widget.ImageView statusIcon;

    public NimItemVoteOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot numbering; for example, bindings[1] is progressBar and
     * bindings[6] is percentText. setRootTag then stores this binding on the root view.
     */
    public NimItemVoteOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.optionIcon.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x6 and 0x5, so the next pass refreshes every bound view.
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

    /**
     * Unknown ids return false and leave both values unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (208 == variableId) {
            setProgressDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (22 == variableId) {
            setVoteOptions((com.dalsalor.yiyuan.bean.chart.share.VoteOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressDrawable(@Nullable android.graphics.drawable.Drawable ProgressDrawable) {
        this.mProgressDrawable = ProgressDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setVoteOptions(@Nullable com.dalsalor.yiyuan.bean.chart.share.VoteOptions VoteOptions) {
        this.mVoteOptions = VoteOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter racing with this pass keeps its bit
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable progressDrawable = mProgressDrawable;
        java.lang.String voteOptionsOptionDesc = null;
        com.dalsalor.yiyuan.bean.chart.share.VoteOptions voteOptions = mVoteOptions;
        int voteOptionsStatus = 0;
        boolean voteOptionsSelected = false;
        boolean voteOptionsStatusIsOne = false;

        // A null VoteOptions leaves status 0 and selected false, so both icons are bound with
        // false and the description with null. For example, status 1 makes statusIcon visible, and
        // any other status, such as 0 or 2, does not.
        if ((dirtyFlags & 0x6L) != 0) {
                if (voteOptions != null) {
                    // read voteOptions.status
                    voteOptionsStatus = voteOptions.getStatus();
                    // read voteOptions.selected
                    voteOptionsSelected = voteOptions.getSelected();
                    // read voteOptions.optionDesc
                    voteOptionsOptionDesc = voteOptions.getOptionDesc();
                }

                // read (voteOptions.status) == (1)
                voteOptionsStatusIsOne = voteOptionsStatus == 1;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                ViewVisibilityHelper.setVisible(this.optionIcon, voteOptionsSelected);
                ViewVisibilityHelper.setVisible(this.statusIcon, voteOptionsStatusIsOne);
                TextViewBindingAdapter.setText(this.descText, voteOptionsOptionDesc);
        }
        // Only 0x1 or 0x4 reach here, so setting VoteOptions alone never resets the progress bar's
        // drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setProgressDrawable(progressDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressDrawable
        flag 1 (0x2L): voteOptions
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
