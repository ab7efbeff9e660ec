package com.prisalor.api;

import android.content.Context;

import com.prisalor.layout.R;

/**
 * The class holds the UI settings of the app: the text colours of the list rows.
 */
public class UiSettings {
    private final int evenRowTextColor;
    private final int oddRowTextColor;

    public UiSettings(final Context context) {
        evenRowTextColor = context.getColor(R.color.even_row_text_color);
        oddRowTextColor = context.getColor(R.color.odd_row_text_color);
    }

    /**
     * Rows alternate by parity: positions 0, 2 and 4 take the even colour, and 1 and 3 the odd
     * one.
     */
    public int getRowTextColor(final int position) {
        return position % 2 == 0 ? evenRowTextColor : oddRowTextColor;
    }
}
