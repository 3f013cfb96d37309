/*
 * Abstract data-binding holder for the merged share layout. It keeps typed references to the
 * layout's views and three bindable inputs: a click listener, a followed flag and share info. A
 * concrete subclass turns those inputs into view state. Callers get an instance from inflate,
 * which hands inflation to the ViewDataBinding base. The abstract setters are where the subclass
 * records a change and schedules a rebind, while the getters only read back the last stored value.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog;
import com.norteria.yiyuan.R;

public abstract class NewLayoutMergeShareBinding extends ViewDataBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final LinearLayout followedLayout;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final LinearLayout qqLayout;
    @NonNull
    public final RecyclerView groupList;
    @NonNull
    public final TextView titleText;
    /**
     * The three m-prefixed fields are written by the subclass setters; assigning them directly
     * skips the dirty-flag marking, so the views would not refresh.
     */
    @Bindable
    public NewGameShareMergeDialog.ShareClickListener mDialogListener;
    @Bindable
    public Boolean mFollowed;
    @Bindable
    public ShareInfoResult mShareInfo;
    /**
     * The subclass resolves the views from its mapped bindings array before calling this
     * constructor; here they are only stored, and the local field count is passed on to the base.
     */
    public NewLayoutMergeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View overlayView, LinearLayout followedLayout, LinearLayout downloadLayout,
                                      LinearLayout cancelLayout, LinearLayout shareLayout, LinearLayout saveLayout,
                                      LinearLayout wechatLayout, LinearLayout qqLayout, RecyclerView groupList,
                                      TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.followedLayout = followedLayout;
        this.downloadLayout = downloadLayout;
        this.cancelLayout = cancelLayout;
        this.shareLayout = shareLayout;
        this.saveLayout = saveLayout;
        this.wechatLayout = wechatLayout;
        this.qqLayout = qqLayout;
        this.groupList = groupList;
        this.titleText = titleText;
    }

    @NonNull
    public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the process-wide default binding component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in its
        // own container; the layout id decides which binding class the base builds.
        return ViewDataBinding.<NewLayoutMergeShareBinding>inflateInternal(inflater, R.layout.new_layout_merge_share, null, false, component);
    }

    public abstract void setDialogListener(@Nullable NewGameShareMergeDialog.ShareClickListener dialogListener);
    public abstract void setFollowed(@Nullable Boolean followed);
    public abstract void setShareInfo(@Nullable ShareInfoResult shareInfo);

  /**
   * Each getter returns the stored field as is and is null until the matching setter has run.
   */
  @Nullable
  public NewGameShareMergeDialog.ShareClickListener getDialogListener() {
    return mDialogListener;
  }

  @Nullable
  public Boolean getFollowed() {
    return mFollowed;
  }

  @Nullable
  public ShareInfoResult getShareInfo() {
    return mShareInfo;
  }
}
