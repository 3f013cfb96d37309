/*
 * Binds the game comment screen. The constructor maps thirteen views by id plus one view without
 * an id into slots, attaches tap listeners that report a fixed type number, and schedules a first
 * pass. Each pass sets the visibility of the popup layer and its mask from popupVisible.
 * setPopupVisible is the only setter that marks a bit and requests a rebind. The data and listener
 * variables are only stored, and the listener is looked up when a tap happens, so it can be set or
 * replaced after construction.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of gameinfo_comment by id; the order popup shows while popupVisible is true, and the tappable views
 * pass their type to onTypeClickListener.
 */
public class GameinfoCommentBindingImpl extends GameinfoCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_list, 1);
        sViewsWithIds.put(R.id.gift_view, 2);
        sViewsWithIds.put(R.id.hot_tab, 3);
        sViewsWithIds.put(R.id.is_popup_visible, 4);
        sViewsWithIds.put(R.id.latest_tab, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.order_type_list, 7);
        sViewsWithIds.put(R.id.order_type_text, 8);
        sViewsWithIds.put(R.id.play_time_tab, 9);
        sViewsWithIds.put(R.id.popup_layer, 10);
        sViewsWithIds.put(R.id.score_layout, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.touch_overlay, 13);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Slot 14 has no entry in sViewsWithIds. mapBindings still finds it through its binding tag,
     * and it is the view that sends type 5.
     */
    @NonNull
    private final TextView mboundView14;

    public GameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0, the thirteen ids in slots 1 to 13, and the view without an
        // id in slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[11]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[12]
            , (View) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        // Clears this view's binding tag once it is resolved, as is done for the root.
        this.mboundView14.setTag(null);
        // onTypeClickListener.onClick(type), read at click time: the mask closes the popup (-1), the rules (0), the
        // order opens the popup (1), its entries sort by hot, latest and play time (2-4), the write-review button (5)
        typeClick(this.isPopupVisible, -1);
        typeClick(this.message, 0);
        typeClick(this.orderTypeText, 1);
        typeClick(this.hotTab, 2);
        typeClick(this.latestTab, 3);
        typeClick(this.playTimeTab, 4);
        typeClick(this.mboundView14, 5);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The listener field is read inside the lambda at tap time rather than captured here, so a
     * listener set later is still used. With no listener set, the tap does nothing.
     */
    private void typeClick(View view, int type) {
        view.setOnClickListener(v -> {
            if (mOnTypeClickListener != null) ((com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnTypeClickListener) mOnTypeClickListener).onClick(type);
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 22, data, is accepted. The listener and the popup state need their
        // typed setters.
        if (22 == variableId) {
            setData((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        // Notifies property 22 but sets no bit. executeBindings does not read mData, so the views
        // do not change.
        notifyPropertyChanged(22);
    }

    @Override
    public void setOnTypeClickListener(@Nullable Object onTypeClickListener) {
        // No rebind is needed, because typeClick reads this field on each tap.
        this.mOnTypeClickListener = onTypeClickListener;
    }

    @Override
    public void setPopupVisible(@Nullable Boolean popupVisible) {
        this.mPopupVisible = popupVisible;
        synchronized(this) {
            // Marks the pass so that executeBindings recomputes both visibilities.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared, never tested: every pass recomputes both visibilities,
        // whatever triggered it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Null or FALSE gives GONE, which also frees the views' space in the layout; only TRUE
        // gives VISIBLE.
        int popup = Boolean.TRUE.equals(mPopupVisible) ? View.VISIBLE : View.GONE;
        popupLayer.setVisibility(popup);
        isPopupVisible.setVisibility(popup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
