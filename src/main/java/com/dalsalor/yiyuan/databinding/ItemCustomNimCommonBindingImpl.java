/*
 * Pushes the four item_custom_nim_common variables into their views through a dirty-flag scheme.
 * Each setter stores its value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock; if either bit was set, it rewrites
 * the title, type and source texts and the cover's visibility together.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows a topic card's title, type (专题) and source, and its cover while imageVisible.
 */
public class ItemCustomNimCommonBindingImpl extends ItemCustomNimCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so
        // cover_image lands in bindings[1] and title, type and source in slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.type_text, 3);
        sViewsWithIds.put(R.id.source_text, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public ItemCustomNimCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCustomNimCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        setRootTag(root);
        // invalidateAll replaces the initial all-ones mDirtyFlags with 0x2 and requests the first
        // rebind, so the views are written once even before any setter runs.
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
        // Every variableId yields false and none is routed to a setter, so values change only
        // through setImageVisible and the other typed setters.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setImageVisible(@Nullable Boolean imageVisible) {
        this.mImageVisible = imageVisible;
        synchronized(this) {
            // All four setters share bit 0x1, so a change to any one of them rewrites all four
            // views on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSourceText(@Nullable Object sourceText) {
        this.mSourceText = sourceText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable Object titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTypeText(@Nullable String typeText) {
        this.mTypeText = typeText;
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
            // Reading and clearing under the lock means a setter running after this point marks
            // its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x3 covers both the setter bit and the invalidateAll bit; after setTitleText alone the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and title, type, source and visibility are all
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitleText == null ? null : mTitleText.toString());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mSourceText == null ? null : mSourceText.toString());
            // safeUnbox maps null to false, so with imageVisible unset or null the cover is GONE
            // and takes no space; only TRUE shows it.
            this.coverImage.setVisibility(ViewDataBinding.safeUnbox(mImageVisible) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
