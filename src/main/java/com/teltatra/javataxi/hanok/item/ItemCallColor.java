package com.teltatra.javataxi.hanok.item;

/**
 * A piece of a status line: its text and the colour resource it is drawn in.
 */
public class ItemCallColor {
    private final String text;
    private final int color;

    /**
     * colorRes is a colour resource id, not a colour value; resolve it before drawing.
     */
    public ItemCallColor(String text, int colorRes) {
        this.text = text;
        this.color = colorRes;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
