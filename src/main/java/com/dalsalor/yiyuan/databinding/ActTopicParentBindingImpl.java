/*
 * Binds a topic screen whose header, title background, side icons and top include respond to
 * variables passed through setVariable. The collapsed, light-mode, show-top and top-alpha setters
 * store a value, mark a bit in mDirtyFlags (0x2, 0x4, 0x8 and 0x20) and request a rebind.
 * executeBindings snapshots the bits and updates only the matching views, with 0x40 standing for a
 * full rebind. The single data-bound include is invalidated, queried, given the lifecycle owner
 * and executed together with this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActTopicParentBindingImpl extends ActTopicParentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The top include sits inside slot 6, the linearContainer, and its binding goes to slot 7.
        // Slots 0 to 6 are tagged views and 8 to 17 are found by id, 18 in all.
        sIncludes.setIncludes(6, 
            new String[] {"item_game_topic_top"},
            new int[] {7},
            new int[] {R.layout.item_game_topic_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.card_bottom, 11);
        sViewsWithIds.put(R.id.cl_bottom, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.iv_message, 14);
        sViewsWithIds.put(R.id.tv_message_num, 15);
        sViewsWithIds.put(R.id.iv_agree, 16);
        sViewsWithIds.put(R.id.tv_agree_num, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public ActTopicParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must match the IncludedLayouts size so that every slot up to 17 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActTopicParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the top include, at localFieldId 0. Each
        // cast must match the view at its slot.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[9]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clear the tags that mapBindings matched on, now that the tagged views are cached.
        this.headerView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[6];
        this.linearContainer.setTag(null);
        this.titleBgView.setTag(null);
        // Route the include's rebind requests through this binding.
        setContainedBinding(this.topBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh 0x40 replaces any stale bits. Every mask in executeBindings includes it,
                // so all views are re-applied.
                mDirtyFlags = 0x40L;
        }
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids map to setters by value. Id 190 carries a float, so its argument must be a Float; a
        // Double or null throws on the cast. Unknown ids return false.
        boolean variableSet = true;
        if (166 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (178 == variableId) {
            setLightMode((boolean) variable);
        }
        else if (179 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (97 == variableId) {
            setEnableFlag((boolean) variable);
        }
        else if (190 == variableId) {
            setTopAlpha((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollapsed(boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
            // Bit 0x2 drives the visibility of the left and right icons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setLightMode(boolean LightMode) {
        this.mLightMode = LightMode;
        synchronized(this) {
            // Bit 0x4 drives the header, the frame and the title background together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
        synchronized(this) {
            // Bit 0x8 drives linearContainer visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setEnableFlag(boolean enableFlag) {
        this.mEnableFlag = enableFlag;
    }
    public void setTopAlpha(float TopAlpha) {
        this.mTopAlpha = TopAlpha;
        synchronized(this) {
            // Bit 0x20 drives the alpha of headerView and titleBgView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forward the owner so the include observes the same lifecycle.
        topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBinding((com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopBinding(com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding TopBinding, int fieldId) {
        // fieldId 0 means the whole include changed: record bit 0x1 and return true so a rebind is
        // requested.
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
        // Copy and clear under the lock so that setters running during the pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean collapsed = mCollapsed;
        boolean lightMode = mLightMode;
        boolean showTop = mShowTop;
        boolean frameVisible = false;
        int backgroundColor = 0;
        float topAlpha = mTopAlpha;

        // On light mode (0x4) or a full rebind, derive the frame visibility and background color
        // once for the branch below. Example: lightMode true gives frameVisible false and white,
        // resolved against titleBgView's resources; false gives frameVisible true and transparent.
        if ((dirtyFlags & 0x44L) != 0) {

                    if (lightMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                frameVisible = !(lightMode);
            backgroundColor = ((((getColorFromResource(titleBgView, lightMode ? R.color.white : R.color.transparent)))));
        }
        // This is the same mask as above, so the computed values are applied only when they were
        // computed; otherwise the zero defaults would be written to the views.
        if ((dirtyFlags & 0x44L) != 0) {

            ViewVisibilityHelper.setVisible(this.headerView, lightMode);
            ViewVisibilityHelper.setVisible(this.frameContainer, frameVisible);
            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBgView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            ViewVisibilityHelper.setVisible(this.linearContainer, showTop);
        }
        // 0x42 is collapsed (0x2) or full rebind; both side icons follow the same flag.
        if ((dirtyFlags & 0x42L) != 0) {

            ViewVisibilityHelper.setVisible(this.leftIcon, collapsed);
            ViewVisibilityHelper.setVisible(this.rightIcon, collapsed);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // View.setAlpha exists from API 11 onward, so alpha is applied only on builds that
            // have it, and headerView and titleBgView fade together.
            if(getBuildSdkInt() >= 11){ headerView.setAlpha(topAlpha); titleBgView.setAlpha(topAlpha); }
        }
        // Run the top include's pending bindings after this layout's own views.
        executeBindingsOn(topBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
