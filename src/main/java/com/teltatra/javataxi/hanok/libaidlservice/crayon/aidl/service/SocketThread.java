/*
 * Opens one non-blocking TCP connection on its own thread, waits about five seconds while logging
 * its state, then closes it. run owns the channel: it opens, configures and connects it, and in
 * its finally block closes it and sets the client field to null. sendPacket and getClient read
 * that same field from other threads, so a packet can only go out while run is inside its wait
 * loop. interrupt closes the channel early, which ends the loop through the sleep's
 * InterruptedException or the isOpen check.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.log.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public class SocketThread extends Thread {
    /**
     * Milliseconds that configureChannel uses for both the linger setting and SO_TIMEOUT.
     */
    private final int connection_timeout = 3000;
    int port;
    String host;

    public SocketThread(String host, int port) {
        this.host = host;
        this.port = port;

    }

    /**
     * Closing the channel first means the wait loop in run also sees isOpen false, even if the
     * interrupt lands between two sleeps.
     */
    @Override
    public void interrupt() {
        Log.log(getClass(), "## socket client interrupt####");
        if (client != null) {
            try {
                client.socket().close();
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        super.interrupt();
    }

    SocketChannel client;

    public SocketChannel getClient() {
        return client;
    }


    private void configureChannel(SocketChannel channel) throws IOException {

        // A channel must be non-blocking before it can be registered with a selector, and in this
        // mode connect returns without waiting for the handshake.
        channel.configureBlocking(false);
        channel.socket().setSendBufferSize(1048576);
        channel.socket().setReceiveBufferSize(1048576);
        channel.socket().setKeepAlive(true);
        channel.socket().setReuseAddress(true);
        channel.socket().setSoLinger(false, connection_timeout);
        channel.socket().setSoTimeout(connection_timeout);
        channel.socket().setTcpNoDelay(true);

    }

    @Override
    public void run() {

        super.run();
        Log.log(getClass(), "## RUN client socket ####");
        Log.log(getClass(), "host" + host);
        Log.log(getClass(), "port" + port);


        try {
            Selector selector = Selector.open();

            client = SocketChannel.open();
            configureChannel(client);
            // Because the channel is non-blocking, this can return before the connection exists.
            // The finishConnect call after the loop completes the connection or throws, and that
            // exception lands in the catch below.
            client.connect(new InetSocketAddress(host, port));

            client.register(selector, SelectionKey.OP_READ);


            // The loop sleeps one second per pass and stops after the check at waitCount == 4, so it
            // waits about five seconds unless interrupted.
            int waitCount = 0;
            // wait a few seconds for the connection, then report its state
            while (!Thread.interrupted() && client.isOpen()) {


                Thread.sleep(1000);
                Log.log(this.getClass(), "...try....connect..[" + waitCount + "]" + ".wait..." + client.isConnected());
                if (waitCount > 3) break;
                waitCount++;
            }
            Log.log(getClass(), "## RUN client.isOpen()" + client.isOpen() + "\t isConnected()" + client.isConnected() + "\t finishConnect()" + client.finishConnect());
        } catch (Exception e) {
            Log.log(getClass(), "..socket there connect err " + e.getMessage());
        } finally {
            // Runs on every exit, including an interrupt during sleep. Once run ends normally, the
            // null client makes sendPacket return early.
            if (client != null) {
                try {
                    client.socket().close();
                    client.close();
                    client = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.log(getClass(), "err...final.. clear " + e.getMessage());
                }
            }
            Log.log(getClass(), "...final.....done");
            System.out.println("Client :: done");
        }

    }


    /**
     * Writes the packet with a single write call. On a non-blocking channel that call can accept
     * fewer than packet.length bytes, and the returned count is only logged. Exceptions from the
     * diagnostic calls or from the write, such as finishConnect failing, are caught and logged.
     */
    public void sendPacket(byte[] packet) {
        Log.log(getClass(), "call sendSocketWrite packet  " + (new String(packet)));
        Log.log(getClass(), "call sendSocketWrite packet  length" + (packet.length));

        Log.log(getClass(), "call client" + client);
        if (client == null) return;

        try {
            Log.log(getClass(), "client isRegistered " + client.isRegistered());
            Log.log(getClass(), "client isConnected " + client.isConnected());
            Log.log(getClass(), "client finishConnect " + client.finishConnect());
            Log.log(getClass(), "client finishConnect " + client.socket().getInetAddress().toString());

            int s = client.write(ByteBuffer.wrap(packet));
            Log.log(getClass(), "write size " + s);
        } catch (Exception e) {
            Log.log(getClass(), "..err socket write" + e.getMessage());
        }
    }
}
