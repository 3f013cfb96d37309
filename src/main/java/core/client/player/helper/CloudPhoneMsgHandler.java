/*
 * Keeps one WebSocket per configured cloud phone, polls those phones for screenshots, writes each
 * received image to its configured path and reports results through ErrorNotifier. Public methods
 * such as setupAsync, startAsync and stopAsync only post numbered messages, and handleMessage runs
 * the matching work one message at a time on a private HandlerThread. doSetup fills deviceMap,
 * then doStart starts two self-rescheduling chains: message 104 connects each device's socket and
 * message 105 broadcasts a screenshot request. DeviceSocket callbacks feed the same queue, posting
 * a targeted 105 on open, 108 and 109 on close and 120 on a failed screenshot, and they call
 * saveImage for image bytes.
 */
package core.client.player.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.ErrorNotifier;
import com.nbc.acsdk.adapter.JniNative;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import try_.qtech.websocket.WebSocketClient;

import core.util.common.HttpUtil;
import core.util.common.Crypto;
import core.util.common.JsonFileWriter;
import core.util.common.LogUtil;
import core.util.common.StringDecoder;

public class CloudPhoneMsgHandler implements Handler.Callback {
    private static final String logTag = "CloudPhoneMsgHandler"; 
    private static final String MAINTENANCE = "maintenance";
    // Encoded salt, also used as the header encryption key
    public static final byte[] SIGN_SALT_BYTES = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Decoded once when the class loads. connectDevice uses it twice: appended to the token as the
     * signing key for the keyset header, and as the key that encrypts each non-empty header value.
     */
    public static String signSalt = StringDecoder.decode(CloudPhoneMsgHandler.SIGN_SALT_BYTES);
    /**
     * Seconds between periodic screenshot broadcasts. doSetup overwrites it with the polling
     * interval passed to setupAsync, and sendScreenShot multiplies it by 1000 for the delay.
     */
    public int intervalSeconds = 5;
    /**
     * Gates both the 104 connection chain and the 105 broadcast chain: once it is false, the next
     * pending message of each chain returns without rescheduling.
     */
    public boolean running = false;
    /**
     * Set by a socket close with code 4000 and cleared only by doSetup. While it is true,
     * scheduleConnections stops before connecting any further device.
     */
    public boolean closedByServer;
    /**
     * Set by doStart. scheduleConnections uses it to retry quickly during the first 2000 ms after
     * a start.
     */
    public long lastStartTime;
    public String userId;
    public String token;

    /**
     * Keyed by userPhoneId and holding only entries that passed the checks in doSetup. saveImage
     * looks devices up here by the socket's id.
     */
    public final Map<String, DeviceInfo> deviceMap = new ConcurrentHashMap<>();
    /**
     * Also keyed by userPhoneId. A socket is created on the first connection pass for its device
     * and is reused for every later reconnect until doStop removes it.
     */
    public final Map<String, DeviceSocket> sockets = new ConcurrentHashMap<>();
    /**
     * Scalar top-level fields of the setup JSON, including userId and token. sendScreenShot copies
     * each non-null one into every screenshot request.
     */
    public Map<String, Object> extraParams = new HashMap<>();


    public final HandlerThread handlerThread;
    public final Handler handler;
    /**
     * Message code for a failed screenshot reported by a device (binary command 204). Handling it
     * stops polling and reports a device error.
     */
    private static final int WDTH_SND_FIRST_BMP = 120;

    public static class InstanceHolder {
        public static final CloudPhoneMsgHandler INSTANCE = new CloudPhoneMsgHandler();

        public static CloudPhoneMsgHandler getInstance() {
            return INSTANCE;
        }
    }

