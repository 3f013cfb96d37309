/*
 * Binds one game entry of a topic list to its row views and forwards taps on tvDownload as the
 * entry's game id. setItem and setClickHandler store their value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * item's fields once and pushes them into the views through the image, text, tag and visibility
 * helpers. The click handler is never written into a view: the single ClickHandlers listener leads
 * to _internalCallbackOnClick, which reads the current handler and item at tap time.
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

public class ItemGameTopicBindingImpl extends ItemGameTopicBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 11 to 15, after the root and
        // bound views in slots 0 to 10; that is why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.tv_tag, 12);
        sViewsWithIds.put(R.id.fl_group, 13);
        sViewsWithIds.put(R.id.btn_download, 14);
        sViewsWithIds.put(R.id.topic_game_entry_game, 15);
    }

    @NonNull
    public final android.widget.Space mboundView10;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change bits: 1 for the click handler, 2 for the item, 4 for a full rebind; the
     * starting all-ones value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemGameTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 16 view slots from the inflated root, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ItemGameTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from its bindings slot in the parent constructor's parameter
        // order; a wrong index would hand over the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.dalsalor.common.view.OrderLayout) bindings[9]
                , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (com.dalsalor.common.view.RoundImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[6]
        );
        // Clears the tag mapBindings used to find each view, leaving every bound view's plain tag
        // null after lookup.
        this.tagLayout.setTag(null);
        this.tvDownload.setTag(null);
        this.flHorizontalInfo.setTag(null);
        this.flVerticalInfo.setTag(null);
        this.ivGameIconVertical.setTag(null);
        this.mboundView10 = (android.widget.Space) bindings[10];
        this.mboundView10.setTag(null);
        this.tvGameNamePre.setTag(null);
        this.tvGameNameSub.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvScore.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves the full-rebind bit alone; 4 & 6 and 4 & 4 are
            // both non-zero, so every view binding and the listener are redone.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 93 and 22 are accepted; any other id leaves the binding untouched and returns
        // false, and a value of the wrong type throws ClassCastException in the cast.
        if (93 == variableId) {
            setClickHandler((IntCallback) variable);
        } else if (22 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable IntCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 1 matches neither the 6 nor the 4 mask in executeBindings, so a new handler
            // redraws nothing; it is read only when a tap arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 matches mask 6, so the next pass rereads every item field; it does not match
            // mask 4, so the listener is not reattached.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so edits inside the current item never
        // trigger a rebind; setItem must be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means setter calls made during the bind set
            // fresh bits and schedule another pass instead of being lost.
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
        boolean itemShowBottomSpace = false;
        boolean boolItemScoreFloat00 = false;
        boolean itemShowBg = false;

        // With a null item every local keeps its default (null strings, score 0, all flags false),
        // so the score, divider, bottom space and flVerticalInfo are hidden and the tag list is
        // null.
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
                // read item.showBottomSpace
                itemShowBottomSpace = item.getShowBottomSpace();
            }


            if ((dirtyFlags & 6L) != 0) {
                // Example: showBg true sets bit 16 and the block below fetches gameTagList; showBg
                // false leaves bit 16 clear, so setTags receives null.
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

        // Runs for an item change and for a full rebind alike, writing all item-driven views in
        // one go.
        if ((dirtyFlags & 6L) != 0) {
            TagListAdapter.setTags(this.tagLayout, itemGameTagList, 0, false);
            // flVerticalInfo shows only when openServerFirst is exactly 1; 0, 2 or a null item
            // hide it.
            ViewVisibilityHelper.setVisible(this.flVerticalInfo, boolItemOpenServerFirstInt11);
            ImageLoader2.loadPlain(this.ivGameIconVertical, itemGameIcon, null);
            ViewVisibilityHelper.setVisible(this.mboundView10, itemShowBottomSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameNamePre, itemGameNamePrefix);
            TextAdapter.setTextOrHide(this.tvGameNameSub, itemGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSize, itemOpenServerTimeStr);
            // Score and divider share one test: a score of 4.5 shows both, while 0 or a negative
            // score hides both; setScore still writes the value either way.
            ViewVisibilityHelper.setVisible(this.tvScore, boolItemScoreFloat00);
            ViewVisibilityHelper.setScore(this.tvScore, itemScore);
            ViewVisibilityHelper.setVisible(this.vDivider, boolItemScoreFloat00);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Attached only on full rebinds; the listener object never changes, so item or handler
            // updates need not touch it.
            this.tvDownload.setOnClickListener(mCallback1);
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

        // Both values are read once into locals at tap time, so the handler gets the game id of
        // whatever item is bound at that moment; if either one is null the tap is ignored.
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
