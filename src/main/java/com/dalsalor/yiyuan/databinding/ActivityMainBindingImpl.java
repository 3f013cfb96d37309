/*
 * Binds a screen's views to five values: a tag text, three visibility flags and a selected tab
 * index. Each setter stores its value, marks its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and updates only the views
 * whose masks those bits hit. Whether the text is empty decides between titleView and extraView,
 * the two welfare images toggle against each other, and the tab index chooses which of five labels
 * gets fake bold.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.for_.visual.BindingAdapters;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no nested bindings are mapped.
        sIncludes = null;
        // Slots 11 to 36 are filled through these ids. Slots 0 to 10 have no entry here and come
        // from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment, 11);
        sViewsWithIds.put(R.id.anchor_fragment_bottom, 12);
        sViewsWithIds.put(R.id.anchor_tab_bottom, 13);
        sViewsWithIds.put(R.id.home_bottom_bar, 14);
        sViewsWithIds.put(R.id.home_bottom_bar_interval, 15);
        sViewsWithIds.put(R.id.ll_home, 16);
        sViewsWithIds.put(R.id.iv_home, 17);
        sViewsWithIds.put(R.id.ll_category, 18);
        sViewsWithIds.put(R.id.iv_category, 19);
        sViewsWithIds.put(R.id.game_guide_tips, 20);
        sViewsWithIds.put(R.id.booking_activities, 21);
        sViewsWithIds.put(R.id.iv_activities, 22);
        sViewsWithIds.put(R.id.v_community_point, 23);
        sViewsWithIds.put(R.id.tv_welfare_tips, 24);
        sViewsWithIds.put(R.id.ll_service, 25);
        sViewsWithIds.put(R.id.fl_welfare, 26);
        sViewsWithIds.put(R.id.ll_game, 27);
        sViewsWithIds.put(R.id.fl_webview, 28);
        sViewsWithIds.put(R.id.iv_game, 29);
        sViewsWithIds.put(R.id.view_dot_anchor, 30);
        sViewsWithIds.put(R.id.cl_small_float_view_root, 31);
        sViewsWithIds.put(R.id.small_image_marquee_view, 32);
        sViewsWithIds.put(R.id.close_small_float_view, 33);
        sViewsWithIds.put(R.id.card_float_view, 34);
        sViewsWithIds.put(R.id.image_marquee_view, 35);
        sViewsWithIds.put(R.id.close_float_marquee_view, 36);
    }
    /**
     * Bits of pending work: 0x1 floatVisible, 0x2 tabIndex, 0x4 titleText, 0x8 showExtra, 0x10
     * anchorDotVisible, 0x20 full rebind. The field starts at -1 until the constructor's
     * invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * titleView, anchorDot and extraView come from slots 10, 6 and 8. executeBindings updates
     * them, so they get fields in this class.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View anchorDot;
    @NonNull
    public final android.view.View extraView;
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array, one slot for each index 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[12]
            , (androidx.legacy.widget.Space) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[35]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[22]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[19]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[29]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[17]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            );
        // Clears the binding tags left by the mapping on the tagged views.
        this.motionLayout.setTag(null);
        this.ivWelfare.setTag(null);
        this.ivWelfareIcon.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.anchorDot = (android.view.View) bindings[6];
        this.anchorDot.setTag(null);
        this.extraView = (android.view.View) bindings[8];
        this.extraView.setTag(null);
        this.tvClassify.setTag(null);
        this.tvMine.setTag(null);
        this.tvActivity.setTag(null);
        this.tvHome.setTag(null);
        this.tvWelfare.setTag(null);
        setRootTag(root);
        // Runs at the end of construction so the first pass draws every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x2c and 0x30),
                // so this bit alone redraws every bound view.
                mDirtyFlags = 0x20L;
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
        // Routes by variable id: 201 to setMineTagText, 107 to setShowWelfareIcon, 209 to
        // setShowMineRedPoint, 127 to setSelectPosition and 182 to setShowWelfareRedPoint. Other
        // ids return false. Ids 127, 107, 209 and 182 are unboxed, so a null for any of them
        // throws NullPointerException, while 201 accepts null.
        boolean variableSet = true;
        if (201 == variableId) {
            setMineTagText((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setShowWelfareIcon((Boolean) variable);
        }
        else if (209 == variableId) {
            setShowMineRedPoint((Boolean) variable);
        }
        else if (127 == variableId) {
            setSelectPosition((Integer) variable);
        }
        else if (182 == variableId) {
            setShowWelfareRedPoint((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineTagText(@Nullable java.lang.String TitleText) {
        // Stores into titleText. The other setters fill showExtra, anchorDotVisible, tabIndex and
        // floatVisible, going by their bodies rather than their names.
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setShowWelfareIcon(boolean ShowExtra) {
        this.showExtra = ShowExtra;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setShowMineRedPoint(boolean AnchorDotVisible) {
        this.anchorDotVisible = AnchorDotVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setSelectPosition(int TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setShowWelfareRedPoint(boolean FloatVisible) {
        this.floatVisible = FloatVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so every field change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears all bits in one locked step. A value set during this pass marks its
            // bit again and is drawn by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean floatVisible = this.floatVisible;
        int tabIndex = this.tabIndex;
        java.lang.String titleText = this.titleText;
        boolean showExtra = this.showExtra;
        boolean anchorDotVisible = this.anchorDotVisible;

        boolean androidBaseJavaLangBooleanFloatVisible = false;
        // ivWelfare and ivWelfareIcon are exclusive: one shows and the other hides.
        if (((dirtyFlags & 0x21L) != 0)) {
            androidBaseJavaLangBooleanFloatVisible = !floatVisible;
        }
        boolean tabIndexEq0 = false;
        boolean tabIndexEq1 = false;
        boolean tabIndexEq2 = false;
        boolean tabIndexEq3 = false;
        boolean tabIndexEq4 = false;
        // At most one of the five flags becomes true. A tabIndex outside 0 to 4 leaves all five
        // false, so no label gets true from applyFakeBold.
        if (((dirtyFlags & 0x22L) != 0)) {
            tabIndexEq2 = tabIndex == 2;
            tabIndexEq3 = tabIndex == 3;
            tabIndexEq0 = tabIndex == 0;
            tabIndexEq4 = tabIndex == 4;
            tabIndexEq1 = tabIndex == 1;
        }
        boolean androidBaseJavaLangBooleanTitleTextIsEmpty = false;
        if (((dirtyFlags & 0x24L) != 0)) {
            androidBaseJavaLangBooleanTitleTextIsEmpty = TextUtils.isEmpty(titleText);
        }
        boolean titleTextIsEmptyShowExtra = false;
        // When showExtra is true this is whether titleText is empty; otherwise it is true. The
        // step at the second 0x2c check turns the false-showExtra case into false, so extraView's
        // final flag is showExtra && isEmpty(titleText).
        if (((dirtyFlags & 0x2cL) != 0)) {
            if(showExtra) {
                    titleTextIsEmptyShowExtra = TextUtils.isEmpty(titleText);
            }
            else {
                    titleTextIsEmptyShowExtra = true;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewVisibilityHelper.setVisible(this.ivWelfare, androidBaseJavaLangBooleanFloatVisible);
            ViewVisibilityHelper.setVisible(this.ivWelfareIcon, floatVisible);
        }
        // TextUtils.isEmpty treats null and "" alike, so titleView is hidden for either and shown,
        // with its text, otherwise.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewVisibilityHelper.setVisible(this.titleView, !androidBaseJavaLangBooleanTitleTextIsEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only on an anchorDotVisible change or a full rebind, as the mask 0x30 holds
            // just those two bits.
            ViewVisibilityHelper.setVisible(this.anchorDot, anchorDotVisible);
        }
        // Example: showExtra true with titleText null gives true, so extraView shows while
        // titleView hides. With titleText "abc", extraView hides and titleView shows. With
        // showExtra false, extraView hides whatever the text.
        boolean androidBaseJavaLangBooleanShowExtratmpTitleTextIsEmpty = false;
        if (((dirtyFlags & 0x2cL) != 0)) {
            if(showExtra) {
                    androidBaseJavaLangBooleanShowExtratmpTitleTextIsEmpty = titleTextIsEmptyShowExtra;
            }
            else {
                    androidBaseJavaLangBooleanShowExtratmpTitleTextIsEmpty = false;
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewVisibilityHelper.setVisible(this.extraView, androidBaseJavaLangBooleanShowExtratmpTitleTextIsEmpty);
        }
        // Example: tabIndex 3 sets only tabIndexEq3, so tvMine gets true and tvClassify,
        // tvActivity, tvHome and tvWelfare get false.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.applyFakeBold(this.tvClassify, tabIndexEq1);
            BindingAdapters.applyFakeBold(this.tvMine, tabIndexEq3);
            BindingAdapters.applyFakeBold(this.tvActivity, tabIndexEq4);
            BindingAdapters.applyFakeBold(this.tvHome, tabIndexEq0);
            BindingAdapters.applyFakeBold(this.tvWelfare, tabIndexEq2);
        }
    }
}
