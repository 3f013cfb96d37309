/*
 * Binds coupon list entries into rows of the item_game_info_coupon layout: amount, platform name
 * and expiry text first, then the platform icon, usage condition, rebate tip and claim button. The
 * host sets the public activity and listener fields after construction. Rows bound while activity
 * is null or finishing stop after the three text fields. Tapping a claimable row passes the coupon
 * to CouponReceiveListener. Its last argument is 2 for no-threshold coupons and 1 otherwise.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.yiyuan.bean.details.CouponListResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.yiyuan.R;

import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.TimeFormatter;

public class GameInfoCouponAdapter extends BaseQuickAdapter<CouponListResult.DataListBean, BaseViewHolder> {
    /**
     * Optional claim callback; a tap is ignored while this is null.
     */
    public CouponReceiveListener listener;

    /**
     * Used as Glide's lifecycle owner; a null or finishing activity ends binding early.
     */
    public Activity activity;

    protected GameInfoCouponAdapter() {
        super(R.layout.item_game_info_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, final CouponListResult.DataListBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_parent);
        ImageView ivPlatform = helper.getView(R.id.iv_platform);
        TextView tvGet = helper.getView(R.id.tv_get);

        helper.setText(R.id.tv_money, item.getReduceAmount() + "")
                .setText(R.id.tv_platform, item.getPlatformname())
                .setText(R.id.tv_time, TimeFormatter.formatDate(item.getEndTime()) + "  到期");

        // Glide is not started for a missing or finishing activity, so everything after the three
        // text fields is skipped for this row.
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        Glide.with(activity).load(item.getPlatformicon()).into(ivPlatform);

        if (item.getIsThreshold() == 0) {  //任意金额
            helper.setText(R.id.tv_content, "任意金额可用");
        } else {
            // A threshold coupon shows its minimum spend, e.g. fullAmount 100 gives "满100元可用  适用".
            if (!StringUtils2.isEmpty(item.getFullAmount() + "")) {  //满多少元可用
                helper.setText(R.id.tv_content, "满" + item.getFullAmount() + "元可用  适用");
            } else {
                helper.setText(R.id.tv_content, "未知条件");
            }
        }

        // couponType 0 hides the rebate tip; any other value shows rechargeExplain in it.
        if (item.getCouponType() == 0) {  //没有返利
            helper.setGone(R.id.tv_fan_tip, true);
        } else {  //有返利
            helper.setGone(R.id.tv_fan_tip, false);
            helper.setText(R.id.tv_fan_tip, item.getRechargeExplain());
        }

        // Only status 1 is claimable; every other status is drawn as already received.
        if (item.getStatus() == 1) {
            tvGet.setText("领取");
            tvGet.setTextColor(Color.WHITE);
            //可领取
            relativeLayout.setBackgroundResource(R.drawable.bg_list_coupon);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        // typeId receives couponType, and the last argument maps isThreshold 0 to
                        // 2 and any other value to 1.
                        listener.onReceive(item.getCouponId(), item.getCouponType(),
                                item.getCouponName(), item.getIsThreshold() == 0 ? 2 : 1);
                    }
                }
            });
        } else {
            //已经领取过
            relativeLayout.setBackgroundResource(R.drawable.bg_list_coupon_null);
            // Holders are recycled, so the click handler is cleared here; otherwise a row that was
            // claimable before would keep its old handler.
            tvGet.setOnClickListener(null);
            tvGet.setText("已领取");
            tvGet.setTextColor(0xFF141C20);
        }
    }

    /**
     * Implemented by the host to claim the coupon with the values passed from the row.
     */
    public interface CouponReceiveListener {
        void onReceive(int couponId, int typeId, String name, int couponType);
    }
}
