/*
 * Base ArrayAdapter for the list screens. It keeps the inflater and the row layout id so
 * subclasses can inflate each row themselves, and it colours a row's text views in one call.
 */
package com.prisalor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prisalor.api.UiSettings;

import java.util.List;

/**
 * The base of the list adapters: the rows are inflated from one layout.
 */
public abstract class AbstractAdapter<T> extends ArrayAdapter<T> {
    protected final LayoutInflater inflater;
    protected final int layoutItemResourceId;

    public AbstractAdapter(final Context context, final List<T> rowItems, final int layoutItemResourceId,
                           final UiSettings settings) {
        super(context, layoutItemResourceId, rowItems);
        this.inflater = LayoutInflater.from(context);
        this.layoutItemResourceId = layoutItemResourceId;
    }

    /**
     * Applies the one colour to every given view; with no views it does nothing, and a null entry
     * throws.
     */
    protected void setTextColorToView(final int color, final TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }
}
