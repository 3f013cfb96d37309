package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

import i.z.c.r;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Confirmation dialog whose only text is the message, which is shown in the title slot.
 */
public final class NimClearRecordDialog extends OKDialog {
    @NotNull
    public final String content;

    public NimClearRecordDialog(@NotNull Context context, @NotNull OkListener ok, @NotNull String content) {
        super(context, ok);
        r.e(context, "context");
        r.e(ok, "ok");
        r.e(content, "content");
        this.content = content;
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Puts the message in the title in bold and hides the content view (8 is View.GONE),
        // leaving only the title and the two buttons.
        DialogOkBinding binding = custom();
        r.d(binding, "custom()");
        TextView textView = binding.title;
        r.d(textView, "binding.title");
        textView.setText(this.content);
        TextView textView2 = binding.title;
        r.d(textView2, "binding.title");
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        TextView textView3 = binding.content;
        r.d(textView3, "binding.content");
        textView3.setVisibility(8);
        TextView textView4 = binding.ok;
        r.d(textView4, "binding.ok");
        // Fixed button labels; the OK button also gets a fixed colour.
        textView4.setText("确定");
        binding.ok.setTextColor(Color.parseColor("#50B9C0"));
        TextView textView5 = binding.no;
        r.d(textView5, "binding.no");
        textView5.setText("取消");
    }
}
