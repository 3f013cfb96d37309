// Stand-in for DSBridge (wendu.dsbridge.DWebView): a WebView that exposes Java objects to JS by namespace and calls JS handlers.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * JS calls native with {@code _dsbridge.call("namespace.method", "{\"data\": arg}")}: the method of the object
 * registered under that namespace, marked {@link JavascriptInterface} and taking one argument, is called with the
 * parsed argument, and {@code {"code":0,"data":result}} is returned (code -1 when there is no such method).
 * Native calls a JS handler with {@link #callHandler}, which evaluates
 * {@code window._handleMessageFromNative({"method": name, "data": args})}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("data", args == null ? new JSONArray() : new JSONArray(java.util.Arrays.asList(args)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        final String script = "window._handleMessageFromNative(" + message + ")";
        Runnable run = () -> evaluateJavascript(script, value -> {
            if (handler != null) {
                @SuppressWarnings("unchecked") T t = (T) value;
                handler.onValue(t);
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    private String dispatch(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            Object arg = null;
            if (argStr != null && !argStr.isEmpty()) {
                Object parsed = new JSONTokener(argStr).nextValue();
                arg = parsed instanceof JSONObject ? ((JSONObject) parsed).opt("data") : parsed;
                if (arg == JSONObject.NULL) {
                    arg = null;
                }
            }
            for (Method m : target.getClass().getMethods()) {
                // Methods are matched here by name and parameter count only. DSBridge looks a
                // method up with an Object parameter, or with an Object and a CompletionHandler
                // for asynchronous methods. Such two-parameter asynchronous methods are never
                // found here, so a call to one answers code -1.
                if (m.getName().equals(name) && m.getParameterTypes().length == 1
                        && m.isAnnotationPresent(JavascriptInterface.class)) {
                    Object result = m.invoke(target, arg);
                    ret.put("code", 0);
                    ret.put("data", result == null ? JSONObject.NULL : result);
                    break;
                }
            }
        } catch (Exception e) {
            // the call fails with code -1
        }
        return ret.toString();
    }
}
