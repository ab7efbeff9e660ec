package com.prisalor.api;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The launcher and the one host activity: it shows the screen named by TAB_FRAGMENT under the title TAB_LABEL.
 */
public class HostActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a TAB_LABEL extra the activity keeps its default title.
        final String label = getIntent().getStringExtra("TAB_LABEL");
        if (label != null) {
            setTitle(label);
        }
        final Fragment fragment = ActivitySelector.getFragment(getIntent().getStringExtra("TAB_FRAGMENT"));
        // On recreation the fragment manager restores the earlier fragment. Adding another would
        // stack a second copy, so the new one is dropped.
        if (savedInstanceState == null && fragment != null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
