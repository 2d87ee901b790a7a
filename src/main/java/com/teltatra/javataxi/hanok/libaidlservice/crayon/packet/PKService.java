/*
 * Catalogue of packet kinds for a command-byte protocol: each constant ties one command byte to a
 * flag, a value-object class, a text label and an ordered layout of PKACKItem parts. Most command
 * bytes appear twice, once with the flag false and once with it true, so a command byte alone does
 * not pick a constant; code that maps a byte to a constant must also match the flag. The layout
 * array of each constant is fixed when the constant is built and is handed out as is by its
 * getter, so all users read the same array. Nothing here parses or builds bytes; the enum only
 * supplies lookup data that other code reads through the getters.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import java.util.Arrays;

public enum PKService {
    /**
     * In these PK pairs the plain request takes the false flag and its CB twin the true flag; each
     * full entry lists three layout parts, HEADER, a command-specific part, then TAIL, and that
     * order is kept in the stored array.
     */
    PK49REQ((byte) 0x49, false, PKCMD49.class," 자동업데이트 확인 요청(단말 -> 서버)"               ,PKACKItem.HEADER, PKACKItem.CMD49, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK49REQCB((byte)0x49,    true          , PKCMD49CB.class  ,"49cb"                              ,PKACKItem.HEADER, PKACKItem.CMD49CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK48REQ((byte) 0x48, false, PKCMD48.class," 업데이트 완료 요청(단말 -> 서버)"                   ,PKACKItem.HEADER, PKACKItem.CMD48, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK48REQCB((byte)0x48,    true          , PKCMD48CB.class  ,"48cb"                              ,PKACKItem.HEADER, PKACKItem.CMD48CB, PKACKItem.TAIL),
    PK44REQ((byte) 0x44, false, PKCMD44.class,"44"                               , PKACKItem.HEADER, PKACKItem.CMD44, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK44REQCB((byte)0x44,    true          , PKCMD44CB.class  ,"44"                                , PKACKItem.HEADER, PKACKItem.CMD44CB, PKACKItem.TAIL),
    PK12REQ((byte) 0x12, false, PKCMD12.class,"약관동의 "                                           ,PKACKItem.HEADER, PKACKItem.CMD12, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK12REQCB((byte)0x12,    true          , PKCMD12CB.class  ,"약관동의응답 "                       ,PKACKItem.HEADER, PKACKItem.CMD12CB, PKACKItem.TAIL),
    PK18REQ((byte) 0x18, false, PKCMD18.class,"버젼체크. "                                       ,PKACKItem.HEADER, PKACKItem.CMD18, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK18REQCB((byte)0x18,    true          , PKCMD18CB.class  ,"버젼체크응답 "                       ,PKACKItem.HEADER, PKACKItem.CMD18CB, PKACKItem.TAIL),
    PK46REQ((byte) 0x46, false, PKCMD46.class,"46"                                                ,PKACKItem.HEADER, PKACKItem.CMD46, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK46REQCB((byte)0x46,    true          , PKCMD46CB.class  ,"46"                                 ,PKACKItem.HEADER, PKACKItem.CMD46CB, PKACKItem.TAIL),
    PK14REQ((byte) 0x14, false, PKCMD14.class," 회원콜통계 요청(단말 -> 서버)"                     ,PKACKItem.HEADER, PKACKItem.CMD14, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK14REQCB((byte)0x14,    true          , PKCMD14CB.class  ,"회원콜통계 요청 응답(서버->단말)"   ,PKACKItem.HEADER, PKACKItem.CMD14CB, PKACKItem.TAIL),
    PK31REQ((byte) 0x31, false, PKCMD31.class,"위치보고 (단말->서버)주기적.."                    ,PKACKItem.HEADER, PKACKItem.CMD31, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK31REQCB((byte)0x31,    true          , PKCMD31CB.class  ,"위치보고 )주기적.."                   ,PKACKItem.HEADER, PKACKItem.CMD31CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK32REQ((byte) 0x32, false, PKCMD32.class,"배차보고(단말 -> 서버)"                              ,PKACKItem.HEADER, PKACKItem.CMD32, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    /**
     * With no use string this entry goes through the shorter constructor, so use stays the empty
     * default and its layout holds only HEADER and TAIL, two items instead of three, as also with
     * PK69RECCB, PKB2REQCB and PKDUMMY.
     */
    PK32REQCB((byte)0x32,    true          , PKCMD32CB.class  ,PKACKItem.HEADER, PKACKItem.TAIL),
    PK33REQ((byte) 0x33, false, PKCMD33.class,"승차보고 (단말->서버)"                                ,PKACKItem.HEADER, PKACKItem.CMD33, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK33REQCB((byte)0x33,    true          , PKCMD33CB.class  ,"승차보고 (서버->단말)"              ,PKACKItem.HEADER, PKACKItem.CMD33CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK34REQ((byte) 0x34, false, PKCMD34.class,"하차보고 (단말->서버)"                                ,PKACKItem.HEADER, PKACKItem.CMD34, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK34REQCB((byte)0x34,    true          , PKCMD34CB.class  ,"하차보고 (서버->단말)"               ,PKACKItem.HEADER, PKACKItem.CMD34CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK35REQ((byte) 0x35, false, PKCMD35.class,"배차취소보고(단말 -> 서버)"                              ,PKACKItem.HEADER, PKACKItem.CMD35, PKACKItem.TAIL), //  cls는 VO 객체, use 설명 
	PK35REQCB((byte)0x35,     true          , PKCMD35CB.class  ,"배차취소보고"                                               ,PKACKItem.HEADER, PKACKItem.CMD35CB, PKACKItem.TAIL),
    PK39REQ((byte) 0x39, false, PKCMD39.class,"설정정보요청(단말 -> 서버)"                          ,PKACKItem.HEADER, PKACKItem.CMD39, PKACKItem.TAIL), //  cls는 VO 객체, use 설명    
	PK39CB((byte)0x39,          true          , PKCMD39CB.class  ,"설정정보요청(서버->단말)"               ,PKACKItem.HEADER, PKACKItem.CMD39CB, PKACKItem.TAIL),

    /**
     * In the PR-class pairs that follow the flag pattern flips: the REC constant has true and its
     * CB twin false, so the flag, not the REQ/REC/CB suffix, is what a lookup must compare.
     */
    PK61REC((byte)   0x61, true  , PRCMD61.class   , "현재위치보고(단말 -> 서버)"                    , PKACKItem.HEADER       , PKACKItem.CMD61    ,PKACKItem.TAIL),
    PK61RECCB((byte) 0x61, false , PRCMD61CB.class , "현재위치보고(단말 -> 서버)"                    , PKACKItem.HEADER       , PKACKItem.CMD61CB  ,PKACKItem.TAIL),
    PK62REC((byte)   0x62, true  , PRCMD62.class   ,"목적지전송(서버 -> 단말)"                      , PKACKItem.HEADER       , PKACKItem.CMD62    ,PKACKItem.TAIL),
    PK62RECCB((byte) 0x62, false , PRCMD62CB.class ,"목적지전송(단말 -> 서버)"                      , PKACKItem.HEADER       , PKACKItem.CMD62CB  ,PKACKItem.TAIL),
    PK64REC((byte)   0x64, true  , PRCMD64.class   ,"메세지전송(서버 -> 단말)"                      , PKACKItem.HEADER       , PKACKItem.CMD64    ,PKACKItem.TAIL),
    PK64RECCB((byte) 0x64, false , PRCMD64CB.class ,"메세지전송(응답)"                              , PKACKItem.HEADER       , PKACKItem.CMD64CB  ,PKACKItem.TAIL),
    PK65REC((byte)   0x65, true  , PRCMD65.class   ,"전체공지전송(서버 -> 단말)"                    , PKACKItem.HEADER       , PKACKItem.CMD65    ,PKACKItem.TAIL),
    PK65RECCB((byte) 0x65, false , PRCMD65CB.class ,"전체공지전송(단말->서버 ))"                    , PKACKItem.HEADER       , PKACKItem.CMD65CB  ,PKACKItem.TAIL),
    PK67REC((byte)   0x67, true  , PRCMD67.class   ,"배차지령 수신(서버->단말)"                      , PKACKItem.HEADER       , PKACKItem.CMD67    ,PKACKItem.TAIL),
    PK67RECCB((byte) 0x67, false , PRCMD67CB.class ,"배차지령 수신(단말_>서버)"                      , PKACKItem.HEADER       , PKACKItem.CMD67CB  ,PKACKItem.TAIL),
    PK68REC((byte)   0x68, true  , PRCMD68.class   ,"배차성공전송(서버 -> 단말)"                     , PKACKItem.HEADER       , PKACKItem.CMD68    ,PKACKItem.TAIL),
    PK68RECCB((byte) 0x68, false , PRCMD68CB.class ,"배차성공전송(단말->서버)"                       , PKACKItem.HEADER       , PKACKItem.CMD68CB  ,PKACKItem.TAIL),
    PK69REC((byte)   0x69, true  , PRCMD69.class   ,"지정배차성공전송(서버 -> 단말)"                 , PKACKItem.HEADER       , PKACKItem.CMDC69   ,PKACKItem.TAIL),
    PK69RECCB((byte) 0x69, false , PRCMD69CB.class , PKACKItem.HEADER          , PKACKItem.CMDC69CB ,PKACKItem.TAIL),
    PK70REC((byte)   0x70, true  , PRCMD70.class   ,"배차실패보고(서버 -> 단말)"                     , PKACKItem.HEADER       , PKACKItem.CMD70    ,PKACKItem.TAIL),
    PK70RECCB((byte) 0x70, false , PRCMD70CB.class ,"배차실패보고(단말->서버)"                       , PKACKItem.HEADER       , PKACKItem.CMD70CB  ,PKACKItem.TAIL),
    PK72REC((byte)   0x72, true  , PRCMD72.class   ,"외부콜성공전송(서버 -> 단말)"                   , PKACKItem.HEADER       , PKACKItem.CMDC72   ,PKACKItem.TAIL),
    PK72RECCB((byte) 0x72, false , PRCMD72CB.class ,"외부콜성공전송(단말->서버)"                     , PKACKItem.HEADER       , PKACKItem.CMDC72CB ,PKACKItem.TAIL),
    
    PK76REQ((byte) 0x76, false, PKCMD76.class,"76대기배차리스트요청 (단말 -> 서버)"                  ,PKACKItem.HEADER, PKACKItem.CMD76, PKACKItem.TAIL),
    PK76CB((byte) 0x76, true, PKCMD76CB.class,"76 대기배차리스트요청 (서버->단말)"                  ,PKACKItem.HEADER, PKACKItem.CMD76CB, PKACKItem.TAIL),
    
    PK42REQ((byte) 0x42, false, PKCMD42.class,"42대기배차리스트순번요청응답 (단말 -> 서버)"         ,PKACKItem.HEADER, PKACKItem.CMD42, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK42CB((byte) 0x42, true, PKCMD42CB.class,"42대기배차리스트순번요청응답(서버->단말)"             ,PKACKItem.HEADER, PKACKItem.CMD42CB, PKACKItem.TAIL),
    
    PK40REQ((byte) 0x40, false, PKCMD40.class,"대기배차보고 (단말 -> 서버)"                        ,PKACKItem.HEADER, PKACKItem.CMD40, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK40CB((byte) 0x40, true, PKCMD40CB.class,"대기배차보고(서버->단말)"                           ,PKACKItem.HEADER, PKACKItem.CMD40CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    
    PK41REQ((byte) 0x41, false, PKCMD41.class,"대기배차취소보고 (단말 -> 서버)"                     ,PKACKItem.HEADER, PKACKItem.CMD41, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK41CB((byte) 0x41, true, PKCMD41CB.class,"대기배차취소보고(서버->단말)"                        ,PKACKItem.HEADER, PKACKItem.CMD41CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    
    /**
     * Despite its REQ suffix, PK75REQ is built with a PR class and the true flag, matching the PR
     * pairs rather than the PK request pairs around it.
     */
    PK75REQ((byte)   0x75, true  ,  PRCMD75.class ,"대기배차순번전송(서버 -> 단말)"                ,PKACKItem.HEADER       , PKACKItem.CMDC75  ,PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PK75CB((byte) 0x75, false, PRCMD75CB.class ,"대기배차순번전송(단말->서버)"                      ,PKACKItem.HEADER       , PKACKItem.CMD75CB ,PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    
    PK77REQ((byte) 0x77, false, PKCMD77.class,"Calling요청(단말 -> 서버) "                          ,PKACKItem.HEADER, PKACKItem.CMD77, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
	PK77REQCB((byte) 0x77, true, PKCMD77CB.class,"Calling요청(단말 -> 서버) "                       ,PKACKItem.HEADER, PKACKItem.CMD77CB, PKACKItem.TAIL),
	PK13REQ((byte) 0x13, false, PKCMD13.class,"콜상태 및 차량상태 확인요청(단말 -> 서버)"        ,PKACKItem.HEADER, PKACKItem.CMD13, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
	PK13CB((byte) 0x13, true, PKCMD13CB.class,"콜상태 및 차량상태 확인요청(서버->단말 )"          ,PKACKItem.HEADER, PKACKItem.CMD13CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
	/**
	 * Command values above 0x7F wrap when cast to byte: 0xB1 is 177, stored as 177 - 256 = -79, so
	 * this pair reports -79, and a comparison with the int literal 0xB1 matches only after a byte
	 * cast or masking with 0xFF.
	 */
	PKB1REC((byte)   0xB1, true  , PRCMDB1.class   , "현재위치보고(단말 -> 서버)"                 , PKACKItem.HEADER       , PKACKItem.CMDB1    ,PKACKItem.TAIL),
    PKB1RECCB((byte) 0xB1, false , PRCMDB1CB.class , "현재위치보고(단말 -> 서버)"                 , PKACKItem.HEADER       , PKACKItem.CMDB1CB  ,PKACKItem.TAIL),
    PKB7REC((byte)   0xB7, true  , PRCMDB7.class   ,"배차지령 수신(서버->단말)"                   , PKACKItem.HEADER       , PKACKItem.CMDB7    ,PKACKItem.TAIL),
    PKB7RECCB((byte) 0xB7, false , PRCMDB7CB.class ,"배차지령 수신(단말_>서버)"                   , PKACKItem.HEADER       , PKACKItem.CMDB7CB  ,PKACKItem.TAIL),
    PKB3REC((byte)   0xB3, true  , PRCMDB3.class   ,"배차취소요청(서버 -> 단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDB3    ,PKACKItem.TAIL),
    PKB3RECCB((byte) 0xB3, false , PRCMDB3CB.class ,"배차취소응답(단말 -> 서버)"                  , PKACKItem.HEADER       , PKACKItem.CMDB3CB  ,PKACKItem.TAIL),
    PKB2REQ((byte) 0xB2, false, PKCMDB2.class,"배차보고(단말 -> 서버)"                              ,PKACKItem.HEADER, PKACKItem.CMDB2, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PKB2REQCB((byte)0xB2,    true          , PKCMDB2CB.class  ,PKACKItem.HEADER, PKACKItem.TAIL),
    PKB8REC((byte)   0xB8, true  , PRCMDB8.class   ,"배차성공전송(서버 -> 단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDB8    ,PKACKItem.TAIL),
    PKB8RECCB((byte) 0xB8, false , PRCMDB8CB.class ,"배차성공전송(단말->서버)"                    , PKACKItem.HEADER       , PKACKItem.CMDB8CB  ,PKACKItem.TAIL),
    PKB9REC((byte)   0xB9, true  ,  PRCMDB9.class  ,"배차성공전송(서버 -> 단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDB9  ,PKACKItem.TAIL),
    PKB9RECCB((byte) 0xB9, false , PRCMDB9CB.class ,"배차성공전송(단말->서버)"                    , PKACKItem.HEADER       , PKACKItem.CMDB9CB ,PKACKItem.TAIL),
    PKB0REC((byte)   0xB0, true  , PRCMDB0.class   ,"배차실패보고(서버 -> 단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDB0    ,PKACKItem.TAIL),
    PKB0RECCB((byte) 0xB0, false , PRCMDB0CB.class ,"배차실패보고(단말->서버)"                    , PKACKItem.HEADER       , PKACKItem.CMDB0CB  ,PKACKItem.TAIL),
    PK63REC((byte)   0x63, true  , PRCMD63.class   ,"배차취소요청(서버 -> 단말)"                  , PKACKItem.HEADER       , PKACKItem.CMD63    ,PKACKItem.TAIL),
    PK63RECCB((byte) 0x63, false , PRCMD63CB.class ,"배차취소응답(단말 -> 서버)"                  , PKACKItem.HEADER       , PKACKItem.CMD63CB  ,PKACKItem.TAIL),
    PKA1REQ((byte) 0xA1, false, PKCMDA1.class,"위치보고 (단말->서버)주기적.."                    ,PKACKItem.HEADER, PKACKItem.CMDA1, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PKA1REQCB((byte)0xA1,    true          , PKCMDA1CB.class  ,"위치보고응답(서버->단말)주기적.."                   ,PKACKItem.HEADER, PKACKItem.CMDA1CB, PKACKItem.TAIL), //  cls는 VO 객체, use 설명
    PKA2REC((byte)   0xA2, true  , PRCMDA2.class   ,"배차지령전송(서버->단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDA2    ,PKACKItem.TAIL),
    PKA2RECCB((byte) 0xA2, false , PRCMDA2CB.class ,"배차지령응답(단말->서버)"                  , PKACKItem.HEADER       , PKACKItem.CMDA2CB  ,PKACKItem.TAIL),
    PKA4REC((byte)   0xA4, true  , PRCMDA4.class   ,"배차결과전송(서버->단말)"                  , PKACKItem.HEADER       , PKACKItem.CMDA4    ,PKACKItem.TAIL),
    PKA4RECCB((byte) 0xA4, false , PRCMDA4CB.class ,"배차결과응답(단말->서버)"                  , PKACKItem.HEADER       , PKACKItem.CMDA4CB  ,PKACKItem.TAIL),
    /**
     * The last constant uses command 0x00, PKRoot.class and a HEADER/TAIL-only layout with an
     * empty use; the lone semicolon below closes the constant list before the fields.
     */
    PKDUMMY((byte) 0x00, false, PKRoot.class, PKACKItem.HEADER, PKACKItem.TAIL)
    

    ;

    /**
     * Field initializers run before either constructor body, so cmd, cb and use start at 0, false
     * and the empty string; only use can keep its default, because the shorter constructor never
     * assigns it. The fields are neither private nor final, so any code in this package can
     * reassign them on the shared constants.
     */
    byte     cmd    = 0;
    boolean  cb     = false;
    String   use    = "";
    PKACKItem[] pkarray = null;
    /**
     * Raw Class, so callers of getCls() get no compile-time type; any cast or instantiation
     * through it is checked only at run time.
     */
    Class cls;
            
    /**
     * Full constructor, used by every entry that has a text label; the varargs list gives the
     * layout parts in the order they are stored.
     */
    PKService(byte cmd, boolean cb, Class cls, String use, PKACKItem... args ){
        this.cmd = cmd;
        this.cb = cb;
        this.use = use;
        this.cls = cls;

        // Arrays.asList wraps the varargs array and toArray with a zero-length seed returns an
        // array of the right size with the same items in the same order; with no args this yields
        // an empty array, not null.
        pkarray = Arrays.asList(args).toArray(new PKACKItem[0]);

    }

    /**
     * Shorter constructor for entries with no label; it skips use, leaving the empty-string
     * default, and otherwise fills cmd, cb, cls and pkarray exactly as the full constructor does.
     */
    PKService(byte cmd, boolean cb,  Class cls, PKACKItem... args ){
        this.cmd = cmd;
        this.cb = cb;
        this.cls = cls;
        pkarray = Arrays.asList(args).toArray(new PKACKItem[0]);
    }
    
    /**
     * Returns the label, or the empty string for the four constants built without one; for the
     * constants shown it is never null.
     */
    public String getUse() {
        return use;
    }

    /**
     * The flag is what tells apart the two constants that share one command byte; a search over
     * values() comparing only getCmd() would stop at whichever of the pair is declared first.
     */
    public boolean isCb() {
        return cb;
    }

    /**
     * The value-object class recorded for this packet kind; for PKDUMMY it is PKRoot.class.
     */
    public Class getCls() {
        return cls;
    }

    /**
     * Signed byte, so values from 0x80 up come back negative; mask with 0xFF to get 0 to 255, e.g.
     * PKA1REQ returns -95, and -95 & 0xFF = 161 = 0xA1.
     */
    public byte getCmd() {
        return cmd;
    }
    
    /**
     * Returns the constant's own array, not a copy, so every caller shares it and a write into it
     * changes the layout seen by all later callers for as long as the enum is loaded.
     */
    public PKACKItem[] getPkarray() {
        return pkarray;
    }

}
