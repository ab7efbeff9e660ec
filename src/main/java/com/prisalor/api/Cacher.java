package com.prisalor.api;

import android.app.Application;

import com.prisalor.layout.R;

/**
 * The application: the one shared object of the app that keeps its settings.
 */
public class Cacher extends Application {

    /**
     * Read from the app_code string resource on every call and never stored.
     */
    public String getAppCode() {
        return getString(R.string.app_code);
    }
}
