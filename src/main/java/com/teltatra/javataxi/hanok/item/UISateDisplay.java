/*
 * Lists UI display states, each pairing a free-driver flag and an EnumCarState with the two
 * display values A and B that a screen shows for it. Most states come in a plain and a _FREE pair
 * with the same car state; some pairs differ only in the flag, others also in A or B. The
 * constants are fixed and only read through getters.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;

public enum UISateDisplay {
    UID_EMPTYCAR(false,EnumCarState.CAR_STATE_TMPCAR, ENUMUICatStateDisplayA.ONCALL, ENUMUICatStateDisplayB.TCASE_EMPTY)
    ,UID_EMPTYCAR_FREE(true,EnumCarState.CAR_STATE_TMPCAR, ENUMUICatStateDisplayA.ONCALL, ENUMUICatStateDisplayB.TCASE_EMPTY_FREE)
    ,UID_ONDRIVE(false,EnumCarState.CAR_STATE_ONDRIVE, ENUMUICatStateDisplayA.OFFCALL, ENUMUICatStateDisplayB.TCASE_ONDRIVE)
    ,UID_ONDRIVE_FREE(true,EnumCarState.CAR_STATE_ONDRIVE, ENUMUICatStateDisplayA.OFFCALL, ENUMUICatStateDisplayB.TCASE_ONDRIVE)
    ,UID_ONWAITLOAD(false,EnumCarState.CAR_WAIT_LOAD, ENUMUICatStateDisplayA.OFFCALL, ENUMUICatStateDisplayB.TCASE_ONWAIT_LOAD)
    ,UID_ONWAITLOAD_FREE(true,EnumCarState.CAR_WAIT_LOAD, ENUMUICatStateDisplayA.OFFCALL, ENUMUICatStateDisplayB.TCASE_ONWAIT_LOAD)
    ,UID_BREAKTIME(false,EnumCarState.CAR_HOLYDAY, ENUMUICatStateDisplayA.OFFCALL, ENUMUICatStateDisplayB.TCASE_ONBREAK)
    ,UID_BREAKTIME_FREE(true,EnumCarState.CAR_HOLYDAY, ENUMUICatStateDisplayA.OFFCALL_FREE, ENUMUICatStateDisplayB.TCASE_ONBREAK_FREE)
    ,UID_WAITCALL(false,EnumCarState.CAR_WAIT, ENUMUICatStateDisplayA.ONWAIT, ENUMUICatStateDisplayB.TCASE_WAITCALL)
    ,UID_NOSTATE(false,EnumCarState.CAR_WAIT, ENUMUICatStateDisplayA.ONCALL, ENUMUICatStateDisplayB.TCASE_WAITCALL)
    ,UID_BADDRIVERSTOP(false,EnumCarState.CAR_BASDRIVERSTOP, ENUMUICatStateDisplayA.OUTOFCALL, ENUMUICatStateDisplayB.CASE_OUTOFSATE)
    ,UID_BADDRIVERSTOP_FREE(true,EnumCarState.CAR_BASDRIVERSTOP, ENUMUICatStateDisplayA.OUTOFCALL, ENUMUICatStateDisplayB.CASE_OUTOFSATE)
    ;
    /**
     * A car state does not pick one constant on its own: CAR_STATE_ONDRIVE matches UID_ONDRIVE and
     * UID_ONDRIVE_FREE, which differ only in freeDriver, and CAR_WAIT matches UID_WAITCALL and
     * UID_NOSTATE, which are both false and differ only in displayA (ONWAIT versus ONCALL). A
     * lookup by carState and freeDriver therefore still needs a rule for the CAR_WAIT case.
     */
    EnumCarState carState;
    ENUMUICatStateDisplayA displayA;
    ENUMUICatStateDisplayB displayB;
    /**
     * The =false initializer is always overwritten by the constructor, so each constant's flag
     * comes from its first argument.
     */
    boolean freeDriver=false;

    /**
     * Argument order is flag, car state, A, B, which differs from the field order above.
     */
    UISateDisplay(boolean freeDriver, EnumCarState carState, ENUMUICatStateDisplayA displayA, ENUMUICatStateDisplayB displayB) {
        this.freeDriver = freeDriver;
        this.carState = carState;
        this.displayA = displayA;
        this.displayB = displayB;
    }

    public boolean isFreeDriver() {
        return freeDriver;
    }

    public EnumCarState getCarState() {
        return carState;
    }

    public ENUMUICatStateDisplayA getDisplayA() {
        return displayA;
    }

    public ENUMUICatStateDisplayB getDisplayB() {
        return displayB;
    }
}
