/*
 * Adds a list of parsed items and the ListView with id list_view to CommonFragment. Row clicks go
 * to the subclass through onListItemClick.
 */
package com.prisalor.common.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prisalor.layout.R;

import java.util.List;

/**
 * The base of the screens that list their data.
 */
public abstract class CommonListFragment<T> extends CommonFragment {
    protected List<T> items;
    protected ListView listView;

    @Override
    protected void initViews(final ViewGroup root) {
        super.initViews(root);
        // The layout must contain list_view; otherwise listView stays null and
        // initListViewListener throws.
        listView = root.findViewById(R.id.list_view);
    }

    /**
     * This must run after initViews has set listView.
     */
    protected void initListViewListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(parent, view, position, id);
            }
        });
    }

    protected abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);
}
