package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemPersonalCommunityCollectLayoutBindingImpl extends ItemPersonalCommunityCollectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 1);
        sViewsWithIds.put(R.id.comment_status, 2);
        sViewsWithIds.put(R.id.game_os, 3);
        sViewsWithIds.put(R.id.good_flag, 4);
        sViewsWithIds.put(R.id.include_collect_community, 5);
        sViewsWithIds.put(R.id.like_count_str, 6);
        sViewsWithIds.put(R.id.member_identity_list, 7);
        sViewsWithIds.put(R.id.module_id, 8);
        sViewsWithIds.put(R.id.module_name, 9);
        sViewsWithIds.put(R.id.obj_id, 10);
        sViewsWithIds.put(R.id.oneself, 11);
        sViewsWithIds.put(R.id.praise_self, 12);
        sViewsWithIds.put(R.id.rela_comment_id, 13);
        sViewsWithIds.put(R.id.rela_reply_comment_id, 14);
        sViewsWithIds.put(R.id.release_flag, 15);
        sViewsWithIds.put(R.id.replay_count_str, 16);
        sViewsWithIds.put(R.id.reply_total, 17);
        sViewsWithIds.put(R.id.show_game, 18);
        sViewsWithIds.put(R.id.status, 19);
        sViewsWithIds.put(R.id.type, 20);
        sViewsWithIds.put(R.id.view_num_str, 21);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemPersonalCommunityCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCommunityCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
