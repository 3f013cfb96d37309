/*
 * Holds the views of the act_yyrecharge layout as typed fields, so screen code does not have to
 * look each one up. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * all sixteen child ids under the root in a fixed order and builds the holder only when every one
 * is found. If a view is absent, the lookup stops there and throws with the resource name of the
 * first missing id, so a half-filled holder is never returned. The fields are final and are set
 * once in the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/** View binding for act_yyrecharge: the views the screen reads. */
public final class ActYyrechargeBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it is given to LinearLayout, so the layout's
   * outer element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGivePtb;

  @NonNull
  public final ImageView ivTip;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it; this holder
   * only supplies the view.
   */
  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final EditText etAmount;

  /**
   * Each of the two option groups has an outer layout, an inner background layout and an
   * ImageView. The holder keeps these three views apart for each group.
   */
  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final LinearLayout bgWechat;

  @NonNull
  public final ImageView ivWechatSelected;

  @NonNull
  public final TextView tvWechatTip;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout bgAlipay;

  @NonNull
  public final ImageView ivAlipaySelected;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRecord;

  /**
   * Stores the views as given, with no checks; bind is the path that confirms each one exists in
   * this layout.
   */
  public ActYyrechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccount,
      @NonNull TextView tvBalance,
      @NonNull TextView tvGivePtb,
      @NonNull ImageView ivTip,
      @NonNull RecyclerView rvAmount,
      @NonNull EditText etAmount,
      @NonNull LinearLayout layoutWechat,
      @NonNull LinearLayout bgWechat,
      @NonNull ImageView ivWechatSelected,
      @NonNull TextView tvWechatTip,
      @NonNull LinearLayout layoutAlipay,
      @NonNull LinearLayout bgAlipay,
      @NonNull ImageView ivAlipaySelected,
      @NonNull TextView tvDes,
      @NonNull TextView tvPay,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvGivePtb = tvGivePtb;
    this.ivTip = ivTip;
    this.rvAmount = rvAmount;
    this.etAmount = etAmount;
    this.layoutWechat = layoutWechat;
    this.bgWechat = bgWechat;
    this.ivWechatSelected = ivWechatSelected;
    this.tvWechatTip = tvWechatTip;
    this.layoutAlipay = layoutAlipay;
    this.bgAlipay = bgAlipay;
    this.ivAlipaySelected = ivAlipaySelected;
    this.tvDes = tvDes;
    this.tvPay = tvPay;
    this.tvRecord = tvRecord;
  }

  /**
   * Returns the same object that was passed to bind, ready to be set as content or added to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the tree is attached to nothing.
   */
  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and leaves
    // attaching to the next step. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_yyrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYyrechargeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the labeled block it still
    // holds the id that failed. The starting zero is never reported.
    int id = 0;
    missingId: {
      id = R.id.tv_account;
      // findViewById checks the root itself first and then everything below it, so a view matches
      // wherever it sits in the tree.
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_give_ptb;
      TextView tvGivePtb = rootView.findViewById(id);
      if (tvGivePtb == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView rvAmount = rootView.findViewById(id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.bg_wechat;
      LinearLayout bgWechat = rootView.findViewById(id);
      if (bgWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_selected;
      ImageView ivWechatSelected = rootView.findViewById(id);
      if (ivWechatSelected == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = rootView.findViewById(id);
      if (tvWechatTip == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = rootView.findViewById(id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.bg_alipay;
      LinearLayout bgAlipay = rootView.findViewById(id);
      if (bgAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_selected;
      ImageView ivAlipaySelected = rootView.findViewById(id);
      if (ivAlipaySelected == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActYyrechargeBinding((LinearLayout) rootView, tvAccount, tvBalance, tvGivePtb, ivTip, rvAmount, etAmount, layoutWechat, bgWechat, ivWechatSelected, tvWechatTip, layoutAlipay, bgAlipay, ivAlipaySelected, tvDes, tvPay, tvRecord);
    }
    // Example: if tv_balance is absent, the block breaks after the second lookup with id set to
    // R.id.tv_balance, and the message ends with that id's full resource name. Later views such as
    // tv_pay are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
