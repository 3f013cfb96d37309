/*
 * Fills the card view for one CardGameListBean: the game name goes into the marquee text view in
 * slot 1, the recommendation into recommendText, and the status text into the text view in slot 2.
 * Construction maps the inflated tree into ten slots, hands slots 3 to 9 to the base class, clears
 * the tags of slots 0 to 2, and calls invalidateAll so that the first frame binds. setData and
 * invalidateAll only set a dirty bit and request a rebind. executeBindings later reads and clears
 * those bits under the lock and pushes the three strings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;

import com.norteria.yiyuan.R;

/**
 * Binds one card of a swipe card: the game's name, its recommendation and, in the status bar, its status.
 */
public class NewCardCollectListBindingImpl extends NewCardCollectListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 2 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        // Maps each id to its index in the array that mapBindings fills; these indices must agree
        // with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_background, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.player_container, 5);
        sViewsWithIds.put(R.id.recommend_text, 6);
        sViewsWithIds.put(R.id.status_layout, 7);
        sViewsWithIds.put(R.id.tag_division, 8);
        sViewsWithIds.put(R.id.tv_tag2, 9);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final AlwaysMarqueeTextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public NewCardCollectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover index 0, the root, through index 9, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewCardCollectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that were used to find these views, so the
        // mapped views carry no data binding tag afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AlwaysMarqueeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 alone marks a full rebind, and executeBindings
                // tests it together with bit 0 through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings, and also
            // before the constructor's invalidateAll, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so every call returns false; the card can only be supplied
        // through setData.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setData(@Nullable CardGameListBean data) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observable fields, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setData that arrives during
            // the binding pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardGameListBean data = mData;
        String dataGameName = null;
        String dataRecommendDesc = null;
        String dataStatusDesc = null;

        // The holder decides which card shows the status bar and whether the recommendation keeps its room.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card all three strings stay null, so each text view is cleared rather
            // than left showing the previous card's text.
            if (data != null) {
                dataGameName = data.getGameName();
                dataRecommendDesc = data.getRecommendDesc();
                dataStatusDesc = data.getStatusDesc();
            }
            // The name goes to the marquee view in slot 1, and the status goes to the plain text
            // view in slot 2.
            TextViewBindingAdapter.setText(this.mboundView1, dataGameName);
            TextViewBindingAdapter.setText(this.recommendText, dataRecommendDesc);
            TextViewBindingAdapter.setText(this.mboundView2, dataStatusDesc);
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
