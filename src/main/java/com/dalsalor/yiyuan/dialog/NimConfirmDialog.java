/*
 * Builds a confirmation dialog with a required title, an optional body and an optional custom
 * confirm label, all written to the OKDialog binding in onCreate. The second constructor serves
 * callers that leave out the optional arguments by turning the masked values into null. onCreate
 * writes the default labels first and replaces them where a value was given. It then shows or
 * hides the body depending on whether content is null.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NimConfirmDialog extends OKDialog {
    @NotNull
    public final String title;
    /**
     * Null hides the body view.
     */
    @Nullable
    public final String content;
    /**
     * Null keeps the default 确定 label.
     */
    public final String okText;

    public NimConfirmDialog(@NotNull Context context, @NotNull OkListener ok, @NotNull String title, @Nullable String content, @Nullable String okText) {
        super(context, ok);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ok, "ok");
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.content = content;
        this.okText = okText;
    }

    // Default-argument entry: mask bit 8 drops content, bit 0x10 drops okText
    public NimConfirmDialog(Context context, OkListener ok, String title, String content, String okText, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x18 clears both values, leaving the title and the default labels, while
        // mask 8 keeps okText and drops content. Other mask bits have no effect.
        this(context, ok, title, (mask & 8) != 0 ? null : content, (mask & 0x10) != 0 ? null : okText);
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DialogOkBinding binding = custom();
        TextView textView = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(this.title);
        TextView textView2 = binding.ok;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.ok");
        // The default label is written first, so a given okText simply overwrites it.
        textView2.setText("确定");
        binding.ok.setTextColor(Color.parseColor("#50B9C0"));
        TextView textView3 = binding.no;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.no");
        textView3.setText("取消");
        String str = this.okText;
        if (str != null) {
            TextView textView4 = binding.ok;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.ok");
            textView4.setText(str);
        }
        if (this.content != null) {
            TextView textView5 = binding.content;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.content");
            textView5.setText(this.content);
            TextView textView6 = binding.content;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.content");
            // 0 is View.VISIBLE; returning here skips the hide step below.
            textView6.setVisibility(0);
            return;
        }
        TextView textView7 = binding.content;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.content");
        // 8 is View.GONE and is reached only when content is null.
        textView7.setVisibility(8);
    }
}
