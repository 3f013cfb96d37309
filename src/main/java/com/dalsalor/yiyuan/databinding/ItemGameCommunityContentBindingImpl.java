package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public class ItemGameCommunityContentBindingImpl extends ItemGameCommunityContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview_iv_list, 1);
        sViewsWithIds.put(R.id.include_article_pic, 2);
        sViewsWithIds.put(R.id.iv_single_img, 3);
        sViewsWithIds.put(R.id.rv_img_list, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemGameCommunityContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameCommunityContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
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
        if (59 == variableId) {
            setImgCount((Object) variable);
        }         else if (183 == variableId) {
            setSingleImg((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable Object adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void setCommunityComment(@Nullable Object communityComment) {
        this.mCommunityComment = communityComment;
    }

    @Override
    public void setImgCount(@Nullable Object imgCount) {
        this.mImgCount = imgCount;
        notifyPropertyChanged(59);
    }

    @Override
    public void setIsLast(@Nullable Object isLast) {
        this.mIsLast = isLast;
    }

    @Override
    public void setMoreThanThree(@Nullable Boolean moreThanThree) {
        this.mMoreThanThree = moreThanThree;
    }

    @Override
    public void setSingleImg(@Nullable Boolean singleImg) {
        this.mSingleImg = singleImg;
        notifyPropertyChanged(183);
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
