/*
 * Keeps a non-blocking TCP connection to one address on a dedicated thread and reconnects with a
 * doubling delay after each close or failure. run opens a fresh selector and channel for each
 * attempt, and processSelectedKeys passes connect, read and write readiness to processConnect,
 * processRead and processWrite. Outgoing bytes from any thread go through writeBuf, which is
 * guarded by its own monitor: sendSocketWrite writes what it can at once and leaves the rest for
 * processWrite, which drains it on OP_WRITE and wakes waiting senders. Subclasses supply onRead,
 * onConnected and onDisconnected, and all three are called on the loop thread. setAddress must be
 * called before start.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.log.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.WritableByteChannel;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TcpClient implements Runnable {

    /**
     * The delay doubles after each failed or closed attempt while it is below 30000: 1000, 2000,
     * 4000, 8000, 16000, then 32000. It stays at 32000 because 32000 is not below the limit. A
     * successful connect resets it to 1000.
     */
    private final static long INITIAL_RECONNECT_INTERVAL = 1000L;
    private final static long MAXIMUM_RECONNECT_INTERVAL =
            30000L; // 30 seconds
    private final static int READ_BUFFER_SIZE =
            1024 * 1024; // 1 MB
    private final static int WRITE_BUFFER_SIZE =
            1024 * 1024; // 1 MB

    /**
     * Zero makes setSoTimeout mean no timeout; linger is disabled whatever this value is.
     */
    private final int connection_timeout = 0;

    private InetSocketAddress address;
    private SocketChannel channel;
    private Selector selector;
    private long reconnectInterval = INITIAL_RECONNECT_INTERVAL;
    /**
     * Only the loop thread uses readBuf. Between reads it stays in fill mode and holds the bytes
     * onRead has not consumed.
     */
    private ByteBuffer readBuf =
            ByteBuffer.allocateDirect(READ_BUFFER_SIZE);
    /**
     * Senders and the loop thread share writeBuf, so every access holds its monitor. Between calls
     * it is in fill mode, with position equal to the number of bytes still unsent.
     */
    private ByteBuffer writeBuf =
            ByteBuffer.allocateDirect(WRITE_BUFFER_SIZE);
    /**
     * Created once with this Runnable, so start can succeed only once per instance.
     */
    private final Thread thread = new Thread(this);
    private final AtomicBoolean connected = new AtomicBoolean(false);

    /**
     * bytesOut grows only in processWrite; bytes that sendSocketWrite writes directly are not
     * counted.
     */
    public AtomicLong bytesOut = new AtomicLong(0);
    public AtomicLong bytesIn = new AtomicLong(0);


    public void start() throws IOException {
        thread.start();
    }

    /**
     * Joining from the loop thread itself would wait forever, so in that case join returns at
     * once.
     */
    public void join() throws InterruptedException {
        if (Thread.currentThread().getId() != thread.getId()) {
            thread.join();
        }
    }

    /**
     * The interrupt ends the inner loop and makes the reconnect sleep throw, which breaks the
     * outer loop. wakeup unblocks a select that is waiting with no ready keys.
     */
    public void stop() throws IOException,
            InterruptedException {
        Log.log(getClass(), "stopping event loop");
        thread.interrupt();
        selector.wakeup();
    }

    public boolean isConnected() {
        return connected.get();
    }


    /**
     * buffer must be in read mode. All its remaining bytes are copied into writeBuf, so its
     * position ends at its limit. Callers other than the loop thread block until enough room frees
     * up; the loop thread cannot wait on itself, so it gets an IOException instead.
     */
    public void sendSocketWrite(ByteBuffer buffer)
            throws InterruptedException, IOException {
        if (!connected.get())
            throw new IOException("not connected");
        synchronized (writeBuf) {
            // Pending bytes are pushed straight to the socket to make room before deciding whether
            // to wait.
            if (writeBuf.remaining() < buffer.remaining()) {
                // Compact and flush buffer first
                writeBuf.flip();
                while (writeBuf.hasRemaining() && channel.write(writeBuf) > 0) { }
                writeBuf.compact();
            }
            // Waiting releases the monitor. The notify in processWrite or the notifyAll in run's
            // disconnect handling wakes the sender to recheck the room.
            if (Thread.currentThread().getId() != thread.getId()) {
                // wait for space in buffer
                while (writeBuf.remaining() < buffer.remaining())
                    writeBuf.wait();
            } else if (writeBuf.remaining() < buffer.remaining()) {
                Log.log(getClass(), "...err sendSocketWrite buffer full::::");
                throw new IOException("sendSocketWrite buffer full");
            }
            writeBuf.put(buffer);

            // Write contents synchronously

            writeBuf.flip();
            int bytesOp = 0;
            int bytesTotal = 0;

            try {
                // The loop stops when writeBuf is empty or the socket's send buffer takes 0 bytes.
                // A write exception is logged and leaves the bytes queued.
                while (writeBuf.hasRemaining() &&
                        (bytesOp = channel.write(writeBuf)) > 0) {
                    bytesTotal += bytesOp;

                    Log.log(getClass(), "...write bytesTotal " + bytesTotal + "\tbytesOp=" + bytesOp);

                }

            } catch (Exception e) {
                Log.log(getClass(), "...write err " + e.getMessage());
            }
            // After compact, the position is the count of bytes still unsent.
            writeBuf.compact();

            // Example: 5000 bytes are queued, and the socket takes 3000 and then 0. compact leaves
            // position at 2000, and OP_WRITE is added so processWrite can send the rest.
            if (writeBuf.position() > 0) {
                // Socket's buffer is full right now, register interest
                // regarding OP_WRITE,
                // to get notified when we could continue writing again
                SelectionKey key = channel.keyFor(selector);
                key.interestOps(key.interestOps()
                        | SelectionKey.OP_WRITE);
                // A select already blocked on the loop thread may not see the new interest set, so
                // wakeup makes it return and select again.
                selector.wakeup();
            }
        }
    }

    private void configureChannel(SocketChannel channel) throws IOException {

        // Registering with a selector requires non-blocking mode, and connect then returns before
        // the handshake finishes.
        channel.configureBlocking(false);
        channel.socket().setSendBufferSize(WRITE_BUFFER_SIZE);
        channel.socket().setReceiveBufferSize(READ_BUFFER_SIZE);
        channel.socket().setKeepAlive(true);
        channel.socket().setReuseAddress(true);
        channel.socket().setSoLinger(false, connection_timeout);
        channel.socket().setSoTimeout(connection_timeout);
        channel.socket().setTcpNoDelay(true);

    }

    @Override
    public void run() {
        // Each pass of the outer loop is one connection attempt. An IOException thrown while
        // closing in the finally block escapes to the outermost catch and ends the loop without
        // reconnecting.
        try {
            while (!Thread.interrupted()) {
                try {
                    try {
                        selector = Selector.open();

                        channel = SocketChannel.open();
                        configureChannel(channel);
                        channel.connect(address);
                        // The connection completes in processConnect when the selector reports
                        // OP_CONNECT.
                        channel.register(selector, SelectionKey.OP_CONNECT);


                        // Thread.interrupted above clears the flag, but this check uses
                        // isInterrupted, which leaves the flag set so the reconnect sleep still
                        // throws. The loop also ends once processRead or processWrite closes the
                        // channel after the peer closes.
                        while (!thread.isInterrupted() && channel.isOpen()) {

                            // Returns 0 after a wakeup with nothing ready; the loop then rechecks
                            // its conditions and selects again.
                            int nSelect = selector.select();


                            Log.log(getClass(), "..nSelect " + nSelect + "\tchannel " + channel);

                            if (nSelect > 0) {
                                processSelectedKeys(selector.selectedKeys());
                            }
                        }
                    } catch (Exception e) {
                        Log.log(getClass(), "######ERR socket THREAD########");
                        Log.log(getClass(), "######ERR socket THREAD########" + e.getMessage());
                        Log.log(getClass(), "######ERR socket THREAD########");

                    } finally {

                        // Senders waiting for space are woken, and the listener is told below once
                        // the channel is closed.
                        connected.set(false);
                        // Clearing throws away the unsent bytes of this connection, and notifyAll
                        // lets every blocked sender recheck the room.
                        synchronized (writeBuf) {
                            writeBuf.clear();
                            writeBuf.notifyAll();
                        }
                        readBuf.clear();

                        if (channel != null) {
                            channel.close();
                        }
                        if (selector != null) {
                            selector.close();
                        }

                        Log.log(getClass(), "connection closed");
                        // Called after every attempt, including one that never connected.
                        onDisconnected();

                    }
                    // If the thread is interrupted during this sleep, or already has the flag set,
                    // the sleep throws and the catch below leaves the outer loop.
                    Thread.sleep(reconnectInterval);
                    if (reconnectInterval < MAXIMUM_RECONNECT_INTERVAL)
                        reconnectInterval *= 2;
                    Log.log(getClass(), "reconnecting to " + address);
                } catch (InterruptedException e) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        Log.log(getClass(), "event loop terminated");
    }


    /**
     * Each key is removed after it is handled. The selector does not remove keys from the selected
     * set itself, so a key left there would be handled again after the next select.
     */
    private void processSelectedKeys(Set<SelectionKey> selectedKeys)
            throws Exception {
        Iterator<SelectionKey> keys = selectedKeys.iterator();
        while (keys.hasNext()) {
            SelectionKey key = keys.next();

            if (key.isReadable()) {
                Log.log(getClass(), "..processSelectedKeys key.isReadable() ");
                processRead(key);
            }

            if (key.isWritable()) {
                Log.log(getClass(), "..processSelectedKeys key.isWritable() ");
                processWrite(key);
            }

            if (key.isConnectable()) {
                Log.log(getClass(), "..processSelectedKeys key.isConnectable() ");
                processConnect(key);
            }

            if (key.isAcceptable()) {
                Log.log(getClass(), "..isAcceptable processSelectedKeys key.isConnectable() ");
            }
            keys.remove();
        }
    }

    /**
     * finishConnect returns false while the handshake is pending, which leaves OP_CONNECT set for
     * another try. It throws if the connection failed, and run catches that before reconnecting.
     * connected is set before onConnected, so the callback can already call sendSocketWrite.
     */
    private void processConnect(SelectionKey key) throws Exception {
        SocketChannel channel = (SocketChannel) key.channel();
        if (channel.finishConnect()) {
            Log.log(getClass(), "connected to " +
                    address);
            // XOR clears OP_CONNECT here because that bit is known to be set.
            key.interestOps(key.interestOps()
                    ^ SelectionKey.OP_CONNECT);
            key.interestOps(key.interestOps()
                    | SelectionKey.OP_READ);
            reconnectInterval = INITIAL_RECONNECT_INTERVAL;
            connected.set(true);
            onConnected();
        }
    }

    private void processRead(SelectionKey key) throws Exception {
        ReadableByteChannel channel =
                (ReadableByteChannel) key.channel();
        int bytesTotal = 0;
        int bytesRead = 0;

        // Reads until readBuf is full, no bytes are waiting, or the peer has closed the stream
        // (-1).
        while (readBuf.hasRemaining() &&
                (bytesRead = channel.read(readBuf)) > 0) {
            bytesTotal += bytesRead;
        }

        // Data that arrives together with end of stream is delivered first. The next select
        // reports the key readable again, and the -1 is handled then.
        if (bytesTotal > 0) {
            readBuf.flip();
            onRead(readBuf);
            // compact keeps whatever onRead left unread, such as a partial message, in front of
            // the next read.
            readBuf.compact();
        } else if (bytesRead == -1) {
            Log.log(getClass(), "peer closed read channel");
            channel.close();
        }

        bytesIn.addAndGet(bytesTotal);
    }

    private void processWrite(SelectionKey key) throws IOException {
        WritableByteChannel channel =
                (WritableByteChannel) key.channel();
        int bytesTotal = 0;
        int bytesOp = 0;

        synchronized (writeBuf) {
            // Flips writeBuf to read mode for the writes and compacts it back to fill mode at the
            // end, which keeps the rule noted on writeBuf.
            writeBuf.flip();
            while (writeBuf.hasRemaining() && (bytesOp = channel
                    .write(writeBuf)) > 0) {
                bytesTotal += bytesOp;
            }
            bytesOut.addAndGet(bytesTotal);
            // XOR removes OP_WRITE because that bit was in the interest set when the key was
            // reported writable.
            if (writeBuf.remaining() == 0) {
                // Signal that there is no need to watch for OP_WRITE
                // anymore.
                key.interestOps(key.interestOps()
                        ^ SelectionKey.OP_WRITE);
            }
            if (bytesTotal > 0) {
                // Signal to any waiting threads
                // that some bytes have been written
                // giving them a chance to write
                // some more (if the buffer had overflown)
                writeBuf.notify();
            } else if (bytesOp == -1) {
                Log.log(getClass(), "peer closed write channel");
                channel.close();
            }
            writeBuf.compact();
        }
    }

    /**
     * onRead gets readBuf in read mode and must move its position past the bytes it consumes; the
     * remaining bytes are kept for the next call.
     */
    protected abstract void onRead(ByteBuffer buf)
            throws Exception;

    protected abstract void onConnected() throws Exception;

    protected abstract void onDisconnected();

    public SocketAddress getAddress() {
        return address;
    }

    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    public long getBytesOut() {
        return bytesOut.get();
    }

    public long getBytesIn() {
        return bytesIn.get();
    }

    /**
     * Sends frames made of a two-byte length followed by that many random bytes. len ranges from 0
     * to 32764, so a frame fits in the 65535-byte buffer.
     */
    public static void main(String[] args)
            throws Exception {

        TcpClient client = new TcpClient() {

            @Override
            protected void onRead(ByteBuffer buf)
                    throws Exception {
                buf.position(buf.limit());
            }

            @Override
            protected void onConnected() throws Exception {
            }

            @Override
            protected void onDisconnected() {
            }
        };

        while (!client.isConnected()) {
            Thread.sleep(500);
        }

        ByteBuffer buf = ByteBuffer.allocate(65535);
        Random rand = new Random();
        while (true) {
            final short len = (short) rand.nextInt(Short.MAX_VALUE - 2);
            byte[] data = new byte[len];
            rand.nextBytes(data);
            buf.putShort(len);
            buf.put(data);
            buf.flip();
            try {
                client.sendSocketWrite(buf);
            } catch (Exception e) {
                Log.w("TcpClient", "exception: " + e.getMessage());
                // After a failed send, waits for the loop to reconnect before building the next
                // frame.
                while (!client.isConnected()) {
                    Thread.sleep(1000);
                }
            }
            buf.clear();
            Thread.sleep(10);
        }
    }

}
