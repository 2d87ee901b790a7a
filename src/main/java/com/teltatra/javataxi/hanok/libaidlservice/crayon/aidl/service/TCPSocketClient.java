/*
 * Adapts the abstract TcpClient to the TCPSocketReceiveListener callbacks. An anonymous subclass
 * forwards each received chunk, each connect and each disconnect to the listener. The public
 * methods resolve the host, start and stop the background loop and queue outgoing packets. The
 * callbacks run on TcpClient's loop thread, not on the caller's thread.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.log.Log;

import com.teltatra.javataxi.hanok.util.MyVolley;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class TCPSocketClient {
    public String HOST;
    public int PORT;

    TCPSocketReceiveListener tcpSocketReceiveListener;

    public TCPSocketClient(TCPSocketReceiveListener tcpSocketReceiveListener, String host, int port) {
        this.tcpSocketReceiveListener = tcpSocketReceiveListener;

        this.HOST = host;
        this.PORT = port;
    }


    public void startClient() {
        start();
    }

    /**
     * onRead copies every byte between position and limit and leaves position at limit, so
     * TcpClient's compact keeps nothing. Example: 10 bytes arrive as position 0 and limit 10;
     * position becomes 10, data gets 10 slots, flip restores the range 0 to 10, and get fills
     * data.
     */
    final TcpClient client = new TcpClient() {
        @Override
        protected void onRead(ByteBuffer in) throws Exception {

            in.position(in.limit()); // Mark packet consumed
            byte[] data = new byte[in.position()];

            in.flip();
            in.get(data);

            // Decoded with the platform default charset.
            String packet_string = new String(data);

            if (tcpSocketReceiveListener != null) {
                tcpSocketReceiveListener.OnTCPSocketReceiveData(data, packet_string);
            }
        }

        @Override
        protected void onDisconnected() {
            Log.log(this.getClass(), "TCP Disconnected!!");
            if (tcpSocketReceiveListener != null) {
                tcpSocketReceiveListener.OnDisconnect(null, null);
            }
        }

        @Override
        protected void onConnected() throws Exception {
            Log.log(this.getClass(), "TCP Connecting!!");
            tcpSocketReceiveListener.OnTCPConnect(null, null);
        }
    };

    public void start() {
        String server = MyVolley.serverHost();
        // A non-null server host from MyVolley overrides the constructor's host; only the fallback
        // host is trimmed.
        HOST = server != null ? server : HOST.trim();
        Log.log(getClass(), "trim HOST= " + HOST + "[" + HOST.length() + "], PORT= " + PORT);
        try {
            InetSocketAddress addr = new InetSocketAddress(HOST, PORT);
            client.setAddress(addr);
        } catch (Exception e) {
            Log.log(this.getClass(), "Exception:: " + e.getMessage());
        }
        // 클라이언트 시작
        try {
            // TcpClient's thread can be started only once, so a second start call throws
            // IllegalThreadStateException, which is caught and logged here.
            client.start();
        } catch (Exception e) {
            Log.log(this.getClass(), "Exception:: " + e.getMessage());
        }
    }

    public void stopClient() {
        try {
            client.stop();
        } catch (Exception e) {
            Log.log(this.getClass(), "Exception:: " + e.getMessage());
        }
    }


    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        } else {
            return false;
        }
    }


    public void requestPacket(byte[] pv_packet) {
        if (client != null) {

            try {
                Log.log(getClass(), "sendSocketWrite data:: " + Arrays.toString(pv_packet));
                // sendSocketWrite expects the buffer in read mode, hence the flip after put. It
                // throws when not connected, and the catch below logs that.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(pv_packet.length);
                byteBuffer.put(pv_packet);
                byteBuffer.flip();
                client.sendSocketWrite(byteBuffer);
                byteBuffer.clear();
                byteBuffer.compact();

            } catch (Exception e) {
                Log.log(this.getClass(), "Exception:: " + e.getMessage());
            }

        }
    }

}
