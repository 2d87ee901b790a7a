/*
 * Carries one ItemProfile, which stays null until setProfile is called or the field is filled
 * otherwise.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemHttpDriverInfo extends ItemHttpRoot{

    ItemProfile profile;

    public ItemProfile getProfile() {
        return profile;
    }

    public void setProfile(ItemProfile profile) {
        this.profile = profile;
    }
}
