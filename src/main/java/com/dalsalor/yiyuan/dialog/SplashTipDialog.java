/*
 * Decides at startup whether the user must accept the service and privacy agreements, and shows
 * the full-width first-run dialog that collects that consent. showIfNeeded compares the agreed
 * version stored under "first_open_private_1" with the server's ProtocolBean. If nothing is
 * stored, this dialog shows; if an older version is stored, SplashUpdateDialog shows; otherwise
 * the listener runs at once with a null view. Agreeing stores the version and a consent flag, then
 * dismisses and calls the listener. Cancelling finishes the host activity. The agreement text
 * carries two clickable, colored spans that open the in-app web screen.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.databinding.DialogSplashBinding;
import com.dalsalor.yiyuan.manager.CollectToGioManager;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.util.PrefStore;
import tsch.stech.qtech.if_.UrlConstants;

/**
 * 第一次启动的协议弹窗
 */
public class SplashTipDialog extends Dialog {

    /**
     * Host screen: it starts the web pages for both spans and is finished when the user declines.
     */
    public Activity activity;
    public DialogSplashBinding binding;
    /**
     * Null when no protocol version was fetched; onAgreeClick then stores 1 as the agreed version.
     */
    public final ProtocolBean protocolBean;
    /**
     * Continues startup after consent; it gets the button view on agree and null when showIfNeeded
     * skips the dialog.
     */
    public View.OnClickListener listener;

    public SplashTipDialog(@NonNull Activity activity, View.OnClickListener listener, ProtocolBean protocolBean) {
        super(activity, R.style.customDialog_1);
        this.activity = activity;
        this.listener = listener;
        this.protocolBean = protocolBean;
    }

    /**
     * A bean with code 0 counts as a valid server answer. Example: stored -1 means the user never
     * agreed, so this dialog shows. Stored 3 with server version 5 shows the update dialog. Stored
     * 5 with server version 5 goes straight to the listener. Without a valid bean, only a first
     * run sees the dialog, built with a null bean.
     */
    public static void showIfNeeded(ProtocolBean protocolBean, Activity activity, View.OnClickListener listener){
        if(protocolBean != null && protocolBean.getCode() == 0){
            int versionCode = PrefStore.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1);
            if(versionCode == -1 ) {
                SplashTipDialog dialog = new SplashTipDialog(activity, listener, protocolBean);
                dialog.show();
            }else if(versionCode < Integer.parseInt(String.valueOf(protocolBean.getYsVersionCode()))){
                SplashUpdateDialog dialog = new SplashUpdateDialog(activity, listener, protocolBean);
                dialog.show();
            }else{
                if(listener != null){
                    listener.onClick(null);
                }
            }
        }else{
            // 未获取到协议版本
            if(PrefStore.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1) == -1 ){
                SplashTipDialog dialog = new SplashTipDialog(activity, listener,null);
                dialog.show();
            } else {
                if(listener != null){
                    listener.onClick(null);
                }
            }
        }

    }

    /**
     * 取消按钮
     */
    private void onCancelClick(View view) {
        // Declining closes the host activity, so startup stops here and the listener is never
        // called.
        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_cancel_click_count");
        dismiss();
        activity.finish();
    }


    /**
     * 确定按钮
     */
    private void onAgreeClick(View view) {
        // 存储隐私条均同意版本
        if(protocolBean != null)
            PrefStore.putInt("first_open_private_1", Integer.parseInt(String.valueOf(protocolBean.getYsVersionCode())));
        else{
            // With no server version, 1 is stored; a later run with a valid bean whose version is
            // above 1 then shows the update dialog.
            PrefStore.putInt("first_open_private_1", 1);
        }
        // A separate flag records that consent was given at all, whatever the version.
        PrefStore.putBoolean("first_private_agree", true);

        // Both preferences are written before the listener runs, so code it triggers already sees
        // the agreed version.
        dismiss();
        if(listener != null){
            listener.onClick(view);
        }
        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_agree_click_count");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(window != null){
            // Zero decor padding plus a MATCH_PARENT width lets the dialog span the whole screen
            // width, while its height wraps the content.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding = DialogSplashBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The spans below sit at fixed character offsets (14 to 20 and 21 to 27, end exclusive) of
        // this resource string, so changing or translating the text means updating those offsets
        // too.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                BTApp.getInstances().getString(R.string.string_agreement_first));


        //服务协议点击事件
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The web screen is started by class name (WebActivity reads the page from "url").
                activity.startActivity(new Intent().setClassName(activity, "com.dalsalor.yiyuan.main.web.WebActivity")
                        .putExtra("url", "https://docs.example/protocol/services"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);

            }
        };
        //隐私协议点击事件
        ClickableSpan policy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Same web screen as the service span, pointed at UrlConstants.PRIVACY_URL.
                activity.startActivity(new Intent().setClassName(activity, "com.dalsalor.yiyuan.main.web.WebActivity")
                        .putExtra("url", UrlConstants.PRIVACY_URL));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);

            }
        };

        //设置服务协议部分的点击事件
        spannableString.setSpan(service, 14, 20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私协议部分的点击事件
        spannableString.setSpan(policy, 21, 27,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置服务协议部分颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1A8EF1")),
                14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私协议部分颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1A8EF1")),
                21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //生效点击事件
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Without the LinkMovementMethod set just above, the ClickableSpans would be drawn but
        // never receive taps.
        binding.tvAgreement.setText(spannableString);
        // A transparent highlight removes the background flash the TextView would otherwise draw
        // on a tapped link.
        binding.tvAgreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnAgree.setOnClickListener(this::onAgreeClick);
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A page-view event is sent each time the dialog is created.
        CollectToGioManager.INSTANCE.uploadWithLogin("satrt_page_privacy_pageview_count");

    }
}
