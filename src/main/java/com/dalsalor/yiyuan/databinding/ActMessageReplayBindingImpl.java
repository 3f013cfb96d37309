/*
 * Concrete binding for act_message_replay that copies the like count of a MessageReplayBean.Data
 * into tvAgreeNum. The constructor maps the view tree into an array of eight slots, slot 0 for the
 * root frame and 1 to 7 for the views with ids, then marks everything dirty so the first pass
 * runs. setData, or setVariable with id 22, records the value and a dirty bit and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and writes the text.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the comment's like count (data, a MessageReplayBean.Data) beside the bottom bar's like icon.
 */
public class ActMessageReplayBindingImpl extends ActMessageReplayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * why the numbers start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_title_bar, 1);
        sViewsWithIds.put(R.id.game_comment_replay_recycle, 2);
        sViewsWithIds.put(R.id.iv_agree, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.tv_agree_num, 6);
        sViewsWithIds.put(R.id.tv_comment_replay, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActMessageReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActMessageReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TitleLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation; assigning it replaces the all-ones start
                // value so that only defined bits stay set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setData or invalidateAll and the next executeBindings, while any
            // dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id that setData also passes to notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false.
        if (22 == variableId) {
            setData((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 marks data as changed; it is ORed so that a pending full invalidation is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Flags are read and cleared together under the lock, so a setData that arrives during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object data = mData;
        // A pass without data leaves the layout's 赞.
        if ((dirtyFlags & 0x3L) != 0 && data instanceof com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) {
            // Mask 0x3 covers both bits: after invalidateAll only 0x2 is set, after setData only
            // 0x1, and either one runs this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreeNum,
                    ((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) data).getLikeNum());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
