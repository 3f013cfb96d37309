package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds the view model's circle name (actionText) and online count (countText), and the message
 * info's unread count (unreadText, shown when counted) and its dot (shown for uncounted unread).
 */
public class GamersCircleTitleLayoutBindingImpl extends GamersCircleTitleLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_activity_bar, 20);
        sViewsWithIds.put(R.id.rl_more_group, 21);
        sViewsWithIds.put(R.id.red_dot, 22);
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.more_icon, 5);
        sViewsWithIds.put(R.id.message_icon, 6);
        sViewsWithIds.put(R.id.left_layout, 7);
        sViewsWithIds.put(R.id.right_layout, 8);
        sViewsWithIds.put(R.id.badge_layout, 9);
        sViewsWithIds.put(R.id.red_dot_layout, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.count_text, 13);
        sViewsWithIds.put(R.id.unread_text, 14);
        sViewsWithIds.put(R.id.action_text, 15);
        sViewsWithIds.put(R.id.left_divider, 16);
        sViewsWithIds.put(R.id.bottom_layout, 17);
        sViewsWithIds.put(R.id.top_divider, 18);
        sViewsWithIds.put(R.id.bottom_divider, 19);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final View mboundView22;

    public GamersCircleTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 23, sIncludes, sViewsWithIds));
    }
    private GamersCircleTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TabLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (LinearLayout) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
                        , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (View) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x18L;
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
        if (206 == variableId) {
            setViewModel((GamersCircleTitleViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GamersCircleTitleViewMode viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setMessageInfo(@Nullable MessageRedPointBean messageInfo) {
        this.mMessageInfo = messageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 viewModel.titleText, 1 viewModel.onlineText: a change of either rebinds its text.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GamersCircleTitleViewMode viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableField<String> titleText = viewModel != null ? viewModel.getTitleText() : null;
            updateRegistration(0, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, titleText != null ? titleText.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<String> onlineText = viewModel != null ? viewModel.getOnlineText() : null;
            updateRegistration(1, onlineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, onlineText != null ? onlineText.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            MessageRedPointBean messageInfo = mMessageInfo;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadText, messageInfo != null ? messageInfo.getShowCountStr() : null);
            this.unreadText.setVisibility(messageInfo != null && messageInfo.showMsgCount() ? View.VISIBLE : View.GONE);
            this.mboundView22.setVisibility(messageInfo != null && messageInfo.showRedPoint() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
