/*
 * Holds a data-bound notice dialog layout and pushes two CharSequence variables, set through
 * setTitle, setContent or setVariable, into two TextViews. Each setter stores its value, sets a
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later copies and
 * clears those bits and rewrites only the TextViews whose bit, or the rebind-everything bit, is
 * set. The constructors map seven views from the inflated root, four of them by ID through
 * sViewsWithIds, and end with invalidateAll so the first pass writes both texts.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norteria.yiyuan.R;

public class DialogCommunityNoticeBindingImpl extends DialogCommunityNoticeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view IDs and values are slots in the seven-slot bindings array built by
        // mapBindings, so the indexes used in the constructor's casts must match these values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_content_parent, 3);
        sViewsWithIds.put(R.id.sv_text, 4);
        sViewsWithIds.put(R.id.btn_detail, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView mboundView1;

    public DialogCommunityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogCommunityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with sViewsWithIds: slot 6 is btn_close cast to ImageView, 5 is
        // btn_detail, 4 is sv_text and 3 is vg_content_parent.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        contentView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with only the rebind-everything bit, so the first
        // executeBindings writes both texts even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // Ids other than 20 and 189 leave variableSet false, so the caller learns the id is not
        // handled here; a value that is not a CharSequence throws ClassCastException at the cast.
        if (20 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (189 == variableId) {
            setContent((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable CharSequence Title) {
        // The field itself is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking its snapshot of the flags.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = mTitle;
        CharSequence content = mContent;
        // 0x6 is content or rebind-all: after only setContent the flags are 0x2, so 0x2 & 0x6 = 2
        // updates mboundView1 while 0x2 & 0x5 = 0 leaves contentView untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, content);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, title);
        }
    }
    // 0x1L: title, 0x2L: content, 0x4L: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
