// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.rtmp;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;

/**
 * Opens a TCP connection to a loopback RTMP URL only; any other host fails cleanly. No RTMP
 * handshake or chunk parsing is done, so no packet is ever read.
 */
public class RTMP {
    public final String url;
    private Socket socket;

    public RTMP(String url) {
        this.url = url;
    }

    public static class Packet {
        public int m_packetType;
        public int m_nBodySize;
        public long m_nTimeStamp;
        public ByteBuffer m_body;

        public void nativeFree() {
            m_body = null;
            m_nBodySize = 0;
        }
    }

    public synchronized void connect(int timeoutMs) throws IOException {
        URI uri = URI.create(url);
        String host = uri.getHost();
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host)) {
            throw new IOException("RTMP: no route to " + host);
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, uri.getPort() > 0 ? uri.getPort() : 1935), timeoutMs);
        socket = s;
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public boolean waitForData(int timeoutMs) throws IOException {
        Socket s = socket;
        if (s == null) {
            return false;
        }
        InputStream in = s.getInputStream();
        long end = System.currentTimeMillis() + timeoutMs;
        while (in.available() == 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return in.available() > 0;
    }

    public Packet readPacket(Packet packet) {
        return null;
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
