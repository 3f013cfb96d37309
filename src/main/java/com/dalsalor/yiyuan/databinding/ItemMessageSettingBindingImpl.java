/*
 * Implements the message-setting row binding. It maps four view slots, keeps the root and name
 * views that the abstract class does not declare, and on rebind loads the config's icon and name.
 * setConfig records bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates both views when either bit
 * is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemMessageSettingBindingImpl extends ItemMessageSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the switch is found by id. Slots 0 to 2 come from binding tags, which the
        // constructor clears.
        viewIds.put(R.id.sb, 3);
    }

    /**
     * Declared only here, so code holding the abstract ItemMessageSettingBinding type cannot reach
     * these views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    public long mDirtyFlags = -1L;
    public ItemMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, name 2, switch 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public ItemMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SwitchButton) bindings[3]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 gate, so the first bind runs even before any config is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves mConfig unchanged.
        if (207 == variableId) {
            setConfig((MessageConfigBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable MessageConfigBean Config) {
        this.mConfig = Config;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageConfigBean config = mConfig;


        String iconStr = null;
        String nameStr = null;
        // With a null config both strings stay null and are still passed to the views, which
        // clears the previous name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (config != null) {
                iconStr = config.getIcon();
                nameStr = config.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadPlain(this.iconView,iconStr,null);
            TextViewBindingAdapter.setText(this.nameText, nameStr);
        }
    }
}
