/*
 * Keeps a group-list screen in step with a MyGroupViewModel. It shows either a RecyclerView or an
 * empty-state layout and text, depending on the view model's observable boolean. It also loads an
 * image from a URL and forwards clicks on the empty layout to the view model. Setters and
 * observed-field changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and redraws only the views they select: 0x1 means the observed
 * boolean changed, 0x2 the view model was replaced, 0x4 the image URL was replaced, and 0x8 a full
 * rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import com.norteria.yiyuan.R;

import lib.binding.support.adapter.ViewAdapter;
import lib.binding.support.callback.click.OnClickCallback;
import lib.binding.support.image.ImageAdapter;

public class ActMyGroupBindingImpl extends ActMyGroupBinding implements OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // These views are located by id rather than by binding tag; each number is the slot the
        // view takes in the bindings array the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 5);
        viewsWithIds.put(R.id.tv_tip, 6);
        viewsWithIds.put(R.id.card_iv, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @Nullable
    public final View.OnClickListener emptyClickCallback;

    public ActMyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ActMyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Slot 0 holds viewModel.getEmptyState().
        super(bindingComponent, root, 1
                , (CardView) bindings[7]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[1]
                , (TitleLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The callback is created once with source id 1 and is attached to emptyLayout only in the
        // full-rebind pass.
        this.emptyClickCallback = new OnClickCallback(this, 1);
        // This runs last so every field above is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 is contained in every mask executeBindings
            // tests, so it alone forces all blocks to run.
            this.mDirtyFlags = 8L;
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
        if (207 == variableId) {
            setViewModel((MyGroupViewModel) variable);
        } else if (31 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MyGroupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, and executeBindings registers it on the view
                // model's empty-state field.
                return onChangeViewModelIsEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelIsEmpty(ObservableField<Boolean> OBSERVABLE, int fieldId) {
        // A fieldId of 0 means the whole value changed, as sent when the field is set; other ids
        // are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets new bits and leads to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyGroupViewModel viewModel = mViewModel;
        String imageUrl = mImageUrl;
        Boolean booleanGet = null;
        boolean viewModelIsEmpty = false;
        boolean valueOf = false;

        // The mask is 0xb = 0x1 | 0x2 | 0x8, so the empty state is reread when the field changes,
        // when the view model is replaced, or on a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel.getEmptyState()
                ObservableField<Boolean> isEmptyField = null;
                if (viewModel != null) {
                    isEmptyField = viewModel.getEmptyState();
                }
                // This moves slot 0's listener to the current field, so a new view model's field,
                // or none at all, is what triggers onFieldChange.
                updateRegistration(0, isEmptyField);

                // read viewModel.getEmptyState().get()
                booleanGet = (isEmptyField != null) ? isEmptyField.get() : null;
                // read viewModel.getEmptyState().get()
                viewModelIsEmpty = ViewDataBinding.safeUnbox(booleanGet);
                // read !viewModel.getEmptyState().get()
                valueOf = ViewDataBinding.safeUnbox(!viewModelIsEmpty);
        }
        // The mask is 0xc = 0x4 | 0x8, so the image is reloaded only when the URL changes or on a
        // full rebind; a null URL is still passed through.
        if ((dirtyFlags & 0xcL) != 0) {
                ImageAdapter.loadImage(this.imageView, imageUrl, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Example: with a null view model or a null value, safeUnbox gives false, so the
                // empty layout and text are hidden and the list is shown; with true it is the
                // reverse.
                ViewAdapter.setVisible(this.emptyLayout, viewModelIsEmpty);
                ViewAdapter.setVisible(this.recyclerView, valueOf);
                ViewAdapter.setVisible(this.emptyText, viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.emptyLayout.setOnClickListener(this.emptyClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MyGroupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = (viewModel != null);
        // Clicks that arrive before a view model is set are dropped, and sourceId is not checked
        // because only one callback exists.
        if (viewModelNotNull) {
            viewModel.onTopicClick(callbackArg_0);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
