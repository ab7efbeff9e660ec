/*
 * Screen that shows the same protected layout and requests a page keyed by the app code, reporting
 * success for any reply.
 */
package com.prisalor.food_ordering;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisalor.common.fragments.CommonFragment;
import com.prisalor.layout.R;

public class ItemsFragment extends CommonFragment {

    public ItemsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root field must be set first, because initViews is handed it right after settings
        // load; inflating with a null parent ignores the container's layout params.
        root = (ViewGroup) inflater.inflate(R.layout.protected_layout, null);
        initSettingsData();
        initViews(root);
        return root;
    }

    @Override
    protected void initViews(final ViewGroup root) {
        super.initViews(root);
    }

    @Override
    protected String getRequestUrl() {
        // The app code from cacher() is inserted into the relative app_protect.php query.
        return String.format("app_protect.php?app_code=%s", cacher().getAppCode());
    }

    @Override
    protected boolean tryParseData(String dataToParse) {
        return true;
    }

    @Override
    protected void updateControlsWithData(final Activity holdActivity) {
        super.updateControlsWithData(holdActivity);
    }

}
