package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import GameInfoResult.DataBean;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class GameinfoItemBindingImpl extends GameinfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.sublayout, 4);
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
        sViewsWithIds.put(R.id.card_view, 25);
        sViewsWithIds.put(R.id.overlay_layout, 26);
        sViewsWithIds.put(R.id.bottom_divider, 27);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public GameinfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private GameinfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , GameinfoSublayoutBinding.bind((View) bindings[4])
            , (GameItemScoreLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (HorizontalScrollRecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[16]
            , (AlwaysMarqueeTextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (AlwaysMarqueeTextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (CardView) bindings[25]
            , (RelativeLayout) bindings[26]
            , (View) bindings[27]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (40 == variableId) {
            setGameInfo((DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable DataBean gameInfo) {
        this.mGameInfo = gameInfo;
        notifyPropertyChanged(40);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
