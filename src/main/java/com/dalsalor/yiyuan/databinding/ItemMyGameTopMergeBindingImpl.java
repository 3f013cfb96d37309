/*
 * Fills the top section of a my-game item from a MyGameResult: the icon, the name prefix and
 * suffix, and a choice between showing the download button or the H5 tag. Views come from a
 * seven-slot array built by mapBindings; only the RelativeLayout is found by id, and the rest are
 * found by their layout tags. setGameResult stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears the bits under the lock. When the value changed
 * or everything was invalidated, it applies all five view updates together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemMyGameTopMergeBindingImpl extends ItemMyGameTopMergeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The one view mapped by id takes slot 6; slots 0 to 5 come from tagged views and match
        // the casts in the constructor.
        sViewsWithIds.put(R.id.rl_down_or_open_game, 6);
    }

    public ItemMyGameTopMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMyGameTopMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Only the six views mapped by tag have their tags cleared, since mapping no longer needs
        // them once the array is filled.
        this.btnDownload.setTag(null);
        this.clRoot.setTag(null);
        this.tvH5Tag.setTag(null);
        this.tvGameNamePrefix.setTag(null);
        this.tvGameNameSuffix.setTag(null);
        this.ivGameIcon.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings applies the current game result even
        // when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 103 is the only variable id accepted here; it differs from the 207 that the parent
        // binding uses for its own game result.
        if (103 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.game.MyGameResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.game.MyGameResult GameResult) {
        this.mGameResult = GameResult;
        synchronized(this) {
            // Bit 0x1 is one of the two bits that trigger the view updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a concurrent setGameResult sets a new bit
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.MyGameResult gameResult = mGameResult;
        java.lang.String gameResultGameIcon = null;
        java.lang.String gameResultGameNamePrefix = null;
        java.lang.String gameResultGameNameSuffix = null;
        boolean gameResultCanShowH5BTGameResultCanShowH5BTBooleanFalse = false;
        boolean gameResultCanShowH5BT = false;

        // 0x3 is 0x1 or 0x2. With a null game result the locals keep their defaults: null texts
        // and icon and canShowH5BT false, so the download button is shown and the H5 tag is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameResult != null) {
                    gameResultGameIcon = gameResult.getGameIcon();
                    gameResultGameNamePrefix = gameResult.getGameNamePrefix();
                    gameResultGameNameSuffix = gameResult.getGameNameSuffix();
                    gameResultCanShowH5BT = gameResult.canShowH5BT();
                }
                // The download button shows whenever the H5 tag does not
                gameResultCanShowH5BTGameResultCanShowH5BTBooleanFalse = (gameResultCanShowH5BT) ? false : true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Exactly one of the download button and the H5 tag is made visible; for a result
            // where canShowH5BT is true, the button gets false and the tag gets true.
            ViewVisibilityHelper.setVisible(this.btnDownload, gameResultCanShowH5BTGameResultCanShowH5BTBooleanFalse);
            ViewVisibilityHelper.setVisible(this.tvH5Tag, gameResultCanShowH5BT);
            TextViewBindingAdapter.setText(this.tvGameNamePrefix, gameResultGameNamePrefix);
            TextAdapter.setTextOrHide(this.tvGameNameSuffix, gameResultGameNameSuffix);
            ImageLoader2.loadPlain(this.ivGameIcon, gameResultGameIcon, null);
        }
    }
    // Dirty flags: 0x1 gameResult, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
