/*
 * Maps the card's views into binding slots once, then copies values from the current
 * CardGameListBean into them on each binding pass. setItem stores the item, raises bit 0 and
 * requests a rebind, and invalidateAll raises bit 1. executeBindings takes and clears the flags
 * under the lock; if either bit was set, it reads the item and pushes its values to the icon,
 * name, score, open-server time and tag views. The flags are the state shared between the setters
 * and the pass, so every read and write of them in these methods is synchronized.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import java.util.List;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

import com.norteria.yiyuan.R;

/**
 * Binds a new-game card's game with its video: the game's icon, name, score and open-server time, and its first tag (none when it has no tags).
 */
public class ItemNewGameVideoSubCardBindingImpl extends ItemNewGameVideoSubCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.click_view, 6);
        sViewsWithIds.put(R.id.fl_dk_video, 7);
        sViewsWithIds.put(R.id.players_layout, 8);
        sViewsWithIds.put(R.id.players_text, 9);
        sViewsWithIds.put(R.id.tag_container, 10);
        sViewsWithIds.put(R.id.tag_text, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final AlwaysMarqueeTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    /**
     * Asks for 12 slots: slot 0 for the root, 1 to 4 for the tagged views, and 5 to 11 for the
     * views listed in sViewsWithIds.
     */
    public ItemNewGameVideoSubCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemNewGameVideoSubCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.card.RadiusCardView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (OrderLayout) bindings[10]
            , (TextView) bindings[11]
            );
        // The mapped views carried binding markers in their tags for mapBindings; those tags are
        // cleared once the views are held here, and setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AlwaysMarqueeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass even before any item is set; with mItem null, the card shows no
        // icon and no name, a score of 0, a hidden time and no tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; 0x2 alone is enough because
                // executeBindings tests 0x3 and rebinds everything from the item either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setItem or invalidateAll call and the pass
        // that clears the flags.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CardGameListBean item) {
        // The field is written before the flag is raised under the lock, so a pass that sees the
        // flag also sees this item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setItem that arrives during the
        // pass sets a fresh flag, and a later pass picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardGameListBean item = mItem;
        String itemGameIcon = null;
        String itemGameNamePrefix = null;
        float itemScore = 0f;
        String itemOpenServerTimeStr = null;
        boolean itemShowOpenServerTime = false;
        List<String> itemTagList = null;

        // The first tag alone shows; with none the tag text is cleared and hidden, so a recycled row keeps no old tag.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemGameIcon = item.getGameIcon();
                itemGameNamePrefix = item.getGameNamePrefix();
                // The score is narrowed to float before it is passed to setScore.
                itemScore = (float) item.getScore();
                itemOpenServerTimeStr = item.getOpenServerTimeStr();
                itemShowOpenServerTime = item.showOpenServerTime();
                itemTagList = item.getTagList();
            }
            ImageLoader2.loadPlain(this.mboundView1, itemGameIcon, null);
            TextViewBindingAdapter.setText(this.mboundView2, itemGameNamePrefix);
            ViewVisibilityHelper.setScore(this.mboundView3, itemScore);
            TextViewBindingAdapter.setText(this.mboundView4, itemOpenServerTimeStr);
            ViewVisibilityHelper.setVisible(this.mboundView4, itemShowOpenServerTime);
            // subList(0, 1) is a view over the first element only; tags [A, B, C] pass [A]. The
            // empty check comes first because subList(0, 1) on an empty list throws.
            ViewVisibilityHelper.bindTags(this.tagText, itemTagList == null || itemTagList.isEmpty() ? null : itemTagList.subList(0, 1));
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
