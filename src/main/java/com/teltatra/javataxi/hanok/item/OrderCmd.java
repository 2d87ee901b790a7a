/*
 * Maps each request command constant to a display title, a PKService value and a packet class, so
 * code holding a constant can reach the service and the packet class for that request. Eight of
 * the twelve constants take their title from the service's own getUse() text, and REQ44, REQ46,
 * REQ31 and REQ35 use fixed string literals instead. The constants are fixed when the enum loads
 * and are only read back through the getters, with toString also returning the title.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD31;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD33;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD34;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD35;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD40;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD41;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD42;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD44;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD46;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD49;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD76;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKService;

public enum OrderCmd {
    REQ49(PKService.PK49REQ.getUse(), PKService.PK49REQ, PKCMD49.class),
    REQ44("요청..로그인 0x44.", PKService.PK44REQ, PKCMD44.class),
    REQ46("콜현환  0x46.", PKService.PK46REQ, PKCMD46.class),
    REQ31("위치보고외부콜  0x31", PKService.PK31REQ, PKCMD31.class),
    REQ35("배차취소보고(단말서버)0x35", PKService.PK35REQ, PKCMD35.class),
    REQ33(PKService.PK33REQ.getUse(), PKService.PK33REQ, PKCMD33.class),
    REQ34(PKService.PK34REQ.getUse(), PKService.PK34REQ, PKCMD34.class),
    REQ76(PKService.PK76REQ.getUse(), PKService.PK76REQ, PKCMD76.class),
    REQ42(PKService.PK42REQ.getUse(), PKService.PK42REQ, PKCMD42.class),
    REQ40(PKService.PK40REQ.getUse(), PKService.PK40REQ, PKCMD40.class),
    REQ41(PKService.PK41REQ.getUse(), PKService.PK41REQ, PKCMD41.class),
    REQ39(PKService.PK39REQ.getUse(), PKService.PK39REQ, PKCMD39.class);

    String title;
    PKService service;
    /**
     * Held as a raw Class, so code that reads it through getCls gets no generic type, for example
     * PKCMD44.class for REQ44.
     */
    Class cls;

    OrderCmd(String title, PKService service, Class cls) {
        this.title = title;
        this.service = service;
        this.cls = cls;
    }

    public String getTitle() {
        return title;
    }

    public PKService getService() {
        return service;
    }

    public Class getCls() {
        return cls;
    }

    /**
     * Overrides Enum.toString, so string concatenation and String.valueOf show the title, while
     * name() and OrderCmd.valueOf still work with the constant name, such as "REQ44".
     */
    @Override
    public String toString() {
        return getTitle();
    }
}
