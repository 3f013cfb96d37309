/*
 * Registers, through Glide's annotation-processed app module, one listener that sees the outcome
 * of every Glide request and sends HTTP failures to CrashReporter. Both callbacks return false, so
 * Glide still does its usual handling, such as showing an error drawable or setting the loaded
 * resource on the target.
 */
package com.dalsalor.yiyuan.utils.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import tsch.stech.qtech.case_.crash.CrashReporter;

/**
 * 自定义glide的options
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context ,builder);

        builder.addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                // The exception may be null, and then nothing is reported.
                if (e != null) {
                    List<Throwable> rootCauses = e.getRootCauses();
                    for (Throwable throwable : rootCauses) {
                        // Only the first HttpException root cause is reported: the early return
                        // ends the loop, so a failure with two HTTP causes yields one report.
                        if (throwable instanceof HttpException) {
                            CrashReporter.report(throwable);
                            return false;
                        }

                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
}
