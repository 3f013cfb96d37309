package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.game.fragment.CommentFragment;
import com.norteria.yiyuan.R;

/**
 * Maps the views of gameinfo_comment by id; executeBindings shows the bound values.
 */
public class GameinfoCommentBindingImpl extends GameinfoCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.score_layout, 2);
        sViewsWithIds.put(R.id.rule_button, 3);
        sViewsWithIds.put(R.id.write_button, 4);
        sViewsWithIds.put(R.id.gift_view, 5);
        sViewsWithIds.put(R.id.order_type_text, 6);
        sViewsWithIds.put(R.id.comment_list, 7);
        sViewsWithIds.put(R.id.popup_layer, 8);
        sViewsWithIds.put(R.id.touch_overlay, 9);
        sViewsWithIds.put(R.id.hot_tab, 10);
        sViewsWithIds.put(R.id.latest_tab, 11);
        sViewsWithIds.put(R.id.play_time_tab, 12);
        sViewsWithIds.put(R.id.order_type_list, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.ObservableScrollView) bindings[1]
            , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        if (22 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameCommentBean.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameCommentBean.Data data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setPopupVisible(@Nullable Boolean popupVisible) {
        this.mPopupVisible = popupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setOnTypeClickListener(@Nullable com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnTypeClickListener onTypeClickListener) {
        this.mOnTypeClickListener = onTypeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        popupLayer.setVisibility(Boolean.TRUE.equals(mPopupVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        touchOverlay.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(-1);
            }
        });
        ruleButton.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(0);
            }
        });
        orderTypeText.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(1);
            }
        });
        hotTab.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(2);
            }
        });
        latestTab.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(3);
            }
        });
        playTimeTab.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(4);
            }
        });
        writeButton.setOnClickListener(v -> {
            CommentFragment.OnTypeClickListener listener = mOnTypeClickListener;
            if (listener != null) {
                listener.onClick(5);
            }
        });
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
