/*
 * Binds the rank tag layout. The constructor maps four views with ids plus the FrameLayout root
 * into a five-slot array, then invalidates. setTagBean stores the bean, sets the only dirty bit
 * and requests a rebind. executeBindings then writes the bean's name into tvTitle, or clears it
 * when no bean is set. setVariable accepts no id, so the bean must be set through setTagBean.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of layout_game_info_rank_tag by id; executeBindings shows the tag's name.
 */
public class LayoutGameInfoRankTagBindingImpl extends LayoutGameInfoRankTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.rl_bg, 3);
        // The ids take slots 1 to 4 in order, matching the casts in the constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutGameInfoRankTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoRankTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the bit before any bean exists, so the first pass runs and clears tvTitle.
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
        boolean variableSet = true;
        variableSet = false;
            // Always false: the tag bean is not reachable by variable id.
            return variableSet;
    }

    @Override
    public void setTagBean(@Nullable Object tagBean) {
        this.mTagBean = tagBean;
        synchronized(this) {
            // The OR happens under the lock so the bit is not lost against a concurrent clear in
            // executeBindings. The request that follows schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before mTagBean is read, so a bean set during the pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        if (mTagBean != null) {
            // The cast requires a GameInfoTagBean. Any other non-null type throws
            // ClassCastException here, during the binding pass rather than in setTagBean.
            tvTitle.setText(((com.dalsalor.yiyuan.bean.game.GameInfoTagBean) mTagBean).getName());
        } else {
            // A null bean clears the title instead of leaving the previous name on screen.
            tvTitle.setText(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
