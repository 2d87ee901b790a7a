/*
 * Holds one menu entry: a title given either as an int resource (nTitle, with width and height) or
 * as a String, plus a resource id, a target class and a pop flag. The two constructors fill
 * different fields, so which getters are meaningful depends on how the entry was built.
 */
package com.teltatra.javataxi.hanok.item;

public class UIItemMenu {
    int nTitle;
    String title;
    int resId;
    int width;
    int height;

    Class cls;
    /**
     * Both constructors assign pop, so this initializer value never survives construction.
     */
    boolean pop=false;
    public UIItemMenu(int nTitle, int resId, int width, int height, Class cls, boolean pop) {
        this.nTitle = nTitle;
        this.resId = resId;
        this.width = width;
        this.height = height;
        this.cls = cls;
        this.pop=pop;
    }

    /**
     * Leaves nTitle, width and height at 0, so getnTitle, getWidth and getHeight return 0 for
     * entries built here, just as the other constructor leaves title null.
     */
    public UIItemMenu(String title, int resId, Class cls, boolean pop) {
        this.title = title;
        this.resId = resId;
        this.cls = cls;
        this.pop=pop;
    }

    public int getnTitle() {
        return nTitle;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isPop() {
        return pop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Class getCls() {
        return cls;
    }
}
