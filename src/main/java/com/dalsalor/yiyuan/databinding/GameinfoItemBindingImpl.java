/*
 * Binds the game info item. The constructor maps twenty-six views by id, receives the included
 * gameinfo_sublayout binding in slot 4 and registers it as a child. setGameInfo stores the bean,
 * marks the bit and requests a rebind. Each pass then writes the game name into titleText, hands
 * the same bean to the child and runs the child's pass at once. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are forwarded to the child so parent and child stay in step.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of gameinfo_item by id and its included layouts; executeBindings shows the bound values.
 */
public class GameinfoItemBindingImpl extends GameinfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 28 slots, one per entry in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 0, the root, contains one include tagged gameinfo_sublayout, whose binding goes
        // into slot 4. That is why slot 4 is absent from the id map below.
        sIncludes.setIncludes(0,
            new String[] {"gameinfo_sublayout"},
            new int[] {4},
            new int[] {R.layout.gameinfo_sublayout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.score_layout, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.platform_icon, 7);
        sViewsWithIds.put(R.id.download_icon, 8);
        sViewsWithIds.put(R.id.share_icon, 9);
        sViewsWithIds.put(R.id.collect_icon, 10);
        sViewsWithIds.put(R.id.tags_layout, 11);
        sViewsWithIds.put(R.id.action_layout, 12);
        sViewsWithIds.put(R.id.price_layout, 13);
        sViewsWithIds.put(R.id.tab_recycler, 14);
        sViewsWithIds.put(R.id.preview_recycler, 15);
        sViewsWithIds.put(R.id.tag_text, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.type_text, 18);
        sViewsWithIds.put(R.id.count_text, 19);
        sViewsWithIds.put(R.id.update_text, 20);
        sViewsWithIds.put(R.id.rating_text, 21);
        sViewsWithIds.put(R.id.subtitle_text, 22);
        sViewsWithIds.put(R.id.players_text, 23);
        sViewsWithIds.put(R.id.time_text, 24);
        sViewsWithIds.put(R.id.overlay_layout, 25);
        sViewsWithIds.put(R.id.card_view, 26);
        sViewsWithIds.put(R.id.bottom_divider, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GameinfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root, twenty-six ids and the include in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private GameinfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) bindings[4]
            , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.view.View) bindings[27]
            );
        // Registers the sub-binding as a child, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.sublayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the child, whose pass then runs inside this one through
        // executeBindingsOn.
        sublayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers waiting on this binding
        // also wait on the sub-layout.
        if (sublayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40, the game info bean, is accepted; any other id returns false.
        if (40 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 40, in addition to scheduling the rebind through the
        // dirty bit.
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware values it binds follow this item's
        // lifecycle.
        sublayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being tested, so every pass rewrites the title and
        // re-sends the bean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (mGameInfo != null) {
            titleText.setText(mGameInfo.getGameName());
        } else {
            // With no bean, the title is cleared instead of keeping the previous game's name.
            titleText.setText(null);
        }
        // The bean must reach the child before executeBindingsOn. That way the child's pass, which
        // runs now rather than on a later frame, sees the new value.
        sublayout.setGameInfo(mGameInfo);
        executeBindingsOn(sublayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
