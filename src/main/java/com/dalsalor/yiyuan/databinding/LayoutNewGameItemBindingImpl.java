/*
 * Concrete binding for the new-game item that shows either a video player or a static background
 * image depending on the detail bean, plus an optional horn image, and passes the same bean to the
 * nested game-info binding. setGameDetail stores the bean and sets dirty bit 0x2, invalidateAll
 * sets 0x4, and a change reported by the include sets 0x1. executeBindings snapshots and clears
 * these bits under the lock and refreshes the views only when bit 0x2 or 0x4 is set. Every pass
 * then finishes by running the include's own bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class LayoutNewGameItemBindingImpl extends LayoutNewGameItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots. This entry says that the view at slot 1, the inner layout,
        // contains layout_game_info_include, and that the include's binding lands in slot 5 of the
        // array mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_game_info_include"},
            new int[] {5},
            new int[] {R.layout.layout_game_info_include});
        sViewsWithIds = new android.util.SparseIntArray();
        // round_view and bottom_height_view take slots 6 and 7, which the constructor hands to
        // roundView and bottomHeightView.
        sViewsWithIds.put(R.id.round_view, 6);
        sViewsWithIds.put(R.id.bottom_height_view, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout innerLayout;
    @NonNull
    public final android.widget.ImageView backgroundImageView;

    public LayoutNewGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutNewGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, matching the single id 0 that
        // onFieldChange handles for the include. Slots 7, 3, 5, 4 and 6 become bottomHeightView,
        // playerView, gameInfoInclude, hornImageView and roundView.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView) bindings[3]
            , (com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.dalsalor.yiyuan.custom.card.RadiusCardView) bindings[6]
            );
        this.playerView.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.gameInfoInclude);
        this.hornImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.backgroundImageView = (android.widget.ImageView) bindings[2];
        this.backgroundImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than or-ing it replaces the all-ones starting value. Since
                // 0x4 falls inside the 0x6 mask in executeBindings, the next pass refreshes every
                // view even when no detail has been set.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own bindings rerun in the next pass.
        gameInfoInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the nested one.
        if (gameInfoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted, and its value is cast to NewGameDetailBean, so an
        // object of another type throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (38 == variableId) {
            setGameDetail((com.dalsalor.yiyuan.bean.game.NewGameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // Or-ing keeps bits already pending. notifyPropertyChanged then tells observers of
            // this binding that the detail changed, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include on the same lifecycle owner as its parent.
        gameInfoInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameInfoInclude((com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameInfoInclude(com.dalsalor.yiyuan.databinding.LayoutGameInfoIncludeBinding GameInfoInclude, int fieldId) {
        // Only field id 0 sets bit 0x1. Because executeBindings masks with 0x6, a flag of 0x1
        // alone skips the view updates and leaves only executeBindingsOn(gameInfoInclude) to act.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the pass marks
            // fresh bits for a later pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameDetailShowImg = null;
        boolean boolGoneGameDetailBackgroundTyp = false;
        com.dalsalor.yiyuan.bean.game.NewGameDetailBean gameDetail = mGameDetail;
        java.lang.String gameDetailHornImg = null;
        boolean gameDetailBackgroundTypeEqualsConst01 = false;
        boolean boolGoneGameDetailBackgroundType = false;
        int gameDetailBackgroundType = 0;

        // Example: after setGameDetail alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // bean is read. After a lone include change the flags are 0x1, and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null detail the strings stay null and backgroundType stays 0, which
                // counts as not equal to 1.
                if (gameDetail != null) {
                    // read gameDetail.showImg
                    gameDetailShowImg = gameDetail.getShowImg();
                    // read gameDetail.backgroundType
                    gameDetailBackgroundType = gameDetail.getBackgroundType();
                    // read gameDetail.hornImg
                    gameDetailHornImg = gameDetail.getHornImg();
                }


                // read (gameDetail.backgroundType) != (1)
                boolGoneGameDetailBackgroundTyp = (gameDetailBackgroundType) != (1);
                // read (gameDetail.backgroundType) == (1)
                boolGoneGameDetailBackgroundType = (gameDetailBackgroundType) == (1);
                // read !TextUtils.isEmpty(gameDetail.hornImg)
                gameDetailBackgroundTypeEqualsConst01 = !android.text.TextUtils.isEmpty(gameDetailHornImg);
        }
        // Worked case: backgroundType 1 gives setVisible true for playerView and false for
        // backgroundImageView, while backgroundType 2, or a null bean, gives the reverse.
        // hornImageView gets true only when hornImg is neither null nor empty, as
        // TextUtils.isEmpty decides.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView viewGameDetailGoneGameDetailView0 = this.playerView;
            ViewVisibilityHelper.setVisible(viewGameDetailGoneGameDetailView0, boolGoneGameDetailBackgroundType);
            // The include receives the same bean, including null, each time this block runs.
            this.gameInfoInclude.setGameDetail(gameDetail);
            android.widget.ImageView viewGameDetailBackgroundTypeEqualsConst0Viewhornev = this.hornImageView;
            ViewVisibilityHelper.setVisible(viewGameDetailBackgroundTypeEqualsConst0Viewhornev, gameDetailBackgroundTypeEqualsConst01);
            ImageLoader2.loadPlain(viewGameDetailBackgroundTypeEqualsConst0Viewhornev, gameDetailHornImg, null);
            android.widget.ImageView viewGameDetailGoneGameDetailView2 = this.backgroundImageView;
            ViewVisibilityHelper.setVisible(viewGameDetailGoneGameDetailView2, boolGoneGameDetailBackgroundTyp);
            ImageLoader2.loadPlain(viewGameDetailGoneGameDetailView2, gameDetailShowImg, null);
        }
        // This runs regardless of the flags, so the include's bindings execute even when this
        // binding's own views were not touched.
        executeBindingsOn(gameInfoInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInfoInclude
        flag 1 (0x2L): gameDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
