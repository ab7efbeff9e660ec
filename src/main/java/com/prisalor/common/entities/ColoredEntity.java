package com.prisalor.common.entities;

/**
 * The base of the list entities: the text colour of the row that shows one.
 */
public class ColoredEntity {
    private Integer itemTextColor;

    public boolean hasColor() {
        return itemTextColor != null;
    }

    /**
     * Before setItemTextColor the field is null, and unboxing it throws NullPointerException, so
     * check hasColor first.
     */
    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(final int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }
}
