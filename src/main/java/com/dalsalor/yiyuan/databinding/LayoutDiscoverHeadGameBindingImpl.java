/*
 * Fills a game cell from a DiscoverGameBean: the icon goes to the RoundImageView, and the name and
 * player count go to two TextViews. All state lives in one dirty-flag word. invalidateAll sets bit
 * 0x1, and setGameInfo sets bit 0x2 and requests a rebind. executeBindings snapshots and clears
 * the word, then rebinds when either bit is on. The typeInfo setter stores its value but sets no
 * bit.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import lib.binding.support.text.TextAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * Binds a discover head card's game cell from gameInfo: its icon, name and player count.
 */
public class LayoutDiscoverHeadGameBindingImpl extends LayoutDiscoverHeadGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five ids fill slots 1 to 5 of the array that mapBindings returns, with slot 0 for
        // the root, which is why the array is sized 6. The constructor casts each slot in this
        // order.
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_people_num, 3);
        sViewsWithIds.put(R.id.tv_source_name, 4);
        sViewsWithIds.put(R.id.tv_game_open_time, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutDiscoverHeadGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDiscoverHeadGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call the flags equal 0x1, so the first executeBindings pass runs with
        // mGameInfo still null and passes null to all three targets.
        invalidateAll();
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
        // Only variable id 40 is accepted, and it is routed to setGameInfo. Any other id leaves
        // the state untouched and returns false.
        if (40 == variableId) {
            setGameInfo((DiscoverGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable DiscoverGameBean gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            // Bit 0x2 marks gameInfo as changed. It is ORed in, so a pending 0x1 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTypeInfo(@Nullable DiscoverTypeBean typeInfo) {
        this.mTypeInfo = typeInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverGameBean game = mGameInfo;
        // The cell shows the game's icon, name and player count.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null game passes null for each value instead of skipping the calls.
            ImageLoader2.loadPlain(this.ivGameIcon, game != null ? game.getGameIcon() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, game != null ? game.getGameName() : null);
            TextAdapter.setTextOrHide(this.tvPeopleNum, game != null ? game.getPlayersNum() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
