package com.prisalor.utils;

import com.prisalor.api.UiSettings;
import com.prisalor.common.entities.ColoredEntity;

import java.util.List;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Gives the item the row colour of the place that it will take at the end of the list.
     */
    public static <T extends ColoredEntity> T getWrappedItem(final T item, final List<T> list, final UiSettings settings) {
        // Call this before adding the item. With two items listed, size 2 gives the third row the
        // even colour.
        item.setItemTextColor(settings.getRowTextColor(list.size()));
        return item;
    }
}
