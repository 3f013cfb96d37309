/*
 * Shows a dialog with a bold title and a visible, recoloured body, both required, plus fixed
 * confirm (确定) and cancel (取消) labels, of which only confirm is tinted. All text comes from the
 * constructor and is written to the OKDialog binding in onCreate, after the base setup.
 */
package com.dalsalor.yiyuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.databinding.DialogOkBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NimLeaveRoomDialog extends OKDialog {
    @NotNull
    public final String title;
    @NotNull
    public final String content;

    /**
     * Both texts are checked for null here, so the body always has text to show.
     */
    public NimLeaveRoomDialog(@NotNull Context context, @NotNull OkListener ok, @NotNull String title, @NotNull String content) {
        super(context, ok);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ok, "ok");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DialogOkBinding binding = custom();
        Intrinsics.checkNotNullExpressionValue(binding, "custom()");
        TextView textView = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(this.title);
        TextView textView2 = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.title");
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        TextView textView3 = binding.content;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.content");
        // 0 is View.VISIBLE, set explicitly so that the body shows regardless of any earlier
        // visibility state.
        textView3.setVisibility(0);
        TextView textView4 = binding.content;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.content");
        textView4.setText(this.content);
        // The body colour comes from a colour resource given by its numeric id. It is resolved
        // through the dialog's context, so it follows that context's theme and configuration.
        binding.content.setTextColor(ContextCompat.getColor(getContext(), 2131099753));
        TextView textView5 = binding.ok;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.ok");
        textView5.setText("确定");
        binding.ok.setTextColor(Color.parseColor("#50B9C0"));
        TextView textView6 = binding.no;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.no");
        textView6.setText("取消");
    }
}
