/*
 * Binds one banner entry (a BannerListBean) to a card: setBannerBean stores the bean, marks it
 * dirty and asks for a rebind, and executeBindings later reads the bean's fields once and pushes
 * them into the text, image, label and visibility adapters. Dirty bit 0x1 means the bean changed
 * and 0x2 means everything was invalidated, so executeBindings does its work when either is set
 * (mask 0x3). mDirtyFlags is shared between the setters and the binding pass and is only touched
 * while synchronized on this.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemRecommendVideoNewBannerBindingImpl extends ItemRecommendVideoNewBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound values and take slots 8 to 10, so the count of
        // 11 passed to mapBindings covers indexes 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner_father, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    /**
     * mboundView1 is the container whose visibility follows hasTitle, and mboundView2 shows the
     * title text.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemRecommendVideoNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array that the constructor below
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendVideoNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order; slot
        // 0 is the root CardView and slot 10 the game group.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[9]
            );
        // Clears the layout tags that were used to find these views during mapping.
        this.cardView.setTag(null);
        this.tvGameNameSuffix.setTag(null);
        this.tvTags.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.gameIcon.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Running invalidateAll last ensures the first pass runs even while no bean is set, so the
        // views start from default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 already makes every binding
                // in executeBindings run.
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
        // 207 is the variable id for the banner bean; any other id returns false so the caller
        // knows this layout has no such variable.
        if (207 == variableId) {
            setBannerBean((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerBean(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerListBean) {
        // The field is written before the dirty bit, so the pass triggered by requestRebind reads
        // the new bean.
        this.mBannerBean = bannerListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter called during this pass sets a fresh bit for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title=null;
        java.lang.String gameNameSuffix=null;
        java.lang.String gameicon=null;
        int type=0;
        boolean isNotTypeOne=false;
        com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerBean = this.mBannerBean;
        java.lang.String gameNamePrefix=null;
        boolean hasChoicenessTagIcon=false;
        java.lang.String choicenessTagIcon=null;
        java.util.List<java.lang.String> tagList=null;
        boolean hasTitle=false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null bean every value keeps its default: strings and list null, type
                    // 0, booleans false.
                    if (bannerBean != null) {
                        // read bannerBean.title
                        title = bannerBean.getTitle();
                        // read bannerBean.gameNameSuffix
                        gameNameSuffix = bannerBean.getGameNameSuffix();
                        // read bannerBean.hasChoicenessTagIcon()
                        hasChoicenessTagIcon = bannerBean.hasChoicenessTagIcon();
                        // read bannerBean.gameicon
                        gameicon = bannerBean.getGameicon();
                        // read bannerBean.type
                        type = bannerBean.getType();
                        // read bannerBean.gameNamePrefix
                        gameNamePrefix = bannerBean.getGameNamePrefix();
                        // read bannerBean.choicenessTagIcon
                        choicenessTagIcon = bannerBean.getChoicenessTagIcon();
                        // read bannerBean.tagList
                        tagList = bannerBean.getTagList();
                    }


                if((dirtyFlags & 0x3L) != 0) {

                        // hasTitle first holds the bean's empty-check result and is then inverted;
                        // with a null bean it stays false here and the inversion makes it true, so
                        // mboundView1 is shown.
                        if(bannerBean != null) {
                            // read bannerBean.stringIsEmpty(title)
                            hasTitle = bannerBean.stringIsEmpty(title);
                        }
                        // game info is shown for every type other than 1
                        isNotTypeOne = type != 1;
                        // read !hasTitle ? true : false
                        hasTitle = !hasTitle;
                }
        }
        // Example: type 1 hides tvTags, gameIcon and tvGameName; any other type, including the 0
        // left by a null bean, shows them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.setTextOrHide(this.tvGameNameSuffix, gameNameSuffix);
            ViewVisibilityHelper.setVisible(this.tvTags, isNotTypeOne);
            // Visibility is set before the tags are bound, and both use the same view.
            ViewVisibilityHelper.bindTags(this.tvTags, tagList);
            ViewVisibilityHelper.setVisible(this.mboundView1, hasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            ViewVisibilityHelper.setVisible(this.gameIcon, isNotTypeOne);
            ImageLoader2.loadPlain(this.gameIcon, gameicon, null);
            // The label receives its image URL even when hasChoicenessTagIcon then hides it.
            this.qualityGameLabel.setUrlImage(choicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.qualityGameLabel, hasChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.tvGameName, isNotTypeOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameNamePrefix);

        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
