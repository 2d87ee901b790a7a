// Stand-in for the dispatch centre that the app's TCP link (AIDLService, TCPSocketClient, port
// 30030) talks to; not the real centre. Frames and layouts are those of PKACKItem and PKService.
// Drivers, wait zones and calls come from drivers.txt, zones.txt and calls.txt beside this file.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CentreServer {

    static final Charset EUC_KR = Charset.forName("EUC-KR");
    static final Path DATA = Path.of("stubs/servers/standin");
    /** Seconds an offer stays on screen and may be decided in (0xA2). */
    static final int OFFER_SECONDS = 15;
    static final String CENTRE_NUMBER = "0215880000";

    record Driver(int id, int password, String phone, String name) { }

    record Call(String place, String detail, int x, int y, String destination, int destX, int destY,
                String client, int distance) { }

    private final ServerSocket server;
    private final List<Driver> drivers = new ArrayList<>();
    /** Drivers who have agreed to the terms (0x12). */
    private final Set<Integer> agreed = new HashSet<>();
    private final List<String> zones = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    /** Driver ids waiting in each zone, in the order they joined. */
    private final List<List<Integer>> queues = new ArrayList<>();
    private final Map<Integer, Call> offered = new HashMap<>();
    private final Map<Integer, Call> allocated = new HashMap<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final AtomicInteger connections = new AtomicInteger();
    /** Whether the centre's 0x77 reply says its callback system connects the passenger's call. */
    public volatile boolean callbackSystem;
    private final List<Integer> received = new CopyOnWriteArrayList<>();
    private final Map<Integer, byte[]> lastRequests = new HashMap<>();
    private final List<byte[]> requests = new CopyOnWriteArrayList<>();
    private int nextAllocIndex = 5001;
    private int lastAllocIndex;
    private int nextMessageIdx = 1;

    private CentreServer(int port) throws IOException {
        for (String[] f : read("drivers.txt")) {
            drivers.add(new Driver(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f[2], f[3]));
            if (f.length < 5 || !f[4].equals("0")) agreed.add(Integer.parseInt(f[0]));
        }
        for (String[] f : read("zones.txt")) {
            zones.add(f[0]);
            queues.add(new ArrayList<>());
        }
        for (String[] f : read("calls.txt")) {
            calls.add(new Call(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), f[4],
                    Integer.parseInt(f[5]), Integer.parseInt(f[6]), f[7], Integer.parseInt(f[8])));
        }
        server = new ServerSocket(port);
        Thread accept = new Thread(this::accept, "centre-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private static List<String[]> read(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.trim().split(","));
        }
        return rows;
    }

    /** Starts listening on port (0 = any free port). */
    public static CentreServer start(int port) throws IOException {
        return new CentreServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** How many drivers' links are open. */
    public int links() {
        return links.size();
    }

    /** How many links drivers have opened in all. */
    public int connections() {
        return connections.get();
    }

    public List<Integer> receivedCommands() {
        return Collections.unmodifiableList(received);
    }

    /** The whole frame of the last request with this command, or null. */
    public synchronized byte[] lastRequest(int cmd) {
        return lastRequests.get(cmd);
    }

    /** Every frame of this command the app sent, in order. */
    public List<byte[]> requests(int cmd) {
        return requests.stream().filter(f -> (f[4] & 0xFF) == cmd).toList();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Link link : links) link.close();
    }

    // ---- pushes ----

    /** 0xA2: offers the next call of calls.txt to the connected drivers. */
    public void offer() {
        Call call;
        int index;
        synchronized (this) {
            call = calls.get((nextAllocIndex - 5001) % calls.size());
            index = nextAllocIndex++;
            offered.put(index, call);
            lastAllocIndex = index;
        }
        push(frame(0xA2, new Body().i(index).i(call.x()).i(call.y()).text(call.place()).text(call.detail())
                .i(call.destX()).i(call.destY()).text(call.destination()).i(call.distance())
                .s(OFFER_SECONDS).s(OFFER_SECONDS).b(0)));
    }

    /** 0xA4 result 3: the last offer went to nobody. */
    public void allocFail() {
        int index;
        synchronized (this) {
            index = lastAllocIndex;
            offered.remove(index);
        }
        push(failFrame(index));
    }

    /** 0x63: the centre cancels the last call. */
    public void cancel() {
        cancel("승객이 콜을 취소했습니다.");
    }

    /** 0x63 with this reason; an empty one sends none. */
    public void cancel(String reason) {
        int index;
        synchronized (this) {
            index = lastAllocIndex;
            offered.remove(index);
            allocated.remove(index);
        }
        push(frame(0x63, new Body().i(index).b(1).text(reason)));
    }

    /** 0x13: the driver's state as the centre has it (no call, this car state, user in service). */
    public void state(int carState) {
        push(frame(0x13, new Body().i(0).b(0).b(carState).b(1)));
    }

    /** 0x75: the driver's number in the wait-zone queue. */
    public void queue(int n) {
        push(frame(0x75, new Body().i(n)));
    }

    /** 0x62 destination, 0x64 message or 0x65 notice to all, with this text. */
    public void message(int cmd, String text) {
        Body body = new Body();
        switch (cmd) {
            case 0x62 -> {
                Call call;
                synchronized (this) {
                    call = allocated.get(lastAllocIndex);
                }
                body.i(call == null ? 0 : call.destX()).i(call == null ? 0 : call.destY()).text(text);
            }
            case 0x64 -> body.b(0).text("공지").text(text);
            case 0x65 -> {
                synchronized (this) {
                    body.b(0).text("전체공지").text(text).i(nextMessageIdx++);
                }
            }
            default -> throw new IllegalArgumentException("no message command 0x" + Integer.toHexString(cmd));
        }
        push(frame(cmd, body));
    }

    private void push(byte[] frame) {
        for (Link link : links) link.send(frame);
    }

    // ---- requests ----

    private void accept() {
        while (!server.isClosed()) {
            try {
                Link link = new Link(server.accept());
                links.add(link);
                connections.incrementAndGet();
                Thread t = new Thread(link::serve, "centre-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Common request part: driverId, phone, GPS count, one 17-byte GPS fix, report time. */
    record Common(int driverId, String phone) {
        static Common read(ByteBuffer in) {
            int driverId = in.getInt();
            byte[] phone = new byte[in.getShort()];
            in.get(phone);
            in.position(in.position() + 1 + 17 + 6);
            return new Common(driverId, new String(phone, EUC_KR));
        }
    }

    /** The reply to one request, or null when the request is itself an answer to a push. */
    private synchronized byte[] answer(byte[] frame) {
        int cmd = frame[4] & 0xFF;
        received.add(cmd);
        lastRequests.put(cmd, frame);
        requests.add(frame);
        ByteBuffer in = ByteBuffer.wrap(frame, 6, frame.length - 7).order(ByteOrder.LITTLE_ENDIAN);
        switch (cmd) {
            case 0x44: {
                String phone = Common.read(in).phone();
                int id = in.getInt();
                int password = in.getInt();
                Driver driver = drivers.stream().filter(d -> d.id() == id).findFirst().orElse(null);
                String refusal = driver == null ? "등록되지 않은 기사입니다."
                        : driver.password() != password ? "비밀번호가 일치하지 않습니다."
                        : !driver.phone().equals(phone) ? "등록된 단말기가 아닙니다." : null;
                if (refusal != null) return frame(0x44, new Body().i(0).text(refusal).b(0).b(0).b(0));
                int agree = agreed.contains(driver.id()) ? 1 : 0;
                return frame(0x44, new Body().i(driver.id()).text(driver.name() + " 기사님 환영합니다.").b(agree).b(agree).b(agree));
            }
            case 0x39:
                return frame(0x39, new Body().s(30).s(60).b(1).b(1).b(1).s(500).s(30)
                        .text(String.join(",", zones)).s(30).b(1).text(CENTRE_NUMBER).text(CENTRE_NUMBER)
                        .s(0).s(30).s(OFFER_SECONDS).b(zones.isEmpty() ? 0 : 1).b(1).b(1));
            case 0x42: {
                List<String> counts = new ArrayList<>();
                for (List<Integer> q : queues) counts.add(String.valueOf(q.size()));
                byte[] text = String.join(",", counts).getBytes(EUC_KR);
                return frame(0x42, new Body().i(text.length).raw(text));
            }
            case 0x40: {
                int driverId = Common.read(in).driverId();
                int zone = in.get();
                leaveZone(driverId);
                if (zone < 0 || zone >= queues.size()) return frame(0x40, new Body().i(0));
                queues.get(zone).add(driverId);
                return frame(0x40, new Body().i(queues.get(zone).size()));
            }
            case 0x41:
                return frame(0x41, new Body().b(leaveZone(Common.read(in).driverId()) ? 1 : 0));
            case 0xA2: {
                Common.read(in);
                int callstate = in.get();
                int index = in.getInt();
                Call call = offered.remove(index);
                if (callstate != 1) return null;
                if (call == null) return failFrame(index);
                allocated.put(index, call);
                return frame(0xA4, new Body().i(index).b(1).s(0).text(call.client()).i(call.x()).i(call.y())
                        .text(call.place()).text(call.detail()).i(call.destX()).i(call.destY())
                        .text(call.destination()).i(call.distance()).b(0));
            }
            case 0x12: {
                int driverId = Common.read(in).driverId();
                boolean all = in.get() == 1 && in.get() == 1 && in.get() == 1;
                if (all) agreed.add(driverId);
                return frame(0x12, new Body().b(all ? 1 : 0));
            }
            case 0x77:
                // 1: the callback system connects the call; 0: the driver dials the passenger himself
                return frame(0x77, new Body().b(callbackSystem ? 1 : 0));
            case 0xA1, 0x31, 0x33, 0x34, 0x35:
                return frame(cmd, new Body());
            default:
                return null;
        }
    }

    private boolean leaveZone(int driverId) {
        boolean was = false;
        for (List<Integer> q : queues) was |= q.remove((Integer) driverId);
        return was;
    }

    /** 0xA4 result 3 with an empty fail reason and no call data. */
    private static byte[] failFrame(int index) {
        return frame(0xA4, new Body().i(index).b(3).s(0).s(0).i(0).i(0).s(0).s(0).i(0).i(0).s(0).i(0).b(0));
    }

    // ---- frames ----

    /** Little-endian body; text() writes a short EUC-KR byte count, then the bytes. */
    static final class Body {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Body b(int v) { out.write(v); return this; }
        Body s(int v) { out.write(v); out.write(v >> 8); return this; }
        Body i(int v) { return s(v).s(v >> 16); }
        Body raw(byte[] bytes) { out.writeBytes(bytes); return this; }
        Body text(String t) { byte[] bytes = t.getBytes(EUC_KR); return s(bytes.length).raw(bytes); }
    }

    /** 'N' 'G', total length, command, error byte, body, tail 0x7D. */
    static byte[] frame(int cmd, Body body) {
        byte[] data = body.out.toByteArray();
        int total = 6 + data.length + 1;
        ByteBuffer f = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        f.put((byte) 'N').put((byte) 'G').putShort((short) total).put((byte) cmd).put((byte) 0x33).put(data).put((byte) 0x7D);
        return f.array();
    }

    /** One connected app. */
    final class Link {
        final Socket socket;

        Link(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    if (in.readByte() != 'N' || in.readByte() != 'G') continue;
                    int lo = in.readUnsignedByte();
                    int total = lo | in.readUnsignedByte() << 8;
                    byte[] frame = new byte[total];
                    frame[0] = 'N';
                    frame[1] = 'G';
                    frame[2] = (byte) lo;
                    frame[3] = (byte) (total >> 8);
                    in.readFully(frame, 4, total - 4);
                    System.out.printf("centre: <- 0x%02X%n", frame[4] & 0xFF);
                    byte[] reply = answer(frame);
                    if (reply != null) send(reply);
                }
            } catch (IOException e) {
                close();
            }
        }

        /** One frame per write, and a pause so that the app reads each one on its own. */
        synchronized void send(byte[] frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame);
                out.flush();
                System.out.printf("centre: -> 0x%02X%n", frame[4] & 0xFF);
                Thread.sleep(50);
            } catch (IOException e) {
                close();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        void close() {
            links.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Runs on 30030 (or args[0]) and reads commands from standard input: offer, fail, cancel,
     * queue N, state N, msg62 TEXT, msg64 TEXT, msg65 TEXT.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        CentreServer centre = start(args.length > 0 ? Integer.parseInt(args[0]) : 30030);
        System.out.println("centre: listening on " + centre.port());
        Scanner stdin = new Scanner(System.in, StandardCharsets.UTF_8);
        while (stdin.hasNextLine()) {
            String[] cmd = stdin.nextLine().trim().split(" ", 2);
            String arg = cmd.length > 1 ? cmd[1] : "";
            switch (cmd[0]) {
                case "offer" -> centre.offer();
                case "fail" -> centre.allocFail();
                case "cancel" -> centre.cancel();
                case "queue" -> centre.queue(Integer.parseInt(arg.trim()));
                case "state" -> centre.state(Integer.parseInt(arg.trim()));
                case "msg62" -> centre.message(0x62, arg);
                case "msg64" -> centre.message(0x64, arg);
                case "msg65" -> centre.message(0x65, arg);
                case "" -> { }
                default -> System.out.println("centre: offer | fail | cancel | queue N | state N | msg62 TEXT | msg64 TEXT | msg65 TEXT");
            }
        }
        // no more input (e.g. run in the background): serve until killed
        Thread.currentThread().join();
    }
}
