/*
 * Shows a dialog whose bold title is the given text, with the body hidden and the buttons labelled
 * confirm (确定) and cancel (取消). The listener is passed straight to OKDialog.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NimClearRecordDialog extends OKDialog {
    @NotNull
    public final String content;

    public NimClearRecordDialog(@NotNull Context context, @NotNull OkListener ok, @NotNull String content) {
        super(context, ok);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ok, "ok");
        Intrinsics.checkNotNullParameter(content, "content");
        // The text is kept until onCreate, where it becomes the title rather than the body.
        this.content = content;
    }

    public void onCreate(@Nullable Bundle bundle) {
        // Styling runs after super.onCreate, so these settings are applied last.
        super.onCreate(bundle);
        DialogOkBinding binding = custom();
        Intrinsics.checkNotNullExpressionValue(binding, "custom()");
        TextView textView = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(this.content);
        TextView textView2 = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.title");
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        TextView textView3 = binding.content;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.content");
        // 8 is View.GONE, so the body takes no space and only the title shows.
        textView3.setVisibility(8);
        TextView textView4 = binding.ok;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.ok");
        textView4.setText("确定");
        // Only the confirm label is tinted here, using a parsed hex colour string.
        binding.ok.setTextColor(Color.parseColor("#50B9C0"));
        TextView textView5 = binding.no;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.no");
        textView5.setText("取消");
    }
}
