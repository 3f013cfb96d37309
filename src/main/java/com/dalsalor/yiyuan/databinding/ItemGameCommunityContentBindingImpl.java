/*
 * Sets the visibility of the single picture against the picture list, and the count text, from
 * three of the six variables. setImgCount, setSingleImg and setMoreThanThree each store the value,
 * set their own dirty bit (0x1, 0x2, 0x4) and request a rebind; setAdapter, setCommunityComment
 * and setIsLast only store it. executeBindings takes and clears the bits under the lock. It
 * updates the two picture views when bit 0x2 or the invalidate bit 0x8 is set, and the count text
 * when 0x1, 0x4 or 0x8 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows a post's pictures as one picture (singleImg) or as the grid, and the picture count in the layout's text view
 * when there are more than three (moreThanThree); the other variables are kept for the code that reads them back.
 */
public class ItemGameCommunityContentBindingImpl extends ItemGameCommunityContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions, so mapBindings finds them by id; slots 0
        // and 5, the root and the count text, are found by tag.
        sViewsWithIds.put(R.id.cardview_iv_list, 1);
        sViewsWithIds.put(R.id.include_article_pic, 2);
        sViewsWithIds.put(R.id.iv_single_img, 3);
        sViewsWithIds.put(R.id.rv_img_list, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemGameCommunityContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array: slot 0 root, slots 1 to 4 the id-mapped views, slot 5 the
        // count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGameCommunityContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks of executeBindings, so the first pass sets every bound
                // view.
                mDirtyFlags = 0x8L;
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
        // Only ids 59 and 183 are routed here; moreThanThree and the three store-only variables
        // get false and must be set through their own setters.
        if (59 == variableId) {
            setImgCount((Object) variable);
        }         else if (183 == variableId) {
            setSingleImg((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable Object adapter) {
        // Sets no dirty bit and requests no rebind, so this call alone changes nothing on screen.
        this.mAdapter = adapter;
    }

    @Override
    public void setCommunityComment(@Nullable Object communityComment) {
        this.mCommunityComment = communityComment;
    }

    @Override
    public void setImgCount(@Nullable Object imgCount) {
        this.mImgCount = imgCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable Object isLast) {
        // Only stored; no binding pass reads it.
        this.mIsLast = isLast;
    }

    @Override
    public void setMoreThanThree(@Nullable Boolean moreThanThree) {
        // Sets bit 0x4 and rebinds, but unlike the other two rebinding setters sends no
        // property-change notification.
        this.mMoreThanThree = moreThanThree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setSingleImg(@Nullable Boolean singleImg) {
        this.mSingleImg = singleImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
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
            mDirtyFlags = 0;
        }
        Object imgCount = mImgCount;
        // safeUnbox turns a null Boolean into false, so an unset singleImg shows the list and
        // hides the single picture.
        boolean singleImg = androidx.databinding.ViewDataBinding.safeUnbox(mSingleImg);
        boolean moreThanThree = androidx.databinding.ViewDataBinding.safeUnbox(mMoreThanThree);
        // 0xa is 0x2 | 0x8: a singleImg change or invalidateAll. Example: singleImg true gives
        // ivSingleImg VISIBLE and rvImgList GONE, so after this block exactly one of the two is
        // visible.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivSingleImg.setVisibility(singleImg ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rvImgList.setVisibility(singleImg ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0xd is 0x1 | 0x4 | 0x8: an imgCount change, a moreThanThree change or invalidateAll.
        // Example: imgCount 5 with moreThanThree true shows "5"; with moreThanThree null or false
        // the text is still set but hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            // The null check keeps an unset count from showing the word null, since String.valueOf
            // would print it; the text is cleared instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, imgCount == null ? null : String.valueOf(imgCount));
            this.mboundView5.setVisibility(moreThanThree ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
