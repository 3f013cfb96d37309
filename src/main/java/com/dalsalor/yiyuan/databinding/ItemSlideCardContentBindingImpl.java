/*
 * Implements the slide card binding by recording which inputs changed in a bit mask and updating
 * only the affected views when executeBindings runs. Each setter stores its value, sets one bit
 * under the object lock, raises a property change and requests a rebind, while invalidateAll marks
 * everything for a full pass. executeBindings takes and clears the mask atomically, then tests it
 * against combined masks, so a view is touched only when one of its inputs or the full-rebind bit
 * is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemSlideCardContentBindingImpl extends ItemSlideCardContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 hold views that are found by id but never bound from values; slots 0 to 4
        // are the views the bindings update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.view_centre, 6);
    }

    public ItemSlideCardContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot per bound or id-tagged view, which the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSlideCardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[6]
            );
        // Clears each bound view's tag once the view is held in a field.
        this.cardRoot.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x10 bit alone makes every mask test in
                // executeBindings pass, so any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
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
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unlisted id
        // returns false, and a value of the wrong type fails the cast.
        if (58 == variableId) {
            setImageUrl((String) variable);
        }
        else if (98 == variableId) {
            setSubtitle((String) variable);
        }
        else if (177 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (185 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        String subtitle = mSubtitle;
        Boolean visible = mVisible;
        String content = mContent;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible;
        boolean notVisible = false;

        // Example: after setVisible(null) the mask is 0x4; 0x4 & 0x14 is nonzero, safeUnbox(null)
        // gives false, and notVisible becomes true.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxVisible = safeUnbox(visible);
            notVisible = safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxVisible));
        } else {
            androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        }
        // Runs when the image url changed (0x1) or on a full rebind (0x10); a null url is passed
        // on unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            ImageLoader2.loadPlain(this.cover, imageUrl, null);
        }
        // Runs on a content change (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, content);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
        // titleText always gets the opposite flag to subtitleText and contentText, so with the
        // example above the title gets true and the other two get false.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewVisibilityHelper.setVisible(this.titleText, notVisible);
            ViewVisibilityHelper.setVisible(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxVisible);
            ViewVisibilityHelper.setVisible(this.contentText, androidxDatabindingViewDataBindingSafeUnboxVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty bits: 0x1 imageUrl, 0x2 subtitle, 0x4 visible, 0x8 content, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
