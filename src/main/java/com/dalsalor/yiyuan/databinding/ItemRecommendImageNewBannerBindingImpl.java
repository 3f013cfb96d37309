/*
 * Binds a banner bean onto the new-style banner card. mapBindings fills eleven view slots,
 * setBannerItem stores the bean and marks the binding dirty, and executeBindings reads the getters
 * and writes images, text and visibility. mDirtyFlags, guarded by synchronized(this), holds bit
 * 0x1 for a new bean and bit 0x2 for invalidateAll, and either bit triggers a full refresh. Bean
 * type 1 hides the type label, the game icon and tvOne together; any other type, including 0 from
 * a null bean, shows them.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemRecommendImageNewBannerBindingImpl extends ItemRecommendImageNewBannerBinding {

    /**
     * No included layouts, so no child bindings are built.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rl_banner_father and game_group are found by id, in slots 9 and 10; slots 0–8 hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_banner_father, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * mboundView3 receives the title text, and mboundView2 is shown or hidden from the same title.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * mapBindings returns an 11-slot array (indices 0–10) that the three-argument constructor
     * unpacks.
     */
    public ItemRecommendImageNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendImageNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: cardRoot 0, gameGroup 10,
        // gameNameSuffixText 6, ivGameImage 1, ivType 7, ivGameIcon 4, qualityLabel 8,
        // rlBannerFather 9, tvOne 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared after mapBindings has used them to find each view.
        this.cardRoot.setTag(null);
        this.gameNameSuffixText.setTag(null);
        this.ivGameImage.setTag(null);
        this.ivType.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ivGameIcon.setTag(null);
        this.qualityLabel.setTag(null);
        this.tvOne.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views get defaults even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which loses nothing because both bits lead to
                // the same refresh.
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
        // Only id 207, the one setBannerItem notifies, is accepted; other ids return false.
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
        this.bannerItem = bannerItem;
        synchronized(this) {
            // Bit 0x1 plus requestRebind schedules executeBindings to read the new bean rather
            // than updating the views now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class received a local field count of 0, so no field changes arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a bean set during binding raises a new
        // bit and another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerItemGameNamePrefix = null;
        java.lang.String bannerItemImages = null;
        java.util.List<java.lang.String> bannerItemTagList = null;
        boolean bannerItemTypeNot1 = false;
        int bannerItemType = 0;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem = this.bannerItem;
        java.lang.String bannerItemChoicenessTagIcon = null;
        java.lang.String bannerItemGameicon = null;
        boolean bannerItemHasChoicenessTagIcon = false;
        java.lang.String bannerItemTitle = null;
        java.lang.String bannerItemGameNameSuffix = null;
        boolean bannerItemStringIsEmptyBannerItemTitle = false;

        // Runs for either bit in 0x3; for example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null bean no getter runs: strings stay null, type stays 0, and the
                // stringIsEmpty flag stays false, so mboundView2 remains visible.
                if (bannerItem != null) {
                    // read bannerItem.gameNamePrefix
                    bannerItemGameNamePrefix = bannerItem.getGameNamePrefix();
                    // read bannerItem.images
                    bannerItemImages = bannerItem.getImages();
                    // read bannerItem.tagList
                    bannerItemTagList = bannerItem.getTagList();
                    // read bannerItem.type
                    bannerItemType = bannerItem.getType();
                    // read bannerItem.choicenessTagIcon
                    bannerItemChoicenessTagIcon = bannerItem.getChoicenessTagIcon();
                    // read bannerItem.gameicon
                    bannerItemGameicon = bannerItem.getGameicon();
                    // read bannerItem.hasChoicenessTagIcon()
                    bannerItemHasChoicenessTagIcon = bannerItem.hasChoicenessTagIcon();
                    // read bannerItem.title
                    bannerItemTitle = bannerItem.getTitle();
                    // read bannerItem.gameNameSuffix
                    bannerItemGameNameSuffix = bannerItem.getGameNameSuffix();
                    // read bannerItem.stringIsEmpty(bannerItem.title)
                    bannerItemStringIsEmptyBannerItemTitle = bannerItem.stringIsEmpty(bannerItemTitle);
                }
                // read bannerItem.type != 1
                bannerItemTypeNot1 = bannerItemType != 1;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.bindText(this.gameNameSuffixText, bannerItemGameNameSuffix);
            // ivGameImage shows ic_loading_placeholder while the images URL loads; ivGameIcon
            // below gets no placeholder.
            ImageLoader2.loadPlain(this.ivGameImage, bannerItemImages, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivGameImage.getContext(), R.drawable.ic_loading_placeholder));
            // setVisible runs before bindTags on the same TextView, so bindTags acts on it last.
            // ivGameIcon and tvOne share this type flag; for example, type 2 shows all three.
            ViewVisibilityHelper.setVisible(this.ivType, bannerItemTypeNot1);
            ViewVisibilityHelper.bindTags(this.ivType, bannerItemTagList);
            ViewVisibilityHelper.setVisible(this.mboundView2, !bannerItemStringIsEmptyBannerItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bannerItemTitle);
            ViewVisibilityHelper.setVisible(this.ivGameIcon, bannerItemTypeNot1);
            ImageLoader2.loadPlain(this.ivGameIcon, bannerItemGameicon, null);
            this.qualityLabel.setUrlImage(bannerItemChoicenessTagIcon);
            // The icon URL is always passed; only hasChoicenessTagIcon decides whether the label
            // is shown.
            ViewVisibilityHelper.setVisible(this.qualityLabel, bannerItemHasChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.tvOne, bannerItemTypeNot1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOne, bannerItemGameNamePrefix);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
