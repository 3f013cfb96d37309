/*
 * Wires the game-detail screen's views and six included sub-layouts into one binding, and pushes a
 * single bound game-info value down to them. The constructor maps the inflated hierarchy into a
 * 13-slot array, hands those slots to the base class, registers the included bindings as children
 * and then invalidates everything. Setting the game info marks the one dirty bit and requests a
 * rebind. executeBindings clears the flags, passes the value to the first included binding and
 * then runs each child's pending bindings. Invalidation, pending checks and lifecycle owners are
 * all forwarded to the six children.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of fragment_game_info by id and its included layouts; executeBindings shows the bound values.
 */
public class FragmentGameInfoBindingImpl extends FragmentGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots: 0 is the root, 1 to 5 are the id-mapped views, 6 to 11 are the
        // included bindings and 12 is the view holding the includes. This count must match the 13
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The three arrays are parallel, so the nth layout name goes with the nth slot index and
        // the nth layout resource. For example, layout_game_info_forum lands in slot 10.
        sIncludes.setIncludes(12,
            new String[] {"gameinfo_item", "layout_game_info_online_welfare", "layout_game_info_exclusive_welfare", "layout_game_info_play_evaluate", "layout_game_info_forum", "layout_game_info_bottom_recomm"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {R.layout.gameinfo_item, R.layout.layout_game_info_online_welfare, R.layout.layout_game_info_exclusive_welfare, R.layout.layout_game_info_play_evaluate, R.layout.layout_game_info_forum, R.layout.layout_game_info_bottom_recomm});
        // Views that carry an id but no binding expression are found by id and stored at these
        // slot indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.rv_game_info_banner, 4);
        sViewsWithIds.put(R.id.rv_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, so onFieldChange never has anything to
        // handle. Each cast must match the slot numbers set up in the static block.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[3]
            , (com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalsalor.yiyuan.databinding.GameinfoItemBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding) bindings[8]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding) bindings[10]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding) bindings[11]
            );
        // Registering each included binding as a child lets this binding drive its rebinds through
        // executeBindingsOn.
        setContainedBinding(this.gameInfoItem);
        setContainedBinding(this.includeWelfare);
        setContainedBinding(this.includeExclusiveWelfare);
        setContainedBinding(this.commentLayout);
        setContainedBinding(this.includeForum);
        setContainedBinding(this.relateLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((android.view.View) bindings[12]).setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass the game info down even if
        // setGameInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR resets the flags to the one bit this binding uses,
                // replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        gameInfoItem.invalidateAll();
        includeWelfare.invalidateAll();
        includeExclusiveWelfare.invalidateAll();
        commentLayout.invalidateAll();
        includeForum.invalidateAll();
        relateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either a dirty flag here or pending work in any child counts. The checks stop at the
            // first child that reports work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameInfoItem.hasPendingBindings()) {
            return true;
        }
        if (includeWelfare.hasPendingBindings()) {
            return true;
        }
        if (includeExclusiveWelfare.hasPendingBindings()) {
            return true;
        }
        if (commentLayout.hasPendingBindings()) {
            return true;
        }
        if (includeForum.hasPendingBindings()) {
            return true;
        }
        if (relateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40, the game info, is accepted. Any other id returns false, so the
        // caller knows the value was not taken.
        if (40 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the views are only updated later, in executeBindings.
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameInfoItem.setLifecycleOwner(lifecycleOwner);
        includeWelfare.setLifecycleOwner(lifecycleOwner);
        includeExclusiveWelfare.setLifecycleOwner(lifecycleOwner);
        commentLayout.setLifecycleOwner(lifecycleOwner);
        includeForum.setLifecycleOwner(lifecycleOwner);
        relateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is zero, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a setGameInfo call that lands
            // during this pass sets the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The game info is passed on every pass, whichever flag was set, and only to gameInfoItem.
        // The other five children bind only their own state.
        gameInfoItem.setGameInfo(mGameInfo);
        executeBindingsOn(gameInfoItem);
        executeBindingsOn(includeWelfare);
        executeBindingsOn(includeExclusiveWelfare);
        executeBindingsOn(commentLayout);
        executeBindingsOn(includeForum);
        executeBindingsOn(relateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
