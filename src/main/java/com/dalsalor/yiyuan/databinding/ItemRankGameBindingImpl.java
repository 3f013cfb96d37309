/*
 * Fills an item_rank_game row from its variables. mapBindings places the root and fourteen views
 * with ids into a 15-slot array, which the constructor hands to the base class. setResult and
 * setOnItemClick each set their own dirty bit and request a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the parts whose bits are set. The bits are 0x1
 * for the click listener, 0x2 for invalidateAll and 0x4 for the result, so invalidateAll refreshes
 * both parts. setIsTop only stores its value and notifies listeners.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Maps the views of item_rank_game by id; executeBindings shows the result's game name and icon, its
 * download or play button, and sets the row's click.
 */
public class ItemRankGameBindingImpl extends ItemRankGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices 1 to 14 are fixed here, and the constructor reads the views back by these
        // same indices.
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.download_button, 2);
        sViewsWithIds.put(R.id.iv_rank_num_icon, 3);
        sViewsWithIds.put(R.id.iv_sort_desc, 4);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 5);
        sViewsWithIds.put(R.id.num, 6);
        sViewsWithIds.put(R.id.tv_game_name, 7);
        sViewsWithIds.put(R.id.tag_division2, 8);
        sViewsWithIds.put(R.id.tag_division3, 9);
        sViewsWithIds.put(R.id.tv_sort_desc, 10);
        sViewsWithIds.put(R.id.tv_tag1, 11);
        sViewsWithIds.put(R.id.tv_tag2, 12);
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.iv_game_icon, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemRankGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRankGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, ivGameIcon takes slot 14 and tvGameName takes slot 7, so a new id must be wired
        // to its matching parameter.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[1]
            , (DownloadButton) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls under both of executeBindings' masks, 0x3 and 0x6, so a full
                // invalidation redraws the click listener and the result.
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
        // Only these two ids are accepted. The click listener has no branch here and is set only
        // through setOnItemClick.
        if (88 == variableId) {
            setIsTop((Object) variable);
        }         else if (122 == variableId) {
            setResult((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTop(@Nullable Object isTop) {
        this.mIsTop = isTop;
        // Sets no dirty bit and requests no rebind, so changing isTop leaves the views as they
        // are.
        notifyPropertyChanged(88);
    }

    @Override
    public void setResult(@Nullable Object result) {
        this.mResult = result;
        synchronized(this) {
            // 0x4 falls under executeBindings' 0x6 mask, so the next pass redraws the result
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable View.OnClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized(this) {
            // 0x1 falls under the 0x3 mask, so the next pass reapplies the root's click listener.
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
        // Copying and zeroing the flags under the lock means that a setter running during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onItemClick = mOnItemClick;
        // Runs when the listener changed (0x1) or after invalidateAll (0x2). A null listener is
        // passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onItemClick);
        }
        // Runs for a new result (0x4) or after invalidateAll (0x2). If mResult is null or not a
        // RankListBean.DataPage.Result, the views keep their previous content. For example, flags
        // 0x4 with a Result whose isH5Game() is false and whose getMiniGame() is 2 show the
        // download button and hide the action button.
        if ((dirtyFlags & 0x6L) != 0 && mResult instanceof RankListBean.DataPage.Result) {
            RankListBean.DataPage.Result result = (RankListBean.DataPage.Result) mResult;
            this.tvGameName.setText(result.getGameName());
            ImageLoader2.loadPlain(this.ivGameIcon, result.getIconUrl(), null);
            // one of the two buttons: play for an H5 or mini-game, download for any other
            ViewVisibilityHelper.setVisible(this.downloadButton, !result.isH5Game() && result.getMiniGame() != 1);
            // The two visibility values are exact opposites by De Morgan's law, so the two buttons
            // always receive opposite visibility.
            ViewVisibilityHelper.setVisible(this.actionButton, result.isH5Game() || result.getMiniGame() == 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
