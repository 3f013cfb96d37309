/*
 * Maps the fourteen views of fragment_personal_files into the base binding and binds a single
 * variable, the files result, into emptyText. setFilesResult stores the bean, sets dirty bit 0x2
 * and requests a rebind. executeBindings takes and clears the flags under the lock, then rewrites
 * the text when bit 0x1 (full invalidate) or 0x2 is set. setVariable accepts no ids, so the result
 * can only arrive through setFilesResult.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The views are mapped; the one expression shows the files result's total of games played in the
 * 最近在玩 row (empty_text), as the medal row shows its count.
 */
public class FragmentPersonalFilesBindingImpl extends FragmentPersonalFilesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the fourteen ids take slots 1 to 14 and mapBindings needs 15
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_text, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
        sViewsWithIds.put(R.id.game_show, 3);
        sViewsWithIds.put(R.id.group_recycler, 4);
        sViewsWithIds.put(R.id.join_group_chat_vos, 5);
        sViewsWithIds.put(R.id.join_group_layout, 6);
        sViewsWithIds.put(R.id.join_group_more, 7);
        sViewsWithIds.put(R.id.medal_recycler, 8);
        sViewsWithIds.put(R.id.medals_more, 9);
        sViewsWithIds.put(R.id.play_games_more, 10);
        sViewsWithIds.put(R.id.play_games_vos, 11);
        sViewsWithIds.put(R.id.play_layout, 12);
        sViewsWithIds.put(R.id.play_recycler, 13);
        sViewsWithIds.put(R.id.tips_text, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentPersonalFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above and must match the layout's view types, or
        // ClassCastException is thrown. A local field count of 0 means nothing observable is
        // watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            , (RecyclerView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has been consumed by mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // If no result has been set before the first pass runs, emptyText is given null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means refresh everything; executeBindings treats it the same as the
                // files-result bit 0x2.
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
        // No variable id is accepted: every call returns false, and filesResult changes only
        // through setFilesResult.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setFilesResult(@Nullable PersonalFilesResult filesResult) {
        this.mFilesResult = filesResult;
        synchronized(this) {
            // OR-ing keeps any bits already pending, so a full invalidate queued earlier is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers the full-invalidate bit and the files-result bit; with neither set, the
        // text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a total of "12" gives 共12个. A null result, a null total or an empty total
            // gives null text.
            String total = mFilesResult != null ? mFilesResult.getPlayGamesTotal() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText,
                total == null || total.isEmpty() ? null : "共" + total + "个");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
