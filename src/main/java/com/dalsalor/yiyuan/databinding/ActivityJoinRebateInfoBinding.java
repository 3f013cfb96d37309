/*
 * Declares the views of the activity_join_rebate_info layout (account, area, role, order, times,
 * status, award and prize lists among them) and three variables: two selection flags and an
 * ActionListener. The constructor only stores each view it is given, with parameters in the same
 * order as the fields. The setters are abstract so the subclass can push values into views, and
 * the getters return the stored fields, which read false or null until set. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.core.feature.page.listener.ActionListener;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_join_rebate_info.
 */
public abstract class ActivityJoinRebateInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView area;

  /**
   * backButton, rebateSubmitButton and statusButton are TextViews, so clicks and text go through
   * the TextView API.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView rebateSubmitButton;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView commitTime;

  @NonNull
  public final TextView giveTime;

  @NonNull
  public final TextView giveType;

  /**
   * img is a TextView; the image itself is held by ivImg.
   */
  @NonNull
  public final TextView img;

  @NonNull
  public final ImageView ivClose;

  /**
   * RoundImageView comes from the common view package and is the image field of this layout.
   */
  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView joinTime;

  /**
   * line and line0 are plain Views, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  /**
   * Typed as a RecyclerView, so it is driven as a list with an adapter and a layout manager, not
   * as a single button.
   */
  @NonNull
  public final RecyclerView copyButton;

  @NonNull
  public final LinearLayout llBlankContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView phoneButton;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOpenServer;

  @NonNull
  public final LinearLayout llSelectAward;

  @NonNull
  public final TextView openServerTime;

  @NonNull
  public final TextView order;

  /**
   * Also a RecyclerView, like copyButton, and needs the same list setup.
   */
  @NonNull
  public final RecyclerView shareButton;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rlCode;

  /**
   * tipLayout1 is a RelativeLayout while tipLayout2 is a TextView, so the two cannot be handled
   * through one type.
   */
  @NonNull
  public final RelativeLayout tipLayout1;

  @NonNull
  public final LinearLayout rlMsg;

  @NonNull
  public final TextView role;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView sAccount;

  @NonNull
  public final LinearLayout singleGearTitleLl;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipLayout2;

  @NonNull
  public final TextView tvCommitTime;

  /**
   * footerLayout and view9 are TextViews, not containers, so child views cannot be added to them.
   */
  @NonNull
  public final TextView footerLayout;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView tvGiveTime;

  @NonNull
  public final TextView tvGiveType;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRebateContent;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSAccount;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectMost;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view8;

  /** The prize list and the submit button of the rebate prize selection. */
  @NonNull
  public final RecyclerView rvPrize;

  /**
   * btnSubmit is a TextView, like the other button fields above.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * A primitive, so it reads false until setAllSelected stores a value and can never hold null.
   */
  @Nullable
  protected boolean allSelected;

  /**
   * Also a primitive that reads false until setSingleSelected stores a value.
   */
  @Nullable
  protected boolean singleSelected;

  /**
   * Null until setListener is called, so any reader must allow for null.
   */
  @Nullable
  protected ActionListener listener;

  /**
   * Each argument goes into the field of the same name; because many share a type, such as the
   * TextViews, two swapped arguments still compile and bind the wrong views.
   */
  protected ActivityJoinRebateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView account, TextView area, TextView backButton, TextView rebateSubmitButton, TextView statusButton, TextView code, TextView commitTime, TextView giveTime, TextView giveType, TextView img, ImageView ivClose, RoundImageView ivImg, ImageView ivStatus, TextView joinTime, View line, View line0, RecyclerView copyButton, LinearLayout llBlankContent, LinearLayout llBottom, LinearLayout llClose, TextView phoneButton, LinearLayout llImg, LinearLayout llList, LinearLayout llMore, LinearLayout llOpenServer, LinearLayout llSelectAward, TextView openServerTime, TextView order, RecyclerView shareButton, TextView remark, RelativeLayout rlCode, RelativeLayout tipLayout1, LinearLayout rlMsg, TextView role, RecyclerView rvAward, RecyclerView rvList, RecyclerView rvStatus, TextView sAccount, LinearLayout singleGearTitleLl, TextView helpButton, TitleLayout titleLayout, TextView tvAccount, TextView tvArea, TextView confirmButton, TextView tipLayout2, TextView tvCommitTime, TextView footerLayout, TextView view9, TextView tvGiveTime, TextView tvGiveType, TextView tvJoinTime, TextView tvMsg, TextView tvName, TextView tvOpenServerTime, TextView tvOrder, TextView tvPrice, TextView tvRebateContent, TextView tvRechargeMoney, TextView tvRemark, TextView tvRole, TextView tvSAccount, TextView tvSelect, TextView tvSelectMost, TextView tvSelectNum, TextView tvStatus, TextView tvStatus2, TextView tvStatusTip, TextView tvTime, TextView tvTitle, View view8, RecyclerView rvPrize, TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.area = area;
    this.backButton = backButton;
    this.rebateSubmitButton = rebateSubmitButton;
    this.statusButton = statusButton;
    this.code = code;
    this.commitTime = commitTime;
    this.giveTime = giveTime;
    this.giveType = giveType;
    this.img = img;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivStatus = ivStatus;
    this.joinTime = joinTime;
    this.line = line;
    this.line0 = line0;
    this.copyButton = copyButton;
    this.llBlankContent = llBlankContent;
    this.llBottom = llBottom;
    this.llClose = llClose;
    this.phoneButton = phoneButton;
    this.llImg = llImg;
    this.llList = llList;
    this.llMore = llMore;
    this.llOpenServer = llOpenServer;
    this.llSelectAward = llSelectAward;
    this.openServerTime = openServerTime;
    this.order = order;
    this.shareButton = shareButton;
    this.remark = remark;
    this.rlCode = rlCode;
    this.tipLayout1 = tipLayout1;
    this.rlMsg = rlMsg;
    this.role = role;
    this.rvAward = rvAward;
    this.rvList = rvList;
    this.rvStatus = rvStatus;
    this.sAccount = sAccount;
    this.singleGearTitleLl = singleGearTitleLl;
    this.helpButton = helpButton;
    this.titleLayout = titleLayout;
    this.tvAccount = tvAccount;
    this.tvArea = tvArea;
    this.confirmButton = confirmButton;
    this.tipLayout2 = tipLayout2;
    this.tvCommitTime = tvCommitTime;
    this.footerLayout = footerLayout;
    this.view9 = view9;
    this.tvGiveTime = tvGiveTime;
    this.tvGiveType = tvGiveType;
    this.tvJoinTime = tvJoinTime;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvRebateContent = tvRebateContent;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRemark = tvRemark;
    this.tvRole = tvRole;
    this.tvSAccount = tvSAccount;
    this.tvSelect = tvSelect;
    this.tvSelectMost = tvSelectMost;
    this.tvSelectNum = tvSelectNum;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvStatusTip = tvStatusTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view8 = view8;
    this.rvPrize = rvPrize;
    this.btnSubmit = btnSubmit;
  }

  /**
   * The subclass stores the flag and decides which views react to it; this class only holds the
   * field.
   */
  public abstract void setAllSelected(@Nullable boolean allSelected);

  @Nullable
  public boolean getAllSelected() {
    return allSelected;
  }

  public abstract void setSingleSelected(@Nullable boolean singleSelected);

  @Nullable
  public boolean getSingleSelected() {
    return singleSelected;
  }

  /**
   * The subclass decides which views pass their actions on to this listener.
   */
  public abstract void setListener(@Nullable ActionListener listener);

  @Nullable
  public ActionListener getListener() {
    return listener;
  }

  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_join_rebate_info and returns its binding cast to this
    // type, attaching the root to root when attachToRoot is true.
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, null, false, component);
  }

  public static ActivityJoinRebateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinRebateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the base class finds or creates on view for this layout id, cast to this
    // type.
    return (ActivityJoinRebateInfoBinding) bind(component, view, R.layout.activity_join_rebate_info);
  }
}
