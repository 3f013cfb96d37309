/*
 * Abstract data binding for the group member list screen. It holds typed references to the title
 * bar, search row, member list, side bar and letter tip, plus one bindable flag, selectMode, which
 * a subclass applies to the views. inflate delegates to ViewDataBinding with the default
 * component. setSelectMode is abstract so the subclass can mark dirty state and schedule a rebind,
 * while getSelectMode just returns the stored value.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.SideBar;
import com.norteria.yiyuan.R;

public abstract class NimActivityGroupMemberlistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final TextView letterTip;
    @NonNull
    public final TextView titleText;
    /**
     * Primitive boolean, so it defaults to false and can never be null.
     */
    @Bindable
    public boolean mSelectMode;
    /**
     * Only stores the views the subclass resolved and passes the local field count on to the base.
     */
    public NimActivityGroupMemberlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView backIcon, ImageView selectIcon, ImageView searchIcon,
                                             RelativeLayout searchLayout, LinearLayout titleLayout,
                                             RecyclerView memberList, EditText searchInput, SideBar sideBar,
                                             TextView letterTip, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.selectIcon = selectIcon;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
        this.memberList = memberList;
        this.searchInput = searchInput;
        this.sideBar = sideBar;
        this.letterTip = letterTip;
        this.titleText = titleText;
    }

    @NonNull
    public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // own container.
        return ViewDataBinding.<NimActivityGroupMemberlistBinding>inflateInternal(inflater, R.layout.nim_activity_group_memberlist, null, false, component);
    }

    public abstract void setSelectMode(boolean selectMode);

  public boolean getSelectMode() {
    return mSelectMode;
  }
}
