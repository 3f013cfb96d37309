/*
 * Binds one game entry to the top-of-topic row and forwards taps anywhere on the row as the
 * entry's game id. setItem and setClickHandler store their value, mark a bit in mDirtyFlags and
 * request a rebind. executeBindings clears the bits under the lock, reads the item's fields once
 * and pushes them through the image, text, tag and visibility helpers. The single ClickHandlers
 * listener is attached to rootLayout on full rebinds; on a tap, _internalCallbackOnClick reads the
 * current handler and item before calling the handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.base.core.feature.callback.IntCallback;
import app.support.common.generated.callback.ClickHandlers;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import lib.binding.support.tag.TagListAdapter;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

public class ItemGameTopicTopBindingImpl extends ItemGameTopicTopBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 hold the id-only name container and tag text, after the root and bound
        // views in slots 0 to 8; hence 11 slots in mapBindings.
        sViewsWithIds.put(R.id.ll_game_name, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    /**
     * Bits: 1 for the click handler, 2 for the item, 4 for a full rebind; the constructor's
     * invalidateAll turns the starting all-ones value into 4.
     */
    public long mDirtyFlags = -1L;

    public ItemGameTopicTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemGameTopicTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so slot 8 becomes tagLayout and
        // slot 0 rootLayout; an index out of step would hand over the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.dalsalor.common.view.OrderLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.dalsalor.common.view.RoundImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[5]
        );
        // Clears each tag once mapBindings has found the view.
        this.tagLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.coverImage.setTag(null);
        this.nameView.setTag(null);
        this.nameSuffixView.setTag(null);
        this.openTimeView.setTag(null);
        this.scoreView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit matches masks 6 and 4, so every view and the row listener are
            // rebound.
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
        // Accepts only ids 93 and 22; other ids return false without changing state.
        if (93 == variableId) {
            setClickHandler((IntCallback) variable);
        } else if (22 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 matches mask 6 but not 4: the item fields are reread and the listener stays as
            // it is.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable IntCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 1 matches neither mask, so no view changes; the new handler is picked up at the
            // next tap.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so edits inside the current item appear only after setItem
        // is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List itemGameTagList = null;
        java.lang.String itemGameIcon = null;
        java.lang.String itemGameNameSuffix = null;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean item = mItem;
        float itemScore = 0f;
        boolean boolItemOpenServerFirstInt11 = false;
        int itemOpenServerFirst = 0;
        java.lang.String itemGameNamePrefix = null;
        java.lang.String itemOpenServerTimeStr = null;
        boolean boolItemScoreFloat00 = false;
        boolean itemShowBg = false;


        // With a null item the defaults stay (null strings, score 0, openServerFirst 0, showBg
        // false), so the score, divider and status icon are hidden and the tag list is null.
        if ((dirtyFlags & 6L) != 0) {
            if (item != null) {
                // read item.gameIcon
                itemGameIcon = item.getGameIcon();
                // read item.gameNameSuffix
                itemGameNameSuffix = item.getGameNameSuffix();
                // read item.score
                itemScore = (float) item.getScore();
                // read item.openServerFirst
                itemOpenServerFirst = item.getOpenServerFirst();
                // read item.gameNamePrefix
                itemGameNamePrefix = item.getGameNamePrefix();
                // read item.openServerTimeStr
                itemOpenServerTimeStr = item.getOpenServerTimeStr();
                // read item.showBg
                itemShowBg = item.getShowBg();
            }


            if ((dirtyFlags & 6L) != 0) {
                // Example: showBg true sets bit 16, so gameTagList is fetched below; showBg false
                // leaves it clear and setTags gets null.
                if (itemShowBg) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
            // read item.score > 0.0f
            boolItemScoreFloat00 = (itemScore) > (0.0f);
            // read item.openServerFirst == 1
            boolItemOpenServerFirstInt11 = (itemOpenServerFirst) == (1);
        }
        // the tag list is only read when item.showBg is set
        if ((dirtyFlags & 16L) != 0) {

            if (item != null) {
                // read item.gameTagList
                itemGameTagList = item.getGameTagList();
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            TagListAdapter.setTags(this.tagLayout, itemGameTagList, 0, false);
            // statusIcon shows only when openServerFirst is exactly 1.
            ViewVisibilityHelper.setVisible(this.statusIcon, boolItemOpenServerFirstInt11);
            ImageLoader2.loadPlain(this.coverImage, itemGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemGameNamePrefix);
            TextAdapter.setTextOrHide(this.nameSuffixView, itemGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeView, itemOpenServerTimeStr);
            // One test drives both score and divider: a score of 3.5 shows both, 0 or less hides
            // both, yet setScore still writes the value.
            ViewVisibilityHelper.setVisible(this.scoreView, boolItemScoreFloat00);
            ViewVisibilityHelper.setScore(this.scoreView, itemScore);
            ViewVisibilityHelper.setVisible(this.divider, boolItemScoreFloat00);
        }
        if ((dirtyFlags & 4L) != 0) {
            // rootLayout is the row's root from slot 0, so a tap anywhere on the row not consumed
            // by a child reaches the callback.
            this.rootLayout.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean item = mItem;
        // clickHandler
        IntCallback clickHandler = mClickHandler;

        // Handler and item are read at tap time; if either is null the tap does nothing, otherwise
        // the handler gets item.getGameId().
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (clickHandlerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                clickHandler.onResult(item.getGameId());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.showBg ? item.gameTagList : null
        flag 4 (0x10L): item.showBg ? item.gameTagList : null
    flag mapping end*/
}
