/*
 * Extends DAOCalls with two package-private fields, a byte code and the string jsonString.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;

public class ItemCallMsg extends DAOCalls {


    byte code;
    String jsonString;
}
