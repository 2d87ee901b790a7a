/*
 * Holds the list of chat entries read into the 채팅정보 field, exposed through its getter.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.ArrayList;
import java.util.List;

public class ItemSmsPushGroup extends ItemHttpRoot {
    List<ItemSmsPush> 채팅정보 = new ArrayList<>();

    public List<ItemSmsPush> get채팅정보() {
        return 채팅정보;
    }
}
