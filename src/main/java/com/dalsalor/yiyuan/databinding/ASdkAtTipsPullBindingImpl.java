/*
 * Concrete binding that maps the layout's views into slots and sets one id-less TextView's text
 * from the bean. setBean sets a dirty bit and requests a rebind; executeBindings later reads and
 * clears the bits under the lock and writes the text only if a bit was set. A bean that is not a
 * NimTipsBean, including null, sets the text to null.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds the @-message banner's message text from bean (a NimTipsBean); the circle's name and
 * avatar are set by the banner's maker.
 */
public class ASdkAtTipsPullBindingImpl extends ASdkAtTipsPullBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 6 is a
        // TextView without an id, so mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.bean, 2);
        sViewsWithIds.put(R.id.ext_server, 3);
        sViewsWithIds.put(R.id.team_id, 4);
        sViewsWithIds.put(R.id.team_name, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView6;

    public ASdkAtTipsPullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ASdkAtTipsPullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Views are found through their layout tags, and those tags are cleared once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the text is set on the first pass even before
        // setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means a full refresh and bit 0x2 means a changed bean; executeBindings
                // acts on either.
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
        // 7 is the variable id for bean; any other id gives false, so the caller knows the value
        // was not applied.
        if (7 == variableId) {
            setBean((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Object bean) {
        this.mBean = bean;
        synchronized(this) {
            // The flags change under the same lock that executeBindings uses to read and clear
            // them, so a bean set during a binding pass is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked: the base was given 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and then cleared under the lock, so changes that arrive after this
        // point set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits: invalidateAll alone (0x1) and setBean alone (0x2) both
        // update the text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView6.setText(mBean instanceof com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean
                    ? ((com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean) mBean).getContent() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
