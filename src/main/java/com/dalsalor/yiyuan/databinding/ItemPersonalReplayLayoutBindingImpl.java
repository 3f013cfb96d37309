/*
 * Concrete binding for item_personal_replay_layout that maps six views, wraps the included
 * nine-picture root in its own binding, and drives one TextView that has no id from replyBean. Two
 * dirty bits control the work: setReplyBean sets 0x1 and invalidateAll sets 0x2. executeBindings
 * copies and clears both under the lock before reading the bean, so a set that arrives mid-pass is
 * handled by the next pass. The text and visibility are written only when either bit was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean;

import com.norteria.yiyuan.R;

/**
 * Binds the reply's game (replyBean's gameName, for a reply under a game review) over its words;
 * the row shows no game line when the reply has none. The holder sets the words and pictures.
 */
public class ItemPersonalReplayLayoutBindingImpl extends ItemPersonalReplayLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow these ids and must match the casts in the private constructor; slot
        // 0 is the root and slot 6 is the expression-bound TextView, which has no id.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.include_nine_pic, 2);
        sViewsWithIds.put(R.id.tv_by_content, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.view_item_gap, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The one view written by executeBindings; it shows the game name.
     */
    @NonNull
    public final TextView mboundView6;

    public ItemPersonalReplayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, five id-mapped views and the expression-bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPersonalReplayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , LayoutNinePalaceGridPictureBinding.bind((View) bindings[2])
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        // Its tag is cleared once it is mapped; after that, it changes only through
        // executeBindings.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; with 0x1 clear, 0x2 & 0x3 is still nonzero, so a
                // full pass rewrites the game name from the current bean.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setReplyBean(@Nullable Object replyBean) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads the new value.
        this.mReplyBean = replyBean;
        synchronized(this) {
            // OR keeps any pending 0x2; for example, 0x2 becomes 0x3, and one pass serves both
            // requests.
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
            // Copy, then clear, under the lock: later changes set fresh bits and get their own
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Yields null for null or any value that is not a PersonalReplayBean, and also when the
        // bean's getGameName returns null.
        String gameName = mReplyBean instanceof PersonalReplayBean ? ((PersonalReplayBean) mReplyBean).getGameName() : null;
        // The mask 0x3 covers both bits; for example, after only setReplyBean the flags are 0x1,
        // and 0x1 & 0x3 = 0x1, so the view updates.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, gameName);
            // Null or empty names hide the view with GONE so it takes no space; any other name
            // makes it VISIBLE again, undoing an earlier hide when a different bean is set.
            this.mboundView6.setVisibility(gameName == null || gameName.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
