/*
 * Maps the reserve-games item layout onto fields and sets the game name from the reserve result.
 * The constructor gathers fourteen slots, the root plus thirteen views found by id. It passes the
 * thirteen views to the superclass and schedules a first pass with invalidateAll. setReserveResult
 * stores the result, sets bit 0 and requests a rebind. executeBindings then clears the flags and,
 * when a result is present, writes its game name into gameNameText. setPresenter only stores the
 * callback.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import lib.base.core.feature.callback.IntCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemReserveGamesBindingImpl extends ItemReserveGamesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here must match the casts in the private constructor; for example,
        // game_name_text at 10 is cast to H5GameTextView.
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.download_button, 3);
        sViewsWithIds.put(R.id.game_icon, 4);
        sViewsWithIds.put(R.id.tag_layout, 5);
        sViewsWithIds.put(R.id.detail_layout, 6);
        sViewsWithIds.put(R.id.price_text, 7);
        sViewsWithIds.put(R.id.time_text, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.game_name_text, 10);
        sViewsWithIds.put(R.id.size_text, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemReserveGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root and 1 to 13 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReserveGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (DownloadButton) bindings[3]
            , (RoundImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (H5GameTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root is held here; the other views are handed to the superclass constructor.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; if no result has been set by then, that pass leaves the game name
        // as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for both a full rebind and a new reserve result.
                mDirtyFlags = 0x1L;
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
        // No id is routed to a setter, so the generic variable path sets neither the result nor
        // the presenter.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setReserveResult(@Nullable MyReserveGamesResult reserveResult) {
        // The result is assigned before the flag so that the queued pass sees it.
        this.mReserveResult = reserveResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable IntCallback presenter) {
        // Stored with no flag and no rebind, and nothing in this class reads it.
        this.mPresenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The game's name is bound from the reserve result; clearing the flags ends the pass.
        synchronized(this) {
            // The flags are reset without being read, so every pass does the same work whichever
            // bit was set.
            mDirtyFlags = 0;
        }
        // With a null result the view keeps whatever name it last showed; with a result whose
        // getGameName returns null, setText(null) leaves the view empty.
        if (mReserveResult != null) gameNameText.setText(mReserveResult.getGameName());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
