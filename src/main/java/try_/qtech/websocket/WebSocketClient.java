/*
 * Keeps a single current OkHttp socket: connectWithParams cancels any earlier one, and each
 * listener callback first checks that its socket is still current, so a replaced socket never
 * reaches the subclass hooks. The connected flag is set by onOpened and cleared by closes,
 * failures, replacement and closeNow, and sendText sends only while it is set. setTlsKey rebuilds
 * the client, so it applies only to connections started afterwards.
 */
package try_.qtech.websocket;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONObject;

/**
 * A WebSocket connection (OkHttp) with callbacks for open, close, JSON text and binary frames.
 * Text frames that are not JSON objects are dropped.
 */
public abstract class WebSocketClient {
    /**
     * One daemon thread shared by all clients, used only for the delayed cancels of closeNow;
     * being a daemon, it does not keep the process alive.
     */
    private static final ScheduledExecutorService CLOSER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WebSocketClient-closer");
        t.setDaemon(true);
        return t;
    });
    protected String tag = getClass().getSimpleName();
    /**
     * setTlsKey swaps this client, and connectWithParams reads it when called, so a socket opened
     * earlier keeps the old settings.
     */
    private OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
    private volatile WebSocket socket;
    private volatile boolean connected;

    /** Client certificate for wss: a Base64 PKCS#12 key store and its password. */
    public void setTlsKey(String base64Pkcs12, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(Base64.decode(base64Pkcs12, Base64.DEFAULT)), password.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store gives the platform's default trust anchors, so the server is still
        // checked against the system certificates while the client gains its own key.
        tmf.init((KeyStore) null);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        client = client.newBuilder().sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]).build();
    }

    public void connectWithParams(String url, Map<String, String> headers) {
        Request.Builder rb = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        // A previous socket, pending or open, is dropped; callbacks of a dropped socket are ignored.
        WebSocket old = socket;
        if (old != null) {
            connected = false;
            old.cancel();
        }
        socket = client.newWebSocket(rb.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (webSocket == socket) {
                    onOpened();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket != socket) {
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (Exception e) {
                    return;
                }
                onJsonMessage(json);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (webSocket != socket) {
                    return;
                }
                onBinaryMessage(ByteBuffer.wrap(bytes.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with the same code; onClosed then reports it if this
                // is still the current socket.
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket != socket) {
                    return;
                }
                connected = false;
                onDisconnected(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket != socket) {
                    return;
                }
                connected = false;
                // -1 marks a failure rather than a close code, and the reason is the throwable's
                // toString.
                onDisconnected(-1, String.valueOf(t));
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean sendText(String text) {
        WebSocket ws = socket;
        // False when there is no socket, before onOpened, after a disconnect, or when OkHttp will
        // not queue the text.
        return ws != null && connected && ws.send(text);
    }

    /** Starts a normal close; the socket is dropped if it has not closed after timeoutMs. */
    public void closeNow(int timeoutMs) {
        final WebSocket ws = socket;
        connected = false;
        if (ws != null) {
            // close returns false when the socket is already closing or closed, so it is cancelled
            // at once; otherwise closeNow(3000), for example, gives the peer three seconds to
            // finish the close before the cancel runs.
            if (!ws.close(1000, null)) {
                ws.cancel();
            } else {
                CLOSER.schedule(ws::cancel, timeoutMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * An override must call super, or connected stays false and sendText refuses every frame.
     */
    public void onOpened() {
        connected = true;
    }

    public void onDisconnected(int code, String reason) {
    }

    public void onJsonMessage(JSONObject json) {
    }

    public void onBinaryMessage(ByteBuffer payload) {
    }
}
