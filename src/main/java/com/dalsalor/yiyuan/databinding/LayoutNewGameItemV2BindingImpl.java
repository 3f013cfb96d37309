/*
 * Fills a game item card from one NewGameDetailBean. It shows an icon, then either a cover image
 * or a player view depending on the background type, an optional horn image, and a description
 * only when it is non-empty. It also sets a label and a marquee name prefix. setGameDetail stores
 * the bean, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock, reads each needed getter once, derives four visibility flags and writes
 * all the bound views in one pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.TagViewKt;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import tsch.stech.qtech.case_.z.ImageLoader2;
import com.dalsalor.yiyuan.custom.RoundedDashView;
import com.dalsalor.yiyuan.custom.boutique_label.BoutiqueLabel;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import lib.binding.support.adapter.ViewAdapter;
import com.norteria.yiyuan.R;

public class LayoutNewGameItemV2BindingImpl extends LayoutNewGameItemV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with ids but no binding expressions take slots 8 to 13. The root is slot 0 and
        // the seven bound views are slots 1 to 7, so mapBindings allocates 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_media, 8);
        sViewsWithIds.put(R.id.layout_game_info, 9);
        sViewsWithIds.put(R.id.tv_game_tag, 10);
        sViewsWithIds.put(R.id.tv_activity_tag, 11);
        sViewsWithIds.put(R.id.layout_description, 12);
        sViewsWithIds.put(R.id.view_guide_game_line, 13);
    }
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView7;

    public LayoutNewGameItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutNewGameItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter list, not the field order: slot 6 goes to
        // imageView and slot 12 goes to descLayout.
        super(bindingComponent, root, 0
            , (YiYuanPlayerView) bindings[2]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (BoutiqueLabel) bindings[5]
            , (TextView) bindings[11]
            , (AlwaysMarqueeTextView) bindings[4]
            , (TextView) bindings[10]
            , (RoundedDashView) bindings[13]
            );
        // Tags are reset only on the bound views in slots 0 to 7.
        this.playerView.setTag(null);
        this.roundImageView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.boutiqueLabel.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(root);
        // Because mDirtyFlags is an instance field initializer, it has already run by this point,
        // so invalidateAll's value is the one that stays.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 checks in executeBindings, so the first pass binds
                // every view with whatever bean is present, or with null and false values if there
                // is none.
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
        // 40 matches the id that setGameDetail passes to notifyPropertyChanged; any other id
        // returns false.
        if (40 == variableId) {
            setGameDetail((NewGameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable NewGameDetailBean GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // Bit 0 marks the bean as changed, and the OR keeps a pending bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a setGameDetail call during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecomTopResult.LabelBean gameDetailWelfareTypeContent = null;
        String gameDetailRoundImage = null;
        String gameDetailShowImg = null;
        String gameDetailHornImg = null;
        // The field is read once, so the whole pass uses one bean reference even if setGameDetail
        // replaces it meanwhile.
        NewGameDetailBean gameDetail = mGameDetail;
        String gameDetailGameNamePrefix = null;
        String gameDetailDesc = null;
        int gameDetailBackgroundType = 0;
        boolean showPlayer = false;
        boolean showCover = false;
        boolean showHorn = false;
        boolean showDesc = false;

        // Both known bits fall within 0x3, so this test is true on every pass that follows a
        // setter or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves every local at its default: background type 0 shows the
                // cover, and the horn and the description are hidden.
                if (gameDetail != null) {
                    gameDetailShowImg = gameDetail.getShowImg();
                    gameDetailWelfareTypeContent = gameDetail.getWelfareTypeContent();
                    gameDetailGameNamePrefix = gameDetail.getGameNamePrefix();
                    gameDetailBackgroundType = gameDetail.getBackgroundType();
                    gameDetailHornImg = gameDetail.getHornImg();
                    gameDetailDesc = gameDetail.getDesc();
                    gameDetailRoundImage = gameDetail.getGameIcon();
                }

                // background type 1 shows the player, any other type shows the cover image
                showCover = gameDetailBackgroundType != 1;
                showPlayer = gameDetailBackgroundType == 1;
                // TextUtils.isEmpty is true for both null and zero-length strings, so either one
                // hides the matching view.
                showHorn = !TextUtils.isEmpty(gameDetailHornImg);
                showDesc = !TextUtils.isEmpty(gameDetailDesc);
        }
        // Both images are loaded even when hidden: the horn and cover URLs go to
        // ImageLoader2.loadPlain whatever showHorn and showCover are.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setVisible(this.playerView, showPlayer);
            // The icon has no visibility flag; it is loaded with a null third argument, like the
            // other images.
            ImageLoader2.loadPlain(this.roundImageView, gameDetailRoundImage, null);
            ViewAdapter.setVisible(this.imageView, showHorn);
            ImageLoader2.loadPlain(this.imageView, gameDetailHornImg, null);
            ViewAdapter.setVisible(this.mboundView1, showCover);
            ImageLoader2.loadPlain(this.mboundView1, gameDetailShowImg, null);
            // The text is set before the visibility, and a null description is passed to setText
            // unchanged.
            TextViewBindingAdapter.setText(this.mboundView7, gameDetailDesc);
            ViewAdapter.setVisible(this.mboundView7, showDesc);
            // bindLabel receives the bean's welfare label, which is null when no bean is set.
            TagViewKt.bindLabel(this.boutiqueLabel, gameDetailWelfareTypeContent);
            TextViewBindingAdapter.setText(this.marqueeText, gameDetailGameNamePrefix);
        }
    }
    // bit 0: game detail, bit 1: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
