/*
 * Binds topic-level data and a top flag to the header's video player, first image, label and root
 * padding. setTop and setItem store their value, set bit 1 or 2 in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and recomputes only what they
 * cover: the padding for bit 1, the visibilities for bit 2, and both for the full-rebind bit 4.
 * Nothing is observed and no listener is attached, so a change inside the item shows only after
 * setItem is called again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class ItemGameTopicHeaderBindingImpl extends ItemGameTopicHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_top and ll_video have ids but no expressions; they take slots 4 and 5 after the root
        // and bound views 0 to 3, giving the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.ll_video, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 1 for top, 2 for item, 4 for a full rebind; invalidateAll replaces the starting
     * all-ones value with 4.
     */
    public long mDirtyFlags = -1L;

    public ItemGameTopicHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemGameTopicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes clTop and slot 5 llVideo, the two id-only views; slots 1 to 3 are the
        // bound image and player views.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears the tag mapBindings used to locate each view.
        this.playerView.setTag(null);
        this.firstImage.setTag(null);
        this.ivLabel1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both the 5 and 6 masks, so the next pass sets the padding and all
            // three visibilities.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 173 and 207 are handled; setTop unboxes its value, so that variable must be a
        // non-null Boolean or the call throws.
        if (173 == variableId) {
            setTop((boolean) variable);
        } else if (207 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTop(boolean Top) {
        this.mTop = Top;
        synchronized (this) {
            // Bit 1 matches mask 5 only, so a new top value refreshes the padding and leaves the
            // visibilities alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 matches mask 6 only, so a new item refreshes the three visibilities and not
            // the padding.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock so setter calls made during the bind
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLoadFinishVisibility = 0;
        int itemSpreadTypeVideoVisibility = 0;
        int itemSpreadTypeAvatarVisibility = 0;
        boolean boolItemSpreadTypeInt2 = false;
        boolean boolItemIsLoadFinish = false;
        float topPaddingBottom = 0f;
        boolean top = mTop;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX item = mItem;
        int itemSpreadType = 0;

        if ((dirtyFlags & 5L) != 0) {


            if ((dirtyFlags & 5L) != 0) {
                if (top) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
            // Example: top true reads the dp_0 dimension and top false the dp_10 one; getDimension
            // returns the value in pixels from the root's resources.
            if (top) {
                // read top ? @dimen/dp_0 : @dimen/dp_10
                topPaddingBottom = mboundView0.getResources().getDimension(R.dimen.dp_0);
            }
            else {
                // read top ? @dimen/dp_0 : @dimen/dp_10
                topPaddingBottom = mboundView0.getResources().getDimension(com.chad.library.R.dimen.dp_10);
            }
        }
        // A null item leaves loadFinish false and spreadType 0, which hides the player and shows
        // firstImage and ivLabel1.
        if ((dirtyFlags & 6L) != 0) {

                if (item != null) {
                    // read item.loadFinish
                    boolItemIsLoadFinish = item.getLoadFinish();
                    // read item.spreadType
                    itemSpreadType = item.spreadType;
                }
                if ((dirtyFlags & 6L) != 0) {
                    if (boolItemIsLoadFinish) {
                        dirtyFlags |= 16L;
                    }
                    else {
                        dirtyFlags |= 8L;
                    }
                }
                // read item.spreadType == 2
                boolItemSpreadTypeInt2 = (itemSpreadType) == (2);
                if ((dirtyFlags & 6L) != 0) {
                    if (boolItemSpreadTypeInt2) {
                        dirtyFlags |= 64L | 256L;
                    }
                    else {
                        dirtyFlags |= 32L | 128L;
                    }
                }


            // read item.loadFinish ? View.GONE : View.VISIBLE
            itemLoadFinishVisibility = ((boolItemIsLoadFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.spreadType == 2 ? View.VISIBLE : View.GONE
            itemSpreadTypeVideoVisibility = ((boolItemSpreadTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.spreadType == 2 ? View.GONE : View.VISIBLE
            itemSpreadTypeAvatarVisibility = ((boolItemSpreadTypeInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: spreadType 2 shows playerView and hides firstImage; any other value does the
        // reverse, and loadFinish true hides ivLabel1 while false shows it.
        if ((dirtyFlags & 6L) != 0) {
            com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView playerView = this.playerView;
            playerView.setVisibility(itemSpreadTypeVideoVisibility);
            // The player's new visibility is also passed to VdsAgent right after it is applied;
            // the other two views are set directly.
            VdsAgent.onSetViewVisibility(playerView, itemSpreadTypeVideoVisibility);
            this.firstImage.setVisibility(itemSpreadTypeAvatarVisibility);
            this.ivLabel1.setVisibility(itemLoadFinishVisibility);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Runs when top changed or on a full rebind, applying the pixel value chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, topPaddingBottom);
        }
    }
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.loadFinish ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.loadFinish ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.spreadType == 2 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.spreadType == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.spreadType == 2 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.spreadType == 2 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): top ? @dimen/dp_0 : @dimen/dp_10
        flag 10 (0x400L): top ? @dimen/dp_0 : @dimen/dp_10
    flag mapping end*/
}
