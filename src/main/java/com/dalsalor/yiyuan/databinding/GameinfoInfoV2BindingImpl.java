/*
 * Concrete binding for the second game info layout. It maps twenty views by id, wraps the view in
 * slot 2 in its own GameinfoSublayoutV2Binding, and passes them all to the base class. It accepts
 * no variables and each pass only clears its flag, so any content is set from outside through the
 * view fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class GameinfoInfoV2BindingImpl extends GameinfoInfoV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 20 in the order the base constructor expects its parameters; slot 0
        // is the root.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.sublayout, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.icon_one, 4);
        sViewsWithIds.put(R.id.icon_two, 5);
        sViewsWithIds.put(R.id.icon_three, 6);
        sViewsWithIds.put(R.id.icon_four, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.screenshot_recycler, 10);
        sViewsWithIds.put(R.id.source_view, 11);
        sViewsWithIds.put(R.id.name_text, 12);
        sViewsWithIds.put(R.id.size_text, 13);
        sViewsWithIds.put(R.id.version_text, 14);
        sViewsWithIds.put(R.id.date_text, 15);
        sViewsWithIds.put(R.id.desc_text, 16);
        sViewsWithIds.put(R.id.tag_text, 17);
        sViewsWithIds.put(R.id.rating_text, 18);
        sViewsWithIds.put(R.id.arrow_icon, 19);
        sViewsWithIds.put(R.id.divider, 20);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public GameinfoInfoV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GameinfoInfoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a plain view, which bind wraps in the sub-layout's binding instead of a
        // cast. That binding is not passed to setContainedBinding, so invalidateAll and
        // hasPendingBindings here do not cover it.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , GameinfoSublayoutV2Binding.bind((View) bindings[2])
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (SourceView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            , (View) bindings[20]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's binding tag once it is resolved. setRootTag then stores this binding
        // on the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, then false until invalidateAll is
            // called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist, so every call reports the id as not set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing can request a rebind this way.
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
