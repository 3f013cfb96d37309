/*
 * Shows one subject of the new-game report card. The constructor maps the card, content layout,
 * cover, title, subtitle and shadow views plus the root, then requests a full pass. setSubject
 * stores the subject, raises bit 1 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, then, if bit 0 or bit 1 is set, reads the cover, title and description
 * from the subject and writes them to three of the views. mSubject and mDirtyFlags are shared
 * between the setter and the pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardSubjectListBean;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import lib.binding.support.text.TextAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;

import com.norteria.yiyuan.R;

/**
 * Binds a page of the new-game report card from its subject (bit 0 of the dirty flags: a full rebind, bit 1: a new subject).
 */
public class ItemHomeExpressBindingImpl extends ItemHomeExpressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 for the views plus slot 0 for the root give the size 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.shadow, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemHomeExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L; // a full rebind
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
        // No id is recognised here, so every call returns false and the subject can only arrive
        // through setSubject.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setSubject(@Nullable CardSubjectListBean subject) {
        // Stored before the flag is raised, so the pass triggered by requestRebind reads this
        // subject.
        this.mSubject = subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a flag that a setter raises
        // during the pass stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three views come from the same subject, even if setSubject
        // runs meanwhile.
        CardSubjectListBean subject = mSubject;
        String subjectImages = null;
        String subjectTitle = null;
        String subjectDescription = null;

        // A page of the new-game report: the subject's cover, its title and its description; without one all are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (subject != null) {
                subjectImages = subject.getImages();
                subjectTitle = subject.getTitle();
                subjectDescription = subject.getDescription();
            }
            ImageLoader2.loadPlain(this.coverImage, subjectImages, null);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.titleText, subjectTitle);
            TextAdapter.setTextOrHide(this.subtitleText, subjectDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
