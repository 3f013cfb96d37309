/*
 * Builds the FragmentHome4Binding views from an inflated root and keeps its variables without
 * binding any of them to views. The constructor maps 24 ids plus the root into a 25-slot array,
 * passes the slots to the base constructor in a fixed order, tags the root with this binding and
 * marks it dirty. Setters only store their value; setViewModel also notifies listeners of property
 * 206, the one id setVariable accepts. executeBindings just clears the dirty flags, so
 * hasPendingBindings is true only from an invalidation until the next pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.common.home.mine.model.StatusInfo;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class FragmentHome4BindingImpl extends FragmentHome4Binding {

    /**
     * Null: mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 24 and mapBindings needs 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname_text, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.medal_layout, 5);
        sViewsWithIds.put(R.id.down_tip_view, 6);
        sViewsWithIds.put(R.id.settings_image, 7);
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.medal_list, 9);
        sViewsWithIds.put(R.id.cover_image, 10);
        sViewsWithIds.put(R.id.badge_image, 11);
        sViewsWithIds.put(R.id.game_list, 12);
        sViewsWithIds.put(R.id.top_space, 13);
        sViewsWithIds.put(R.id.bottom_space, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.level_text, 16);
        sViewsWithIds.put(R.id.points_text, 17);
        sViewsWithIds.put(R.id.follow_text, 18);
        sViewsWithIds.put(R.id.fans_text, 19);
        sViewsWithIds.put(R.id.game_count_text, 20);
        sViewsWithIds.put(R.id.sign_text, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.shadow_view, 23);
        sViewsWithIds.put(R.id.page_view, 24);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentHome4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array at the slots listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHome4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, matching onFieldChange.
        // Each cast must match the view class at that slot in the layout, or construction throws
        // ClassCastException. Slot 5 is not passed as a raw view: it is wrapped by
        // LayoutMinePagerMedalDefaultBinding.bind.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[4]
            , LayoutMinePagerMedalDefaultBinding.bind((View) bindings[5])
            , (HomeDownTipView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (RoundImageView) bindings[10]
            , (RoundImageView) bindings[11]
            , (RecyclerView) bindings[12]
            , (Space) bindings[13]
            , (Space) bindings[14]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            , (CatchViewPage) bindings[24]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Slot 0 is the root; its layout tag has already been read by mapBindings, so it is
        // cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Queues a first pass. With no expressions, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were pending with the single full-invalidate bit, under
                // the same lock executeBindings uses, then requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 206 is routed, to setViewModel; any other id returns false and leaves
        // the binding unchanged, so the other variables can only be set through their own setters.
        boolean variableSet = true;
        if (206 == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stores only: no dirty bit, no rebind and no notification. The same holds for the other
        // plain setters below, and nothing on screen changes from these calls.
        this.mSubtitle = subtitle;
    }

    @Override
    public void setUserData(@Nullable UserData userData) {
        this.mUserData = userData;
    }

    @Override
    public void setStatusInfo(@Nullable StatusInfo statusInfo) {
        this.mStatusInfo = statusInfo;
    }

    @Override
    public void setRedPointBean(@Nullable MessageRedPointBean redPointBean) {
        this.mRedPointBean = redPointBean;
    }

    @Override
    public void setShowRedPoint(@Nullable boolean showRedPoint) {
        this.mShowRedPoint = showRedPoint;
    }

    @Override
    public void setLoading(@Nullable boolean loading) {
        this.mLoading = loading;
    }

    @Override
    public void setProgress(@Nullable float progress) {
        this.mProgress = progress;
    }

    @Override
    public void setViewModel(@Nullable MyViewModel viewModel) {
        // Unlike the other setters, it notifies property 206 so observers of the binding hear of
        // the new view model; it still sets no dirty bit.
        this.mViewModel = viewModel;
        notifyPropertyChanged(206);
    }

    @Override
    public void setVip(@Nullable boolean vip) {
        this.mVip = vip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
