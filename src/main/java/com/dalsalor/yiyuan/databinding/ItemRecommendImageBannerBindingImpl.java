/*
 * Binds one banner entry of a recommendation list onto a card layout. The constructor finds
 * eighteen views through mapBindings. setBannerItem stores the bean and marks the binding dirty,
 * and executeBindings later reads the bean's getters and writes images, text and visibility to the
 * views. State is shared through mDirtyFlags, guarded by synchronized(this): bit 0x1 means a new
 * bean and bit 0x2 means invalidateAll, and either bit refreshes every view on the next pass. No
 * field listeners are registered (local field count 0, onFieldChange always false), so only
 * setBannerItem or invalidateAll triggers a refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemRecommendImageBannerBindingImpl extends ItemRecommendImageBannerBinding {

    /**
     * Null because there are no included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding marker to slots 12–17 of the bindings
     * array; slots 0–11 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_banner_father, 12);
        sViewsWithIds.put(R.id.view_blur, 13);
        sViewsWithIds.put(R.id.game_group, 14);
        sViewsWithIds.put(R.id.iv_exchangeGame, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.ll_game_type_root, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Shown only when the bean's tag list has at least one entry.
     */
    @NonNull
    public final android.view.View mboundView6;
    /**
     * Shown unless stringIsEmpty reports playersNum empty; with a null bean it is still shown,
     * because stringIsEmpty is never called and its flag stays false.
     */
    @NonNull
    public final android.view.View mboundView8;

    /**
     * mapBindings walks the root and fills an 18-slot array (indices 0–17) from the marked views
     * and the sViewsWithIds table, and the three-argument constructor unpacks it.
     */
    public ItemRecommendImageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemRecommendImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position with casts to each view's type, so this index order must
        // match the layout and the base constructor's parameter list; slots 12–17 reach the base
        // class but executeBindings never writes to them.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[16]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.orderLayout.setTag(null);
        this.cardRoot.setTag(null);
        this.bannerView.setTag(null);
        this.ivLabel.setTag(null);
        // These three bound views have no field in the base class, so this class holds them.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.qualityLabel.setTag(null);
        this.tvFirstTag.setTag(null);
        this.tvSecondTag.setTag(null);
        this.tvThirdTag.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Queues the first bind so the views get their null-bean defaults even if setBannerItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 rather than OR-ing it drops a pending 0x1, and nothing is lost because
        // executeBindings treats both bits of 0x3 alike.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 207 is the id that setBannerItem also notifies; any other id is ignored and reported as
        // false.
        if (207 == variableId) {
            setBannerItem((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem) {
        // Storing the bean does not touch the views; bit 0x1 plus requestRebind schedules
        // executeBindings to read it.
        this.bannerItem = bannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so no field change ever needs
        // handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setBannerItem arriving mid-bind
        // raises a fresh bit and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used for a null bean: null strings and lists, 0 for ints, false for flags and a
        // null isShowScore.
        java.lang.String bannerItemGameNamePrefix = null;
        int bannerItemIsOfficial = 0;
        int bannerItemGameTagShow = 0;
        java.lang.String bannerItemLabelBigIcon = null;
        java.util.List<java.lang.String> bannerItemTagList = null;
        java.lang.String bannerItemShowScore = null;
        boolean bannerItemHasChoicenessTagIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore = false;
        boolean bannerItemIsOfficial1 = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> bannerItemGameTagList = null;
        java.lang.String bannerItemPlayersNum = null;
        java.lang.String bannerItemChoicenessTagIcon = null;
        java.lang.String bannerItemVersionLimitImage = null;
        java.lang.Boolean bannerItemIsShowScore1 = null;
        boolean bannerItemGameTagShow1 = false;
        boolean bannerItemStringIsEmptyBannerItemPlayersNum = false;
        int bannerItemTagListSize = 0;
        boolean bannerItemTagListSize1 = false;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem = this.bannerItem;

        // Either bit leads to the same full read; for example, after setBannerItem the snapshot is
        // 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean no getter runs. Afterwards, any nonzero isOfficial (such as 2)
                // counts as official, only gameTagShow exactly 1 shows orderLayout (2 hides it),
                // and a null isShowScore unboxes to false.
                if (bannerItem != null) {
                    // read bannerItem.gameNamePrefix
                    bannerItemGameNamePrefix = bannerItem.getGameNamePrefix();
                    // read bannerItem.isOfficial
                    bannerItemIsOfficial = bannerItem.isOfficial();
                    // read bannerItem.gameTagShow
                    bannerItemGameTagShow = bannerItem.getGameTagShow();
                    // read bannerItem.labelBigIcon
                    bannerItemLabelBigIcon = bannerItem.getLabelBigIcon();
                    // read bannerItem.tagList
                    bannerItemTagList = bannerItem.getTagList();
                    // read bannerItem.showScore
                    bannerItemShowScore = bannerItem.getShowScore();
                    // read bannerItem.hasChoicenessTagIcon()
                    bannerItemHasChoicenessTagIcon = bannerItem.hasChoicenessTagIcon();
                    // read bannerItem.isShowScore
                    bannerItemIsShowScore1 = bannerItem.isShowScore();
                    // read bannerItem.playersNum
                    bannerItemPlayersNum = bannerItem.getPlayersNum();
                    // read bannerItem.gameTagList
                    bannerItemGameTagList = bannerItem.getGameTagList();
                    // read bannerItem.versionLimitImage
                    bannerItemVersionLimitImage = bannerItem.getVersionLimitImage();
                    // read bannerItem.choicenessTagIcon
                    bannerItemChoicenessTagIcon = bannerItem.getChoicenessTagIcon();
                }
                // read bannerItem.isOfficial != 0
                bannerItemIsOfficial1 = bannerItemIsOfficial != 0;
                // read bannerItem.gameTagShow == 1
                bannerItemGameTagShow1 = bannerItemGameTagShow == 1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(bannerItem.isShowScore)
                androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore = androidx.databinding.ViewDataBinding.safeUnbox(bannerItemIsShowScore1);
                // Called only for a non-null bean.
                if (bannerItem != null) {
                    // read bannerItem.stringIsEmpty(bannerItem.playersNum)
                    bannerItemStringIsEmptyBannerItemPlayersNum = bannerItem.stringIsEmpty(bannerItemPlayersNum);
                }
                // A null list counts as size 0, so null and empty lists both hide mboundView6; a
                // list of 3 gives 3 > 0 and shows it.
                if (bannerItemTagList != null) {
                    // read bannerItem.tagList.size()
                    bannerItemTagListSize = bannerItemTagList.size();
                }
                // read bannerItem.tagList.size() > 0
                bannerItemTagListSize1 = bannerItemTagListSize > 0;
        }

        // With a null bean this block clears the text, loads null URLs and hides orderLayout,
        // ivLabel, mboundView2, mboundView6, qualityLabel and tvSecondTag.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewVisibilityHelper.setVisible(this.orderLayout, bannerItemGameTagShow1);
            // The game tag list is bound whatever visibility the line above set.
            TagListAdapter.setTags(this.orderLayout, bannerItemGameTagList, 2, false);
            // bannerView shows ic_loading_placeholder while versionLimitImage loads. mboundView2 gets
            // no placeholder.
            ImageLoader2.loadPlain(this.bannerView, bannerItemVersionLimitImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerView.getContext(), R.drawable.ic_loading_placeholder));
            // ivLabel and tvSecondTag share the unboxed isShowScore flag, so the score text and
            // its label appear together.
            ViewVisibilityHelper.setVisible(this.ivLabel, androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore);
            // Visibility comes from isOfficial while the image comes from labelBigIcon; the two
            // values are read independently.
            ViewVisibilityHelper.setVisible(this.mboundView2, bannerItemIsOfficial1);
            ImageLoader2.loadPlain(this.mboundView2, bannerItemLabelBigIcon, null);
            ViewVisibilityHelper.setVisible(this.mboundView6, bannerItemTagListSize1);
            ViewVisibilityHelper.setVisible(this.mboundView8, !bannerItemStringIsEmptyBannerItemPlayersNum);
            // The icon URL is set before visibility, which comes from the separate
            // hasChoicenessTagIcon check.
            this.qualityLabel.setUrlImage(bannerItemChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.qualityLabel, bannerItemHasChoicenessTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstTag, bannerItemGameNamePrefix);
            ViewVisibilityHelper.setVisible(this.tvSecondTag, androidxDatabindingViewDataBindingSafeUnboxBannerItemIsShowScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTag, bannerItemShowScore);
            // tvThirdTag gets the whole tag list through bindTags, and tvTitle gets playersNum
            // through bindText.
            ViewVisibilityHelper.bindTags(this.tvThirdTag, bannerItemTagList);
            ViewVisibilityHelper.bindText(this.tvTitle, bannerItemPlayersNum);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
