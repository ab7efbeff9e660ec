/*
 * Inflates the screen's layout into root and builds its UiSettings before returning the view. Once
 * the view exists, it fetches server_url plus getRequestUrl() on AsyncTask's serial executor and
 * reads the whole body as UTF-8. The body goes to tryParseData on that background thread, and only
 * a true result posts updateControlsWithData to the UI thread. A failed fetch ends the load with
 * the view left as inflated.
 */
package com.prisalor.common.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisalor.api.Cacher;
import com.prisalor.api.UiSettings;
import com.prisalor.layout.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The base of the screens: it loads the screen's data from the app's server once its view is made.
 */
public abstract class CommonFragment extends Fragment {
    protected ViewGroup root;
    protected UiSettings settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters and is not attached, because the
        // framework adds the returned view itself.
        root = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        // Settings exist before any data arrives, so the parser can already colour items.
        initSettingsData();
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is captured on the UI thread, and the background code uses this reference
        // instead of calling getActivity later, which can return null after detach.
        final Activity holdActivity = getActivity();
        final String url = getString(R.string.server_url) + getRequestUrl();
        // The serial executor runs one task at a time in order, so screen loads never overlap, and
        // a task queued later finishes only after this one.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String data;
                try (InputStream stream = new URL(url).openStream()) {
                    data = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // There is no retry and no UI update; the screen keeps its empty layout.
                    return;
                }
                // This runs off the UI thread, so parsers must not touch views; a false result
                // skips the update.
                if (tryParseData(data)) {
                    holdActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateControlsWithData(holdActivity);
                        }
                    });
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.protected_layout;
    }

    protected void initSettingsData() {
        settings = new UiSettings(getActivity());
    }

    protected void initViews(final ViewGroup root) {
    }

    /**
     * The path is appended directly to server_url with no separator added.
     */
    protected abstract String getRequestUrl();

    protected abstract boolean tryParseData(String dataToParse);

    protected void updateControlsWithData(final Activity holdActivity) {
    }

    /**
     * The cast holds only while the app's Application class is Cacher; otherwise it throws.
     */
    protected Cacher cacher() {
        return (Cacher) getActivity().getApplication();
    }

    protected Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected Intent getIntent() {
        return getActivity().getIntent();
    }
}
