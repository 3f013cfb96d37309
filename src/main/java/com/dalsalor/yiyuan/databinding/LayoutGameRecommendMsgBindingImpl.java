/*
 * Binds the game recommendation card of the chat room. setViewModel stores the model, sets bit 0x2
 * and requests a rebind. executeBindings then registers the model's gameCardData observable in
 * local slot 0 and copies the card's icon, name and three button flags into the views. When that
 * observable changes later, onFieldChange sets bit 0x4 and the library schedules another pass, so
 * the card follows the data without another setViewModel call. The dirty flags are read and
 * written only under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * The card shows the view model's gameCardData: the game's icon and name, and the play, reserve or
 * download button the card offers.
 */
public class LayoutGameRecommendMsgBindingImpl extends LayoutGameRecommendMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_reserve, 1);
        sViewsWithIds.put(R.id.btn_download, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.ll_tags, 4);
        // Slots 1 to 5 hold these ids and slot 0 is the root. Slots 6 and 7 hold the icon and name
        // views, which have no id here and are found by mapBindings through their binding tags,
        // making 8 slots in all.
        sViewsWithIds.put(R.id.tv_play, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The icon view; executeBindings passes it to ImageLoader2.loadPlain.
     */
    @NonNull
    public final android.widget.ImageView mboundView6;
    /**
     * The name view; it receives the card's game name, or null.
     */
    @NonNull
    public final android.widget.TextView mboundView7;

    public LayoutGameRecommendMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutGameRecommendMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for gameCardData.
        super(bindingComponent, root, 1
                        , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[1]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.dalsalor.common.view.OrderLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        // Clears each marker tag once mapBindings has used it, freeing the tags for other code.
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 alone is enough, because executeBindings only checks that some bit is set,
                // not which one.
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
        // The only id accepted, the same one setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and the value is ignored.
        if (207 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; executeBindings treats it like any other non-zero flag.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel property changed; the rebind runs
        // after.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    /**
     * Reacts only to slot 0 with field id 0, which ObservableField.set reports for its whole
     * value. Returning true makes the library request a rebind; any other change returns false and
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: the view model's gameCardData
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock. A change arriving after
            // this sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        // If no bit was set since the last pass, the views keep their values.
        if (dirtyFlags == 0) return;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.GetImGameCardBean.Data> cardField =
                viewModel != null ? viewModel.getGameCardData() : null;
        // Points slot 0 at the current model's observable and drops the one from any previous
        // model. A null model leaves nothing observed.
        updateRegistration(0, cardField);
        // Example: if the model is null, or its card is not yet set, card is null. The icon and
        // name then get null and all three buttons are hidden.
        com.dalsalor.yiyuan.bean.GetImGameCardBean.Data card = cardField != null ? cardField.get() : null;
        ImageLoader2.loadPlain(this.mboundView6, card != null ? card.getGameIcon() : null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, card != null ? card.getGameName() : null);
        // Each button shows only when the card's own flag is true. The three flags are checked
        // independently, so more than one button can be visible at once.
        ViewVisibilityHelper.setVisible(this.tvPlay, card != null && card.getShowH5GameBtn());
        ViewVisibilityHelper.setVisible(this.btnReserve, card != null && card.getShowOrderBtn());
        ViewVisibilityHelper.setVisible(this.btnDownload, card != null && card.getShowDownloadBtn());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
