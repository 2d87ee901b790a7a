/*
 * Checks the crayon packet code against the byte layout of its frames under Robolectric. It builds
 * a login request from a faked phone state, runs a state query that replies through a captured
 * IRemoteService, and decodes a hand-built 0xA4 push through PacketBuilder into JSON. Frames are
 * read little-endian: 'N' 'G', a two-byte total length, the command byte and one more header byte,
 * then the body and a 0x7D tail.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.crayon.aidl.IRemoteService;
import com.crayon.aidl.IServiceCallback;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import util.UTILString;

@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    @Test
    public void loginRequestIsFramedAsTheProtocolSays() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        // The login request takes its phone field from this line-1 number, which needs the
        // permissions granted above. The test expects 01012345678: the +82 prefix becomes a
        // leading 0 and the spaces and dash are dropped.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+82 10-1234-5678");

        PKCMD44 cmd = new PKCMD44();
        cmd.setUserid(1234);
        cmd.setUserpasswd(5678);
        // Relative reads below walk the frame from its first byte, so the order of the assertions
        // must follow the field order.
        ByteBuffer frame = ByteBuffer.wrap(cmd.composePacketByOder(app, null)).order(ByteOrder.LITTLE_ENDIAN);

        // 56 = 6 header + 4 driver id + 2 length + 11 phone + 1 GPS count + 17 fix + 6 report time
        // + 4 user id + 4 password + 1 tail.
        assertEquals(56, frame.capacity());
        assertEquals('N', frame.get());
        assertEquals('G', frame.get());
        assertEquals(56, frame.getShort());
        assertEquals(0x44, frame.get());
        assertEquals(0x33, frame.get());
        assertEquals(0, frame.getInt());                 // driver id before login
        assertEquals(11, frame.getShort());
        byte[] phone = new byte[11];
        frame.get(phone);
        assertArrayEquals("01012345678".getBytes(), phone);
        assertEquals(1, frame.get());                    // one GPS fix
        frame.position(frame.position() + 17 + 6);       // GPS fix, report time
        assertEquals(1234, frame.getInt());
        assertEquals(5678, frame.getInt());
        assertEquals(0x7D, frame.get());
    }

    @Test
    public void stateQueryIsAnsweredWithItsAllocation() {
        PKCMD13 query = new Gson().fromJson("{\"allocIndex\":77,\"allocSate\":2}", PKCMD13.class);
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, hand back the message it is given.
        byte[][] sent = new byte[1][];

        query.executeCallBack(RuntimeEnvironment.getApplication(), new IRemoteService.Default() {
            @Override
            public void requestWithCallBack(String topic, byte[] message, IServiceCallback serviceCallback) {
                sent[0] = message;
            }
        }, null);

        ByteBuffer reply = ByteBuffer.wrap(sent[0]).order(ByteOrder.LITTLE_ENDIAN);
        // Absolute reads leave the position alone: byte 4 is the command, the body starts at 6
        // with the allocation index, and the state byte follows at 10.
        assertEquals(0x13, reply.get(4));
        assertEquals(77, reply.getInt(6));
        assertEquals(2, reply.get(10));
    }

    @Test
    public void allocationPushIsDecodedIntoTheJsonTheFragmentsRead() throws Exception {
        Charset euckr = Charset.forName("EUC-KR");
        byte[] place = "서울역 광장".getBytes(euckr);
        byte[] client = "01099998888".getBytes(euckr);
        ByteBuffer body = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        // Body fields follow the order the decoder reads them; only the allocation index 77, call
        // result 1, place and allocation type 2 are checked. Each text is a short EUC-KR byte
        // count followed by the bytes.
        body.putInt(77).put((byte) 1).putShort((short) 0)
                .putShort((short) client.length).put(client)
                .putInt(126970000).putInt(37554000)
                .putShort((short) place.length).put(place)
                .putShort((short) 0)
                .putInt(0).putInt(0).putShort((short) 0)
                .putInt(350).put((byte) 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header plus body plus tail: the place is 11 EUC-KR bytes, so the body is 58 bytes and
        // the total is 65, written low byte first.
        int total = 6 + body.position() + 1;
        out.write(new byte[]{'N', 'G', (byte) total, (byte) (total >> 8), (byte) 0xA4, 0});
        out.write(body.array(), 0, body.position());
        out.write(0x7D);
        byte[] frame = out.toByteArray();

        PacketBuilder builder = new PacketBuilder();
        // The command byte 0xA4 must map to PKA4REC, which then tells toReceivePacketToObject how
        // to parse the body into JSON.
        PKService service = builder.findEachCmdAtData(frame, true);
        assertEquals(PKService.PKA4REC, service);
        PRCMDA4 a4 = new Gson().fromJson(builder.toReceivePacketToObject(frame, service), PRCMDA4.class);

        assertEquals(77, a4.getAllocindex());
        assertEquals(1, a4.getCallResult());
        assertEquals("서울역 광장", UTILString.getStringEUCKx67x68x69(a4.getCallplace()));
        assertEquals(2, a4.getAllocationType());
    }
}
