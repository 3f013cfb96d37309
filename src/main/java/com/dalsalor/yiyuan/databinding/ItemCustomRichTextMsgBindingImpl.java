/*
 * Binds a text and an image URL to the rich text item's views, tracking changes as bits in
 * mDirtyFlags. setText sets 0x1 and setImageUrl sets 0x2 under the lock, then each requests a
 * rebind. invalidateAll sets 0x4, which both masks in executeBindings include. executeBindings
 * takes and clears the bits together, then updates the text group for 0x5 and the image group for
 * 0x6.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ItemCustomRichTextMsgBindingImpl extends ItemCustomRichTextMsgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so mapBindings fills all four slots without an id lookup.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public ItemCustomRichTextMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 text view, 2 card, 3 image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCustomRichTextMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Ensures the first pass loads the image and sets both visibilities even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x4 alone overlaps both 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false; a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setText((CharSequence) variable);
        }
        else if (60 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable CharSequence Text) {
        this.mText = Text;
        // OR under the lock so a concurrent executeBindings either takes this bit now or leaves it
        // for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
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
            // Taking and clearing together means a setter running after this line schedules a
            // separate pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = mText;
        java.lang.String imageUrl = mImageUrl;
        int textViewAndroidStringEmptytextViewGONEAndroidViewViewVISIBLE = 0;
        boolean androidStringEmptytext = false;
        int cardViewAndroidStringEmptyimageUrlCardViewGONECardViewVISIBLE = 0;
        boolean androidStringEmptyimageUrl = false;

        // 0x5 is text (0x1) or invalidateAll (0x4). A null or zero-length text gives GONE; any
        // other text gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read android.text.TextUtils.isEmpty(text)
                androidStringEmptytext = android.text.TextUtils.isEmpty(text);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidStringEmptytext) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                textViewAndroidStringEmptytextViewGONEAndroidViewViewVISIBLE = ((androidStringEmptytext) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is imageUrl (0x2) or invalidateAll (0x4). For example, setImageUrl(null) hides the
        // card, while any non-empty URL shows it.
        if ((dirtyFlags & 0x6L) != 0) {
                // read android.text.TextUtils.isEmpty(imageUrl)
                androidStringEmptyimageUrl = android.text.TextUtils.isEmpty(imageUrl);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidStringEmptyimageUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.text.TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE
                cardViewAndroidStringEmptyimageUrlCardViewGONECardViewVISIBLE = ((androidStringEmptyimageUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ImageLoader2.loadPlain receives the URL even when it is empty; only the card's
            // visibility depends on the emptiness check.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.image, imageUrl, null);
            this.cardView.setVisibility(cardViewAndroidStringEmptyimageUrlCardViewGONECardViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.cardView, cardViewAndroidStringEmptyimageUrlCardViewGONECardViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text and its visibility are set in the same block, so they always come from the
            // same snapshot of mText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
            this.textView.setVisibility(textViewAndroidStringEmptytextViewGONEAndroidViewViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.textView, textViewAndroidStringEmptytextViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): android.text.TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
