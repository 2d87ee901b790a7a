/*
 * Mutable holder for one message: index, category, category code, detail text, answer flag and
 * type strings, integer Latitude and Longitude, and a DAOMessage reference. Every field except
 * daoMessage has a getter and a setter. The strings start as null and the coordinates as 0.
 */
package com.teltatra.javataxi.hanok.item.http;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;

public class ItemMsgData extends ItemHttpRoot {

    String index;
    String category;
    String detailcontents;
    String answerflag;
    String type;
    String categorycode;
    /**
     * The field names are capitalised, so the setters below assign them directly without this.,
     * because the lower-case parameter names do not hide them.
     */
    int Latitude;
    int Longitude;
    /**
     * Has no getter or setter, so it stays null unless code in this package or reflection sets it.
     */
    DAOMessage daoMessage;
    public String getDetailcontents() {
        return detailcontents;
    }

    public String getAnswerflag() {
        return answerflag;
    }

    public String getCategory() {
        return category;
    }

    public String getIndex() {
        return index;
    }

    public String getCategorycode() {
        return categorycode;
    }

    public int getLatitude() {
        return Latitude;
    }

    public int getLongitude() {
        return Longitude;
    }

    public void setDetailcontents(String detailcontents) {
        this.detailcontents = detailcontents;
    }

    public void setAnswerflag(String answerflag) {
        this.answerflag = answerflag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatitude(int latitude) {
        Latitude = latitude;
    }

    public void setLongitude(int longitude) {
        Longitude = longitude;
    }
}
