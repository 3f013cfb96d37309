/*
 * Voice SMS confirmation dialog: onCreate inflates its layout and wires two buttons. Cancel only
 * dismisses; confirm dismisses and then passes the clicked view to the listener.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogVoicesmsBinding;
import com.norteria.yiyuan.R;

/***** 语音短信 *****/
public class VoiceSMSDialog extends Dialog{
    public View.OnClickListener listener;

    public VoiceSMSDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.customDialog_1);
        this.listener = listener;
    }

    /**
     * 确定按钮
     */
    private void onConfirmClick(View view) {
        // With a null listener, confirm neither dismisses nor reports the click, so only cancel
        // closes the dialog.
        if (listener != null) {
            dismiss();
            listener.onClick(view);
        }
    }

    /**
     * 取消按钮
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVoicesmsBinding binding = DialogVoicesmsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }
}
