/*
 * mapBindings fills five slots: the ConstraintLayout root at 0, the three views bound by position
 * at 1 to 3, and iv_close, listed in sViewsWithIds, at 4. A single flag bit, 0x1, is set both by
 * invalidateAll and by setPlayingGame. executeBindings consumes that bit in one pass: it sends the
 * PlayingH5GameBean's icon to ImageLoader2.loadPlain and writes its texts into the two TextViews.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * Binds the running game onto its row: the icon, the name and, once known, the sub-account name (hidden while
 * empty). The close icon is only mapped.
 */
public class ItemPlayingH5GameBindingImpl extends ItemPlayingH5GameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 matches the bindings[4] cast that the constructor passes to the base class as
        // ivClose.
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemPlayingH5GameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one more than the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlayingH5GameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            );
        // Each bound view's tag is cleared once it is held in a field, so the binding markers do
        // not stay on the views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll and setPlayingGame share bit 0x1, so a pass cannot tell a full
                // refresh from a new game, and both do the same work.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setPlayingGame(@Nullable Object playingGame) {
        // Stored before the flag is raised, so the scheduled pass reads the new game.
        this.mPlayingGame = playingGame;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Returns before touching any view when no flag was set or when the value is not a
        // PlayingH5GameBean, null included; the flags are already cleared by then, so the views
        // keep what they last showed.
        if ((dirtyFlags & 0x1L) == 0 || !(mPlayingGame instanceof PlayingH5GameBean)) return;
        PlayingH5GameBean game = (PlayingH5GameBean) mPlayingGame;
        ImageLoader2.loadPlain(this.mboundView1, game.getGameIcon(), null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, game.getGameName());
        // The text is a fixed prefix followed by getTrumpetName(); an empty name leaves only the
        // prefix, which the next line hides.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "小号：" + game.getTrumpetName());
        // GONE rather than INVISIBLE, so the line gives up its space in the row when
        // getTrumpetName() is empty.
        this.mboundView3.setVisibility(game.getTrumpetName().isEmpty() ? View.GONE : View.VISIBLE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
