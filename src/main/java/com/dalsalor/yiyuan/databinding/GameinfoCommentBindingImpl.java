package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class GameinfoCommentBindingImpl extends GameinfoCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_list, 1);
        sViewsWithIds.put(R.id.gift_view, 2);
        sViewsWithIds.put(R.id.hot_tab, 3);
        sViewsWithIds.put(R.id.is_popup_visible, 4);
        sViewsWithIds.put(R.id.latest_tab, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.order_type_list, 7);
        sViewsWithIds.put(R.id.order_type_text, 8);
        sViewsWithIds.put(R.id.play_time_tab, 9);
        sViewsWithIds.put(R.id.popup_layer, 10);
        sViewsWithIds.put(R.id.score_layout, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.touch_overlay, 13);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView14;

    public GameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[11]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[12]
            , (View) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        // the write-review button: onTypeClickListener.onClick(5), read at click time
        this.mboundView14.setOnClickListener(v -> {
            if (mOnTypeClickListener != null) ((com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnTypeClickListener) mOnTypeClickListener).onClick(5);
        });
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
        if (22 == variableId) {
            setData((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        notifyPropertyChanged(22);
    }

    @Override
    public void setOnTypeClickListener(@Nullable Object onTypeClickListener) {
        this.mOnTypeClickListener = onTypeClickListener;
    }

    @Override
    public void setPopupVisible(@Nullable Boolean popupVisible) {
        this.mPopupVisible = popupVisible;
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
