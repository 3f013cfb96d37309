/*
 * Binds the video single-game card. mapBindings puts the root in slot 0, the two tagged text views
 * in slots 1 and 2 and the id'd views in 3 and 4, and the base class takes the last two. setData
 * stores a RecommendResultBean and raises bit 0, and invalidateAll raises bit 1. executeBindings
 * takes and clears the flags, then writes the card title to the first text view and the game name
 * to the marquee view, and hasPendingBindings reports whether any flag is still set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import lib.binding.support.text.TextAdapter;

import com.norteria.yiyuan.R;

/**
 * Binds the video form of a single-game card: the card's title over the player and the game's name under it.
 */
public class ItemRecommendSingleGameVideoBindingImpl extends ItemRecommendSingleGameVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 2 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_dk_video, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final AlwaysMarqueeTextView mboundView2;

    public ItemRecommendSingleGameVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two tagged views and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecommendSingleGameVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (OrderLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing each mapped view's tag after mapping leaves that tag free for other code.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AlwaysMarqueeTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Follows the field initializer, so the all-ones start is cut down to 0x2 and the first
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either this bit or setData's passes the 0x3 test in executeBindings, so a full
                // rebind rewrites both texts.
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
        // Recognises no variable id and returns false for every call; data is set through setData.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setData(@Nullable RecommendResultBean data) {
        // Stored before the flag is raised, so the pass that handles bit 0 reads the new value.
        this.mData = data;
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
            // Copying then zeroing under the lock leaves a setData made during the pass marked for
            // a later pass.
            mDirtyFlags = 0;
        }
        RecommendResultBean data = mData;
        String dataTitle = null;
        String dataSingleGameVoGameName = null;

        // Without data (or its game) the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataTitle = data.getTitle();
                // A null single-game part leaves the game name null instead of throwing.
                if (data.getSingleGameVo() != null) {
                    dataSingleGameVoGameName = data.getSingleGameVo().getGameName();
                }
            }
            // The title goes through TextAdapter.setTextOrHide, unlike the name, which uses the
            // standard setText adapter.
            TextAdapter.setTextOrHide(this.mboundView1, dataTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dataSingleGameVoGameName);
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
