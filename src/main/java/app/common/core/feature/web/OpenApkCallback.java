/*
 * Stateless Kotlin Function1 singleton whose invoke casts its argument to a String, passes it to a
 * static JsApi method and returns null.
 */
package app.common.core.feature.web;

import com.dalsalor.yiyuan.main.web.JsApi;

import kotlin.jvm.functions.Function1;

public final class OpenApkCallback implements Function1<Object, Object> {
    public static final OpenApkCallback INSTANCE = new OpenApkCallback();

    @Override
    public final Object invoke(Object path) {
        JsApi._lambda$openApkByPackageName$20((String) path);
        return null;
    }
}
