/*
 * Fills the daily post binding by looking up each view by id under the root, and wraps the vote
 * window view with LayoutVoteWindowBinding.bind. Like the other data-binding classes here, it
 * keeps only a dirty flag. The constructor sets the flag and requests a rebind, executeBindings
 * clears it, and no variable or observed field is ever accepted.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/** The layout has no binding expressions: the views are only mapped. */
public class FragmentDailyPostBindingImpl extends FragmentDailyPostBinding {

    public FragmentDailyPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (EditText) root.findViewById(R.id.et_title)
            , (EditText) root.findViewById(R.id.et_content)
            , (RecyclerView) root.findViewById(R.id.rv_images)
            , LayoutVoteWindowBinding.bind(root.findViewById(R.id.layout_vote_window))
            , (ImageView) root.findViewById(R.id.btn_vote)
            , (ImageView) root.findViewById(R.id.btn_at)
            );
        // Clears the root's tag before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because invalidateAll may run on a different thread from the pass that
        // clears the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
