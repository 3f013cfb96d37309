package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.yiyuan.R;

/**
 * Binds the game info page, whose root LinearLayout holds six included sub-layouts, each with its
 * own child binding that this class drives.
 */
public class FragmentGameInfoBindingImpl extends FragmentGameInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all: 0 is frameRoot, 1 the LinearLayout that hosts the includes, 2–7
        // the six includes, and 8–12 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"gameinfo_item", "layout_game_info_exclusive_welfare", "layout_game_info_online_welfare", "layout_game_info_play_evaluate", "layout_game_info_forum", "layout_game_info_bottom_recomm"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.gameinfo_item, R.layout.layout_game_info_exclusive_welfare,
                R.layout.layout_game_info_online_welfare, R.layout.layout_game_info_play_evaluate,
                R.layout.layout_game_info_forum, R.layout.layout_game_info_bottom_recomm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.view_banner_bg, 9);
        sViewsWithIds.put(R.id.rv_game_info_banner, 10);
        sViewsWithIds.put(R.id.rv_indicator, 11);
        sViewsWithIds.put(R.id.fragmentHeader, 12);
    }
    @NonNull
    public final android.widget.FrameLayout frameRoot;

    public FragmentGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay 13, matching sIncludes and the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per included binding, numbered 0–5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding) bindings[3]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.GameinfoItemBinding) bindings[2]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Registers this binding as the container of each include, so their changes reach
        // onFieldChange.
        setContainedBinding(this.exclusiveWelfare);
        setContainedBinding(this.forum);
        setContainedBinding(this.bottomRecomm);
        setContainedBinding(this.gameInfoItem);
        setContainedBinding(this.onlineWelfare);
        setContainedBinding(this.playEvaluate);
        // Clearing the binding tags marks these views as already mapped.
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) means rebind everything; it falls inside the 0xc0 mask, so
                // setGameInfo runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so a full rebind covers every include.
        gameInfoItem.invalidateAll();
        forum.invalidateAll();
        onlineWelfare.invalidateAll();
        playEvaluate.invalidateAll();
        bottomRecomm.invalidateAll();
        exclusiveWelfare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any include still has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameInfoItem.hasPendingBindings()) {
            return true;
        }
        if (forum.hasPendingBindings()) {
            return true;
        }
        if (onlineWelfare.hasPendingBindings()) {
            return true;
        }
        if (playEvaluate.hasPendingBindings()) {
            return true;
        }
        if (bottomRecomm.hasPendingBindings()) {
            return true;
        }
        if (exclusiveWelfare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the id of the data variable, the same id sent by notifyPropertyChanged; other ids
        // are rejected with false.
        if (37 == variableId) {
            setData((GameInfoResult.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable GameInfoResult.DataBean Data) {
        // No null check: a null value is passed on to setGameInfo.
        this.mData = Data;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameInfoItem.setLifecycleOwner(lifecycleOwner);
        forum.setLifecycleOwner(lifecycleOwner);
        onlineWelfare.setLifecycleOwner(lifecycleOwner);
        playEvaluate.setLifecycleOwner(lifecycleOwner);
        bottomRecomm.setLifecycleOwner(lifecycleOwner);
        exclusiveWelfare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits in order: 0→0x1 through 5→0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineWelfare((com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding) object, fieldId);
            case 1 :
                return onChangeForum((com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding) object, fieldId);
            case 2 :
                return onChangePlayEvaluate((com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding) object, fieldId);
            case 3 :
                return onChangeExclusiveWelfare((com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding) object, fieldId);
            case 4 :
                return onChangeBottomRecomm((com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding) object, fieldId);
            case 5 :
                return onChangeGameInfoItem((com.dalsalor.yiyuan.databinding.GameinfoItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOnlineWelfare(com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBinding OnlineWelfare, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeForum(com.dalsalor.yiyuan.databinding.LayoutGameInfoForumBinding Forum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayEvaluate(com.dalsalor.yiyuan.databinding.LayoutGameInfoPlayEvaluateBinding PlayEvaluate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExclusiveWelfare(com.dalsalor.yiyuan.databinding.LayoutGameInfoExclusiveWelfareBinding ExclusiveWelfare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomRecomm(com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBinding BottomRecomm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameInfoItem(com.dalsalor.yiyuan.databinding.GameinfoItemBinding GameInfoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during binding sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean data = mData;
        // 0xc0 = 0x40 (data set) | 0x80 (full rebind); dirty bits from the includes alone do not
        // push data again.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.gameInfoItem.setGameInfo(data);
        }
        // Each include executes its own pending bindings on every pass, whatever the flags.
        executeBindingsOn(gameInfoItem);
        executeBindingsOn(forum);
        executeBindingsOn(onlineWelfare);
        executeBindingsOn(playEvaluate);
        executeBindingsOn(bottomRecomm);
        executeBindingsOn(exclusiveWelfare);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlineWelfare
        flag 1 (0x2L): forum
        flag 2 (0x4L): playEvaluate
        flag 3 (0x8L): exclusiveWelfare
        flag 4 (0x10L): bottomRecomm
        flag 5 (0x20L): gameInfoItem
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
