/*
 * Binds an OpenServerBean to the open-server screen by tracking what changed in a bit mask and
 * applying it in executeBindings. The mask lives in dirtyFlags and is only read or written under
 * synchronized(this): setOpenServer, or setVariable with id 22, ORs in bit 0x1, invalidateAll sets
 * bit 0x2, and both then request a rebind. executeBindings takes and clears the mask in one locked
 * step, derives three visibilities and the remark text from the bean, and pushes them to the views
 * when either bit was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * 新版开服表数据绑定实现类
 *
 */
public class ActivityNewOpenSerBindingImpl extends ActivityNewOpenSerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 5 to 7 are views found by resource id; the constructor reads indices 0 to 4 from
        // the same bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView openDataTitle;

    // 绑定数据的bit位标志
    public long dirtyFlags = -1L;

    public ActivityNewOpenSerBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        sIncludes,
                        sViewsWithIds));
    }

    public ActivityNewOpenSerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[4], // listTitle
                (LinearLayout) bindings[6], // emptyLayout
                (RecyclerView) bindings[7], // openList
                (LinearLayout) bindings[1], // remarkLayout
                (TitleLayout) bindings[5], // titleLayout
                (TextView) bindings[2]); // noOpenRemarkText
        this.listTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openDataTitle = (TextView) bindings[3];
        this.openDataTitle.setTag(null);
        this.remarkLayout.setTag(null);
        this.noOpenRemarkText.setTag(null);
        // invalidateAll runs last so the first pass binds every view even if setOpenServer is
        // never called.
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped, but executeBindings treats
            // 0x1 and 0x2 alike through its 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22 is handled; any other id changes nothing and returns false.
        if (22 == variableId) {
            setOpenServer((OpenServerBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenServer(@Nullable OpenServerBean OpenServer) {
        this.openServer = OpenServer;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit from invalidateAll intact.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter call made while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpenServerBean openServer = this.openServer;
        String mOpenServerNoOpenRemark = null;
        boolean listTitleVisibleable = false;
        long changedFlags = dirtyFlags & 0x3L;
        boolean openDataVisleable;
        boolean remarkVisible;

        if (changedFlags != 0) {
            boolean openDataIsEmpty;
            List<OpenData> mOpenServerDataList;
            // With a non-null bean, dataList must be non-null because isEmpty is called on it
            // directly. With a null bean the list counts as not empty and the remark as null, so
            // openDataTitle is shown while listTitle and remarkLayout are not.
            if (openServer != null) {
                // read openServer.openDataIsEmpty()
                openDataIsEmpty = openServer.dataList.isEmpty();
                // read openServer.noOpenRemark
                mOpenServerNoOpenRemark = openServer.noOpenRemark;
                // read openServer.dataList
                mOpenServerDataList = openServer.dataList;
            } else {
                mOpenServerDataList = null;
                openDataIsEmpty = false;
            }
            // read !openServer.openDataIsEmpty()
            openDataVisleable = !openDataIsEmpty;
            // TextUtils.isEmpty is true for both null and "", so a remark of "" hides remarkLayout
            // just like a missing one.
            boolean openServerNoOpenRemarkIsEmpty = TextUtils.isEmpty(mOpenServerNoOpenRemark);
            // read openServer.dataList.size()
            int dataListSize = mOpenServerDataList != null ? mOpenServerDataList.size() : 0;
            remarkVisible = !openServerNoOpenRemarkIsEmpty;
            // read openServer.dataList.size() > 0
            if (dataListSize > 0) {
                // For a non-null bean this matches openDataVisleable: a list of 3 items shows both
                // titles, an empty list hides both.
                listTitleVisibleable = true;
            }
        } else {
            openDataVisleable = false;
            remarkVisible = false;
        }
        if (changedFlags != 0) {
            ViewVisibilityHelper.setVisible(this.listTitle, listTitleVisibleable);
            ViewVisibilityHelper.setVisible(this.openDataTitle, openDataVisleable);
            ViewVisibilityHelper.setVisible(this.remarkLayout, remarkVisible);
            // The remark text is set on every pass, including null, even when remarkLayout is
            // hidden.
            TextViewBindingAdapter.setText(this.noOpenRemarkText, mOpenServerNoOpenRemark);
        }
    }

    /* flag mapping
        flag 0 (0x1L): openServer
        flag 1 (0x2L): null
    flag mapping end*/
}
