/*
 * Binds the community screen's layout to six variables: a top-config bean, two visibility flags
 * and three image URLs for the included admin avatars. Each setter stores its value and sets its
 * own bit in mDirtyFlags under the object's lock. It then notifies the property id and asks for a
 * rebind. executeBindings takes and clears the bits, then updates only the views whose mask
 * overlaps them. Bit 512, set by invalidateAll, is part of every mask, so a full invalidation
 * refreshes every bound view. The three included admin bindings share this binding's lifecycle
 * owner, invalidation and pending checks, and are executed at the end of each pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.CatHorScrollConstraintLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ActNimChartCommunityBindingImpl extends ActNimChartCommunityBinding {

    /**
     * Tells mapBindings that the view at slot 2 holds three image_forum_admin includes, placed at
     * slots 11, 12 and 13.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no expression to fixed slots in the bindings array; these slots
     * run from 14 to 34.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per change source: 1, 2 and 4 for the three admin includes, 8 tip text, 16 loading,
     * 32 top config, 64 top-config visibility, 128 first admin image, 256 subtitle, and 512 for a
     * full invalidation.
     */
    public long mDirtyFlags;

    @NonNull
    public final CatHorScrollConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final ImageView mboundView10;

    static {
        // 35 is the total slot count, the same size the constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(35);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"image_forum_admin", "image_forum_admin", "image_forum_admin"}, new int[]{11, 12, 13}, new int[]{R.layout.image_forum_admin, R.layout.image_forum_admin, R.layout.image_forum_admin});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refresh, 14);
        // Slots 33 and 34 come after all the others and are the last two arguments of the parent
        // constructor.
        sparseIntArray.put(R.id.name_text, 33);
        sparseIntArray.put(R.id.ll_circle_admin, 34);
        sparseIntArray.put(R.id.appbar, 15);
        sparseIntArray.put(R.id.toolbar, 16);
        sparseIntArray.put(R.id.cl_top_bottom_info, 17);
        sparseIntArray.put(R.id.fl_follow, 18);
        sparseIntArray.put(R.id.tv_follow, 19);
        sparseIntArray.put(R.id.fl_search, 20);
        sparseIntArray.put(R.id.rv_top_list, 21);
        sparseIntArray.put(R.id.view_indicator, 22);
        sparseIntArray.put(R.id.rv_ad, 23);
        sparseIntArray.put(R.id.v_bottom_space, 24);
        sparseIntArray.put(R.id.tl, 25);
        sparseIntArray.put(R.id.tabLayout, 26);
        sparseIntArray.put(R.id.fl_selected_type, 27);
        sparseIntArray.put(R.id.tv_selected_type, 28);
        sparseIntArray.put(R.id.vp, 29);
        sparseIntArray.put(R.id.ll_bottom_nav, 30);
        sparseIntArray.put(R.id.iv_article_refresh, 31);
        sparseIntArray.put(R.id.iv_article_publish, 32);
    }

    public ActNimChartCommunityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Finds every bound and id-carrying view under the root in one pass, then hands the
        // resulting array to the array-taking constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setTitle(@Nullable String tipText) {
        // This setter stores into mTipText, which drives adminThree, not adminOne. adminOne is
        // driven by setAdminOneImage.
        this.mTipText = tipText;
        // Bit 8 falls only in mask 520, so the next pass recomputes just the third include's URL
        // and visibility.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Observers of id 55, the id setVariable routes here, are told of the change;
        // requestRebind schedules executeBindings rather than running it at once.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setTipText(@Nullable String tipText) {
        // Both names write the same field and set the same bit 8.
        setTitle(tipText);
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setShowTopConfig(boolean showTopConfig) {
        // Same effect as setTopVisible: field, bit 64 and notification id 135.
        setTopVisible(showTopConfig);
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setTopVisible(boolean showTopConfig) {
        this.mShowTopConfig = showTopConfig;
        synchronized (this) {
            // Bit 64 is in mask 592, so a change here recomputes the card's visibility from both
            // this flag and the loading flag.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setTopConfig(@Nullable CommunityTopConfigBean topConfig) {
        this.mTopConfig = topConfig;
        synchronized (this) {
            // Bit 32 is in mask 544; the header texts, logo, header image and circle row are all
            // refreshed from the bean on the next pass.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so its observers follow this binding's lifecycle.
        this.firstAdmin.setLifecycleOwner(lifecycleOwner);
        this.secondAdmin.setLifecycleOwner(lifecycleOwner);
        this.thirdAdmin.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 53 to 55 carry the three admin image URLs, 22 the bean, 134 and 135 the two
        // booleans. A null for 134 or 135 throws NullPointerException on unboxing. Any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (55 == variableId) {
            setTitle((String) variable);
        } else if (134 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        } else if (22 == variableId) {
            setTopConfig((CommunityTopConfigBean) variable);
        } else if (135 == variableId) {
            setTopVisible(((Boolean) variable).booleanValue());
        } else if (53 == variableId) {
            setAdminOneImage((String) variable);
        } else if (54 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            // Bit 256 is in mask 768, which sets the second include's URL and shows it only when
            // the subtitle is non-empty.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setAdminOneImage(@Nullable String title) {
        this.mAdminOneImage = title;
        // executeBindings reads mTitle, so the value given here is what reaches the first include;
        // bit 128 is in mask 640.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during the pass sets fresh bits
        // that schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local; the view updates below use only these copies.
        String tipText = this.mTipText;
        boolean loading = this.mLoading;
        CommunityTopConfigBean topConfig = this.mTopConfig;
        boolean showTopConfig = this.mShowTopConfig;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        long tipTextDirty = dirtyFlags & 520;
        // Worked out only when the mask is hit; otherwise it stays false but is then never
        // applied.
        boolean hasTipText = tipTextDirty != 0 ? !TextUtils.isEmpty(tipText) : false;
        long cardDirty = dirtyFlags & 592;
        // Example: after setLoading(true) alone, dirtyFlags is 16 and 16 & 592 is 16, so showCard
        // becomes mShowTopConfig & true; the card shows only if the top config was also made
        // visible.
        boolean showCard = cardDirty != 0 ? showTopConfig & loading : false;
        long topConfigDirty = dirtyFlags & 544;
        String commentTotal;
        String gameNameSuffix;
        String logo;
        String hotStr;
        String headerImg;
        String topTitleName;
        boolean showSpaceCircle;
        boolean hasGameNameSuffix;
        if (topConfigDirty != 0) {
            // A null bean gives null texts and a hidden circle row, so the header is cleared
            // rather than keeping old values.
            if (topConfig != null) {
                commentTotal = topConfig.getCommentTotal();
                logo = topConfig.getLogo();
                hotStr = topConfig.getHotStr();
                headerImg = topConfig.getHeaderImg();
                topTitleName = topConfig.getTopTitleName();
                showSpaceCircle = topConfig.showSpaceCircle();
                gameNameSuffix = topConfig.getGameNameSuffix();
            } else {
                gameNameSuffix = null;
                commentTotal = null;
                logo = null;
                hotStr = null;
                headerImg = null;
                topTitleName = null;
                showSpaceCircle = false;
            }
            // TextUtils.isEmpty treats null as empty, so the suffix view shows only for a
            // non-empty suffix.
            hasGameNameSuffix = !TextUtils.isEmpty(gameNameSuffix);
        } else {
            // Placeholders only: these values are applied solely under the same mask, which is
            // clear on this path.
            gameNameSuffix = null;
            headerImg = null;
            commentTotal = null;
            logo = null;
            hotStr = null;
            topTitleName = null;
            showSpaceCircle = false;
            hasGameNameSuffix = false;
        }
        long titleDirty = dirtyFlags & 640;
        long subtitleDirty = dirtyFlags & 768;
        boolean hasSubtitle = subtitleDirty != 0 ? !TextUtils.isEmpty(subtitle) : false;
        if (cardDirty != 0) {
            ViewVisibilityHelper.setVisible(this.cardView, showCard);
        }
        // Mask 528 is bits 512 and 16, so the scroll host follows the loading flag alone.
        if ((dirtyFlags & 528) != 0) {
            ViewVisibilityHelper.setVisible(this.scrollHost, loading);
        }
        if (topConfigDirty != 0) {
            // The header image goes to vBottomSpace, the ImageView at slot 24, and the logo to
            // mboundView10, the view at slot 3.
            ImageLoader2.loadPlain(this.vBottomSpace, headerImg, null);
            ImageLoader2.loadPlain(this.mboundView10, logo, null);
            ViewVisibilityHelper.setVisible(this.mboundView2, showSpaceCircle);
            // mboundView3 to mboundView6 are the TextViews at slots 4, 5, 6 and 8, assigned in the
            // constructor.
            TextViewBindingAdapter.setText(this.mboundView3, topTitleName);
            TextViewBindingAdapter.setText(this.mboundView4, gameNameSuffix);
            ViewVisibilityHelper.setVisible(this.mboundView4, hasGameNameSuffix);
            TextViewBindingAdapter.setText(this.mboundView5, hotStr);
            TextViewBindingAdapter.setText(this.mboundView6, commentTotal);
        }
        if (titleDirty != 0) {
            // The first include is never hidden here, unlike the other two, whose visibility
            // follows whether their URL is non-empty.
            this.firstAdmin.setImageUrl(title);
        }
        if (subtitleDirty != 0) {
            this.secondAdmin.setImageUrl(subtitle);
            ViewVisibilityHelper.setVisible(this.secondAdmin.getRoot(), hasSubtitle);
        }
        if (tipTextDirty != 0) {
            this.thirdAdmin.setImageUrl(tipText);
            ViewVisibilityHelper.setVisible(this.thirdAdmin.getRoot(), hasTipText);
        }
        // Includes are flushed last, so URLs set above reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(this.firstAdmin);
        ViewDataBinding.executeBindingsOn(this.secondAdmin);
        ViewDataBinding.executeBindingsOn(this.thirdAdmin);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are checked first; failing that, pending work in any include also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstAdmin.hasPendingBindings()) {
            return true;
        }
        if (this.secondAdmin.hasPendingBindings()) {
            return true;
        }
        return this.thirdAdmin.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 512 replaces any partial bits, since every mask already
            // contains it.
            this.mDirtyFlags = 512L;
        }
        this.firstAdmin.invalidateAll();
        this.secondAdmin.invalidateAll();
        this.thirdAdmin.invalidateAll();
        // Includes are invalidated before the rebind is requested, so the scheduled pass, which
        // flushes them at its end, rebuilds them too.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the first, second and third admin include; any other id is
        // ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeThirdAdmin((ImageForumAdminBinding) object, fieldId);
            }
            return onChangeSecondAdmin((ImageForumAdminBinding) object, fieldId);
        }
        return onChangeFirstAdmin((ImageForumAdminBinding) object, fieldId);
    }

    public final boolean onChangeFirstAdmin(ImageForumAdminBinding binding, int fieldId) {
        // Only field id 0 counts; it sets bit 1, which keeps hasPendingBindings true until the
        // next pass clears the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSecondAdmin(ImageForumAdminBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeThirdAdmin(ImageForumAdminBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public ActNimChartCommunityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot indices here must match the static tables: 11 to 13 are the includes, 14 to 32
        // are the id-only views, and the rest hold bound expressions. 3 is the number of local
        // observable fields. descText is the sort choice's text (28), under which the sort list
        // drops; the header's heat (6) is bound below as mboundView5.
        super(dataBindingComponent, view, 3, (AppBarLayout) bindings[15], (CardView) bindings[10], (ConstraintLayout) bindings[17], (FrameLayout) bindings[18], (FrameLayout) bindings[20], (FrameLayout) bindings[27], (NestedScrollableHost) bindings[9], (ImageView) bindings[32], (ImageView) bindings[31], (ImageView) bindings[1], (LinearLayout) bindings[30], (LinearLayout) bindings[2], (SwipeRefreshLayout) bindings[14], (RecyclerView) bindings[23], (ImageForumAdminBinding) bindings[11], (ImageForumAdminBinding) bindings[12], (ImageForumAdminBinding) bindings[13], (RoundImageView) bindings[3], (RecyclerView) bindings[21], (TabLayout) bindings[26], (View) bindings[7], (Toolbar) bindings[25], (CollapsingToolbarLayout) bindings[16], (TextView) bindings[19], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[28], (TextView) bindings[6], (TextView) bindings[8], (ImageView) bindings[24], (View) bindings[22], (ViewPager2) bindings[29], (android.widget.TextView) bindings[33], (android.widget.LinearLayout) bindings[34]);
        // Every bit is set while the views are wired; invalidateAll at the end narrows this to
        // 512.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.scrollHost.setTag(null);
        this.vBottomSpace.setTag(null);
        this.rightLayout.setTag(null);
        // Slot 0 is the root view handed to mapBindings.
        CatHorScrollConstraintLayout catHorScrollConstraintLayout = (CatHorScrollConstraintLayout) bindings[0];
        this.mboundView0 = catHorScrollConstraintLayout;
        catHorScrollConstraintLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView6 = (TextView) bindings[8];
        this.mboundView10 = (ImageView) bindings[3];
        // Links each include to this binding as its containing parent.
        setContainedBinding(this.firstAdmin);
        setContainedBinding(this.secondAdmin);
        setContainedBinding(this.thirdAdmin);
        // Clears the binding markers that mapBindings read from these views.
        this.mboundView10.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first full pass, in which every bound view is set once.
        invalidateAll();
    }

    @Override // com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 16 is in masks 592 and 528, so it drives both the card and the scroll host.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
}