    public CloudPhoneMsgHandler() {
        handlerThread = new HandlerThread("CloudPhoneMsgHandler");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    public static CloudPhoneMsgHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Packs the polling interval into arg1 and the JSON into obj of message 100, so doSetup runs
     * later on the handler thread.
     */
    public synchronized void setupAsync(final JSONObject devicesData, final int pollingInterval) {
        LogUtil.debug(logTag, "setup: " + devicesData.optJSONArray("devices"));
        handler.sendMessage(Message.obtain(null, 100, pollingInterval, 0, devicesData));
    }

    public final void doSetup(final JSONObject devicesData, final int pollingInterval) {
        LogUtil.info(logTag, "doSetup: " + devicesData.optJSONArray("devices"));

        // Everything is closed and cleared first, so a second setup fully replaces the previous
        // devices and parameters instead of merging with them.
        doStop(true);

        userId = devicesData.optString("userId");
        token = devicesData.optString("token");
        // An empty or missing token is replaced by a fixed placeholder, so the token header and
        // the signing key always contain a token after setup.
        if (TextUtils.isEmpty(token)) {
            token = "DEFAULT_TOKEN_PLACEHOLDER";
        }
        closedByServer = false;

        // Arrays and objects, such as the devices list, are skipped. Every other top-level value
        // is kept for the screenshot requests.
        for (Iterator<String> iter = devicesData.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object value = devicesData.opt(key);
            if (value instanceof JSONArray || value instanceof JSONObject) {
                continue;
            }
            extraParams.put(key, value);
        }

        JSONArray devices = devicesData.optJSONArray("devices");
        if (devices == null) {
            return;
        }

        for (int i = 0, s = devices.length(); i < s; i++) {
            JSONObject jsonDeviceInfo = devices.optJSONObject(i);
            if (jsonDeviceInfo == null) {
                continue;
            }
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.userPhoneId = jsonDeviceInfo.optString("userPhoneId");
            deviceInfo.screenshotPath = jsonDeviceInfo.optString("screenshotPath");
            deviceInfo.address = jsonDeviceInfo.optString("address");
            // The socket port is one above aport: aport 7000 gives 7000 + 1 = 7001. optInt yields
            // 0 when aport is absent, so the port then becomes 1.
            deviceInfo.port = jsonDeviceInfo.optInt("aport") + 1;
            deviceInfo.deviceId = jsonDeviceInfo.optString("deviceId");

            // deviceId may be empty; it is then left out of the headers. If two entries share a
            // userPhoneId, the later one replaces the earlier one.
            boolean validDevice = !TextUtils.isEmpty(deviceInfo.userPhoneId) &&
                    !TextUtils.isEmpty(deviceInfo.screenshotPath) &&
                    !TextUtils.isEmpty(deviceInfo.address) &&
                    deviceInfo.port > 0;

            if (validDevice) {
                deviceMap.put(deviceInfo.userPhoneId, deviceInfo);
            }
        }

        intervalSeconds = pollingInterval;
        // startAsync posts 102 behind the current message, so doStart runs only after this setup
        // has finished.
        startAsync();
    }
    /**
     * 指定设备是否连接
     */
    public boolean isSpecifyDevConnected(String userPhoneId){

        // Reads the concurrent map directly instead of going through the handler. A device that
        // has no socket yet counts as not connected.
        DeviceSocket mDeviceSocket = sockets.get(userPhoneId);
        boolean isDeviceConnected= mDeviceSocket!=null && mDeviceSocket.isConnected() ;
        LogUtil.debug(logTag, "isSpecifyDevConnected return "+isDeviceConnected+" ");

        return  isDeviceConnected;

    }
    public synchronized void startAsync() {
        handler.sendEmptyMessage(102);
    }

    /**
     * Posts 101. doStop(true) also clears deviceMap, so a later startAsync connects nothing until
     * setupAsync runs again.
     */
    public synchronized void stopAndClearAsync() {
        handler.sendEmptyMessage(101);
    }

    /**
     * Posts 103. doStop(false) keeps deviceMap, so startAsync alone can resume with the same
     * devices.
     */
    public synchronized void stopAsync() {
        handler.sendEmptyMessage(103);
    }

    public synchronized void sendScreenShotDelayed(int force, String deviceId) {
        // The force argument goes into arg2, which case 105 passes on as force. arg1 is 1, so the
        // configured compressRatio is used.
        handler.sendMessageDelayed(Message.obtain(null, 105, 1, force, deviceId), 100);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Every case runs on the handler thread, which keeps setup, start, stop, connection passes
        // and screenshot sends in sequence. Every message, known or not, is reported as handled.
        switch (msg.what) {
            case 100:
                doSetup((JSONObject) msg.obj, msg.arg1);
                break;
            case 101:
                doStop(true);
                break;
            case 102:
                doStart();
                break;
            case 103:
                doStop(false);
                break;
            case 104:
                scheduleConnections();
                break;
            case 105:
                sendScreenShot(msg.arg1, msg.arg2, (String) msg.obj);
                break;
            case 106:
                ErrorNotifier.onScreenShotSaved((String) msg.obj);
                break;
            case 107:
                sendExtendMessage((JSONObject) msg.obj);
                break;

            // Clearing running ends both polling chains at their next step. Sockets stay open
            // until a stop message closes them.
            case WDTH_SND_FIRST_BMP:
                this.running = false; // 停止
                ErrorNotifier.onDeviceError((String) msg.obj);
                break;

            // Posted when the server closes a socket with code 4000. After it, neither chain
            // reschedules until doStart runs again.
            case 108:
                this.running = false; // 停止
                ErrorNotifier.onDeviceDisconnected((String) msg.obj);
                break;
            case 109:
                logDisconnect((String) msg.obj);
                break;
            default:
                break;
        }

        return true;
    }

    public final void logDisconnect(final String deviceId) {
        LogUtil.debug(logTag, "device[" + deviceId + "] websock disconnect.");
    }

    public final void doStop(final boolean cleanDeviceMap) {
        LogUtil.debug(logTag, "doStop enter");
        running = false;
        // Only queued 104 and 105 messages are dropped; a setup, start or extend message already
        // in the queue still runs afterwards.
        handler.removeMessages(104);
        handler.removeMessages(105);
        // Every socket is closed, including one still connecting, and removed.
        for (Iterator<Map.Entry<String, DeviceSocket>> iter = sockets.entrySet().iterator(); iter.hasNext(); ) {
            DeviceSocket socket = iter.next().getValue();
            socket.close();
            iter.remove();
        }

        sockets.clear();
        // extraParams is cleared even when devices are kept, so after stopAsync the screenshot
        // requests carry no setup fields until the next setup.
        extraParams.clear();
        if (cleanDeviceMap) {
            deviceMap.clear();
        }
    }

    /**
     * Queued 104 and 105 messages are dropped so that a repeated start does not run two copies of
     * either chain. A connection pass then runs at once, and the first broadcast, with force 1,
     * follows after 1000 ms.
     */
    public final void doStart() {
        LogUtil.debug(logTag, "doStart enter");
        running = true;
        lastStartTime = System.currentTimeMillis();
        handler.removeMessages(104);
        handler.removeMessages(105);
        handler.sendEmptyMessage(104);
        handler.sendMessageDelayed(Message.obtain(null, 105, 1, 1, null), 1000);
    }

    public final void scheduleConnections() {
        if (!running) {
            return;
        }

        for (DeviceInfo deviceInfo : deviceMap.values()) {
            // Set by a 4000 close during the loop, this ends the pass early, and later passes
            // connect nothing.
            if (closedByServer) {
                break;
            }
            connectDevice(deviceInfo);
        }

        // For example, 1500 ms after doStart the next pass is 100 ms away, and 2500 ms after it
        // the next pass is 5000 ms away.
        long delayTime = (System.currentTimeMillis() - lastStartTime) < 2000 ? 100 : 5000;
        handler.sendEmptyMessageDelayed(104, delayTime);
    }

    public final void connectDevice(final DeviceInfo deviceInfo) {
        DeviceSocket socket = sockets.get(deviceInfo.userPhoneId);
        if (socket == null) {
            socket = new DeviceSocket(deviceInfo.userPhoneId);
            sockets.put(deviceInfo.userPhoneId, socket);
        }

        // Connected devices are skipped, so a pass only acts on sockets that are new or have been
        // closed.
        if (!socket.isConnected()) {
            Map<String, String> headers = new HashMap<>();

            if (!TextUtils.isEmpty(userId)) {
                headers.put("userid", userId);
            }

            if (!TextUtils.isEmpty(token)) {
                headers.put("token", token);
            }

            if (!TextUtils.isEmpty(deviceInfo.deviceId)) {
                headers.put("deviceId", deviceInfo.deviceId);
            }

            if (!TextUtils.isEmpty(deviceInfo.userPhoneId)) {
                headers.put("userPhoneId", deviceInfo.userPhoneId);
            }

            headers.put("timestamp", "" + System.currentTimeMillis());

            // The values are taken in the HashMap's iteration order before keyset is added, so
            // keyset itself is not among the signed values.
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                values.add(entry.getValue());
            }

            headers.put("keyset", HttpUtil.sign(values, this.token + signSalt));

            // Replacing the values of existing keys does not change the map's structure, so it is
            // allowed during iteration. keyset is encrypted too, and the header names stay plain.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String v = entry.getValue();
                if (!TextUtils.isEmpty(v)) {
                    headers.put(entry.getKey(), Crypto.encrypt(signSalt, v));
                }
            }

            // This can block the handler thread for up to 200 ms per device, so a pass over N
            // unconnected devices can take about N × 200 ms.
            socket.connect(deviceInfo.address, deviceInfo.port, headers);
        }
    }

    public final void sendScreenShot(final int compressRatio, final int force, final String deviceId) {
        // An empty deviceId means a periodic broadcast. Dropping the queued 105 messages keeps at
        // most one broadcast chain, but it also drops any queued targeted requests.
        if (TextUtils.isEmpty(deviceId)) {
            handler.removeMessages(105);
        }

        try {
            JSONObject json = new JSONObject();
            json.putOpt("action", "screenshot");
            for (String key : extraParams.keySet()) {
                Object o = extraParams.get(key);
                if (o == null) {
                    continue;
                }
                json.putOpt(key, o);
            }

            // When compressRatio is above 0, the value comes from the setup parameters, and putOpt
            // omits the key if that value is absent; otherwise 1 is sent. Every 105 message posted
            // in this class has arg1 1.
            json.putOpt("compressRatio", compressRatio > 0 ? extraParams.get("compressRatio") : 1);
            json.putOpt("force", force);

            if (!TextUtils.isEmpty(deviceId)) {
                DeviceSocket socket = sockets.get(deviceId);
                if (socket != null && socket.isConnected()) {
                    LogUtil.debug(logTag, "sendScreenShotMsg specify to "+DeviceSocket.getDeviceId(socket));
                    socket.sendText(json.toString());
                } else {
                    // A targeted request to a socket that is missing or closed is reported as a
                    // device error rather than retried.
                    LogUtil.debug(logTag, "sendScreenShotMsg failed specify to "+deviceId);
                    ErrorNotifier.onDeviceError(deviceId);
                }
            } else {
                for (Iterator<DeviceSocket> iter = sockets.values().iterator(); iter.hasNext(); ) {
                    DeviceSocket socket = iter.next();
                    if (socket.isConnected()) {
                        LogUtil.debug(logTag, "sendScreenShotMsg to "+DeviceSocket.getDeviceId(socket));
                        socket.sendText(json.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only broadcasts reschedule. With intervalSeconds 5 the next one, with force 0, comes
        // 5000 ms later.
        boolean needSend = running && TextUtils.isEmpty(deviceId);
        if (needSend) { // Screenshot in the period
            handler.sendMessageDelayed(Message.obtain(null, 105, 1, 0, null), intervalSeconds * 1000);
        }
    }

    /**
     * Forwards the JSON unchanged to connected sockets: to all of them when boxid is empty or
     * missing, otherwise only to the socket whose id equals boxid. That id is a userPhoneId.
     */
    public final void sendExtendMessage(JSONObject json) {

        String boxId = json.optString("boxid");
        for (DeviceSocket socket : sockets.values()) {
            boolean valid = socket.isConnected() && (TextUtils.isEmpty(boxId) || (!TextUtils.isEmpty(boxId) && boxId.equals(DeviceSocket.getDeviceId(socket))));
            if (!valid) {
                continue;
            }

            LogUtil.debug(logTag, "send extend_message to " + DeviceSocket.getDeviceId(socket));
            socket.sendText(json.toString());
        }

    }

    /**
     * Called from the socket's callback thread. It overwrites the file with the first size bytes,
     * then posts 106 with "userPhoneId,path" only when the write succeeded.
     */
    public final void saveImage(final String deviceId, byte[] bmp, int size) {
        // deviceId here is the socket's id, which is the userPhoneId. An image for a device no
        // longer in deviceMap, for example after stopAndClearAsync, is dropped.
        DeviceInfo deviceInfo = deviceMap.get(deviceId);
        if (deviceInfo == null) {
            return;
        }

        File screenshotFile = new File(deviceInfo.screenshotPath);

        FileOutputStream fos = null;

        try {
            if (!screenshotFile.exists()) {
                screenshotFile.getParentFile().mkdirs();
                screenshotFile.createNewFile();
            }
            fos = new FileOutputStream(screenshotFile);
            fos.write(bmp, 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            JsonFileWriter.closeQuietly(fos);
        }

        // The payload joins userPhoneId and path with a comma, for example "p1,/sdcard/p1.png".
        // ErrorNotifier.onScreenShotSaved receives it on the handler thread.
        handler.sendMessage(Message.obtain(null, 106, deviceInfo.userPhoneId + "," + deviceInfo.screenshotPath));
    }

    public boolean isRunning() {
        return running;
    }


    /**
     * The socket is closed but kept in sockets, so while polling runs the next connection pass
     * reconnects it. Returns false for an empty id or when the device has no socket.
     */
    public boolean disconnectDevice(String deviceId){

        if(!TextUtils.isEmpty(deviceId) && sockets!=null && sockets.size()>0){

            DeviceSocket mDeviceSocket = sockets.get(deviceId);
            if(mDeviceSocket!=null){
                LogUtil.debug(logTag, "disconnectSpecifyDev "+deviceId);
                mDeviceSocket.close();
                return  true;
            }

        }

        return false;
    }

    public static class DeviceInfo {
        public String userPhoneId;
        public String screenshotPath;
        public String address;
        public int port;
        public String deviceId;
    }

    /**
     * A non-static inner class, so its callbacks reach the outer handler and closedByServer.
     * deviceId holds the userPhoneId it was created with.
     */
    public class DeviceSocket extends WebSocketClient {
        public final String deviceId;
        public final Object lock = new Object();

        /**
         * Reused for every binary payload. It is replaced by a larger array when a payload exceeds
         * it and is never shrunk.
         */
        public byte[] buffer = new byte[10240];

        public static String getDeviceId(DeviceSocket socket) {
            return socket.deviceId;
        }

        public DeviceSocket(final String deviceId) {
            super();
            this.deviceId = deviceId;
        }

        public void close() {
            closeNow(500);
        }

        public void connect(final String ip, final int port, final Map<String, String> headers) {
            LogUtil.infof(tag, "connect to device[%s:%d]", ip, port);
            // Uses wss with a TLS key when screenshot TLS is enabled, otherwise ws.
            boolean enableScreenShotTls = CloudAppClient.isEnableScreenShotTls();
            if(enableScreenShotTls){
                openTls();
            }
            String deviceUrl = enableScreenShotTls ? "wss://" : "ws://";
                deviceUrl += ip + ":" + port;

            LogUtil.debug(tag, " open url "+deviceUrl);

            // After starting the connection, this waits until onOpened notifies the lock or 200 ms
            // pass, whichever comes first.
            connectWithParams(deviceUrl, headers);
            try {
                synchronized (this.lock) {
                    this.lock.wait(200);
                }
            } catch (Exception e) {
                LogUtil.error(tag, e.toString());
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(int code, String reason) {
            LogUtil.infof(tag, "onCloseImpl[%d:%s]", code, reason);
            // Code 4000 marks a server-side close: it blocks further connection passes and posts
            // 108 to stop polling and notify. Every close also posts 109 for logging.
            if (4000 == code) {
                closedByServer = true;
                handler.sendMessage(Message.obtain(null, 108, deviceId)); // 停止
            }
            handler.sendMessage(Message.obtain(null, 109, deviceId));
        }

        public final void openTls() {
            try {
                LogUtil.debug(tag, "== openTLS ==");
                setTlsKey(JniNative.sqch(), "keypassword");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onOpened() {
            super.onOpened();
            // Wakes a connect call that is still waiting in its 200 ms window.
            synchronized (this.lock) {
                this.lock.notify();
            }
            LogUtil.infof(tag, "websock[%s] connected, send first screenshot msg", deviceId);
            // Requests a forced screenshot from this device alone as soon as it opens.
            handler.sendMessage(Message.obtain(null, 105, 1, 1, deviceId));
        }

        @Override
        public void onJsonMessage(JSONObject json) {
            LogUtil.debug(tag, "onMessageImpl:" + json.toString());

            String action = json.optString("action");
            // Only messages whose action is maintenance are acted on; their whole JSON goes to
            // ErrorNotifier.onMaintenance.
            if (!MAINTENANCE.equals(action)) {
                return;
            }
            ErrorNotifier.onMaintenance(json.toString());
        }

        public static final int SAVE_SCREEN_SHOT_BYTES = 203;
        public static final int SAVE_SCREEN_SHOT_FAILED = 204;

        @Override
        public void onBinaryMessage(ByteBuffer payload) {
            // Payloads shorter than the 4-byte int command are ignored. The command is read in the
            // buffer's current byte order, and the rest is data.
            if (payload.remaining() < 4) {
                return;
            }
            int cmd = payload.getInt();
            int bytesLen = payload.remaining();

            if (bytesLen > 0) {
                // For example, a 50000-byte image after the default 10240-byte buffer replaces it
                // with a 50000-byte array, which is kept for later messages.
                if (this.buffer.length < bytesLen)
                    this.buffer = new byte[bytesLen];
                payload.get(this.buffer, 0, bytesLen);
            }

            switch (cmd) {
                case SAVE_SCREEN_SHOT_BYTES:
                    // saveImage runs directly in this callback, not through the handler, and
                    // receives the shared buffer with the valid length.
                    saveImage(deviceId, buffer, bytesLen);
                    break;
                case SAVE_SCREEN_SHOT_FAILED:
                    if (payload.remaining() > 0) {
                        payload.position(payload.position() + payload.remaining());
                    }
                    // Posts 120, which stops polling and reports the device error. Commands other
                    // than 203 and 204 are ignored.
                    handler.sendMessage(Message.obtain(null, WDTH_SND_FIRST_BMP, deviceId));
                    break;
            }
        }
    }
}
