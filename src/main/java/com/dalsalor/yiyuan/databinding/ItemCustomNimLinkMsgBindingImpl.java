/*
 * Applies the link message item's title, subtitle and visible values to its views, recording each
 * change as a bit in mDirtyFlags. Each setter stores its value, ORs in its bit under the object
 * lock and requests a rebind. executeBindings later takes and clears all bits in one locked step,
 * then runs only the view updates whose mask overlaps what it took. invalidateAll sets bit 0x8,
 * which every mask includes, so the pass after construction writes every bound view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class ItemCustomNimLinkMsgBindingImpl extends ItemCustomNimLinkMsgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is looked up by id, and it lands in slot 4 of the bindings array;
        // mapBindings fills the other slots without an id lookup.
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public ItemCustomNimLinkMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title, 2 subtitle, 3 card, 4 image, matching the casts in
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCustomNimLinkMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The views mapBindings filled without an id have their tag reset to null; the image view,
        // found by id, is not touched here.
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[3];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view even when no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-variable bits are replaced; 0x8
                // alone still overlaps the 0x9, 0xc and 0xa masks, so nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set since the last executeBindings remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing; a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (96 == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (61 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        // The lock keeps this OR from interleaving with the read-and-clear in executeBindings, so
        // a change made while a pass runs stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so this pass works from the snapshot while bits
            // set afterwards wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once, so every view in this pass sees the same title, subtitle and
        // visible.
        java.lang.CharSequence title = mTitle;
        java.lang.CharSequence subtitle = mSubtitle;
        java.lang.Boolean visible = mVisible;
        boolean androidDatabindingViewDataBindingSafeUnboxVisible = false;
        int titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE = 0;
        int cardViewAndroidDatabindingViewDataBindingSafeUnboxVisibleCardViewVISIBLECardViewGONE = 0;
        boolean androidStringEmptytitle = false;

        // 0x9 is title (0x1) or invalidateAll (0x8). TextUtils.isEmpty is true for a null or
        // zero-length title, giving GONE; for example, setTitle("Hi") leaves 0x1, which overlaps
        // 0x9 and gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read android.text.TextUtils.isEmpty(title)
                androidStringEmptytitle = android.text.TextUtils.isEmpty(title);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidStringEmptytitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE = ((androidStringEmptytitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // 0xc is visible (0x4) or invalidateAll (0x8). safeUnbox turns a null Boolean into
                // false, so a visible left unset or set to null hides the card; setVisible(true)
                // gives VISIBLE.
                androidDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
                cardViewAndroidDatabindingViewDataBindingSafeUnboxVisibleCardViewVISIBLECardViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setVisibility(cardViewAndroidDatabindingViewDataBindingSafeUnboxVisibleCardViewVISIBLECardViewGONE);
            // Each visibility change is also passed to VdsAgent.onSetViewVisibility with the same
            // view and value.
            VdsAgent.onSetViewVisibility(this.cardView, cardViewAndroidDatabindingViewDataBindingSafeUnboxVisibleCardViewVISIBLECardViewGONE);
        }
        // A title change sets the title text and the visibility of both text views. The subtitle
        // is shown or hidden by whether the title is empty, not by its own value, and setSubtitle
        // alone (0x2) does not reach this block.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.titleView, titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE);
            this.subtitleView.setVisibility(titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.subtitleView, titleViewAndroidStringEmptytitleViewGONEAndroidViewViewVISIBLE);
        }
        // 0xa is subtitle (0x2) or invalidateAll (0x8); only the subtitle text is set here.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): visible
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
