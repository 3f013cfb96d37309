/*
 * Implements the search-result game row by mapping the icon and name views. On each binding pass
 * it passes the game's icon value to ImageLoader2.loadPlain and its name to the text view.
 * setCloudGame raises dirty bit 0x1 and invalidateAll raises bit 0x2. executeBindings clears both
 * bits under the lock and updates both views when either was set. No selected state is read.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import tsch.stech.qtech.case_.z.ImageLoader2;
import com.norteria.yiyuan.R;

/**
 * Shows the game's icon and name.
 */
public class ItemCloudSearchGameBindingImpl extends ItemCloudSearchGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the icon and slot 2 the name; slot 0 is the root, which is found without an
        // id.
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final TextView gameNameText;

    public ItemCloudSearchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCloudSearchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        this.gameIcon = (ImageView) bindings[1];
        this.gameNameText = (TextView) bindings[2];
        setRootTag(root);
        // The first pass binds with a null game, so the icon and name start from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the invalidate-all bit. The setter
                // uses 0x1, and executeBindings checks both with 0x3.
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
        // No id is recognized, so setVariable always returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCloudGame(@Nullable CloudGameResult cloudGame) {
        this.mCloudGame = cloudGame;
        synchronized(this) {
            // Several calls before a pass collapse into one update showing the last game.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock, so a concurrent setCloudGame raises a new bit instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudGameResult cloudGame = mCloudGame;
        String cloudGameGameName = null;
        String cloudGameGameExtIcon = null;
        // For example, flags are 0x2 after construction, 0x1 after a set and 0x3 after both, and
        // each passes. 0 means nothing changed, and both views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null game leaves the name and icon null, and both nulls are still pushed to the
            // views.
            if (cloudGame != null) {
                // read cloudGame.gameName, gameExtIcon
                cloudGameGameName = cloudGame.getGameName();
                cloudGameGameExtIcon = cloudGame.getGameExtIcon();
            }
            // Runs on every dirty pass, even when the icon value didn't change.
            ImageLoader2.loadPlain(this.gameIcon, cloudGameGameExtIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, cloudGameGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
