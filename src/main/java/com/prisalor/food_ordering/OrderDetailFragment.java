/*
 * Order detail screen whose reorder button opens the cart screen chosen by ActivitySelector,
 * forwarding this screen's TAB_SPECIAL_ID; its data step accepts any server reply and leaves
 * display to the base class.
 */
package com.prisalor.food_ordering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prisalor.api.ActivitySelector;
import com.prisalor.common.fragments.CommonFragment;
import com.prisalor.layout.R;

public class OrderDetailFragment extends CommonFragment {
    /**
     * Opens the cart screen when tapped.
     */
    private Button reorderButton;

    public OrderDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // root is read after the superclass call, so it must contain reorder_button or the
        // listener setup throws.
        initViews(root);
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.food_order_detail;
    }

    @Override
    protected void initViews(final ViewGroup root) {
        super.initViews(root);
        reorderButton = root.findViewById(R.id.reorder_button);
        reorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart key serves both as the ActivitySelector lookup and as the TAB_FRAGMENT
                // extra; the special id extra is null if this screen was opened without one.
                final Intent intent = new Intent(getApplicationContext(), ActivitySelector.getActivityClass("FOOD_ORDER_CART_CONTROLLER"));
                intent.putExtra("TAB_FRAGMENT", "FOOD_ORDER_CART_CONTROLLER");
                intent.putExtra("TAB_LABEL", getString(R.string.fo_cart));
                intent.putExtra("TAB_SPECIAL_ID", getIntent().getStringExtra("TAB_SPECIAL_ID"));
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected String getRequestUrl() {
        return String.format("app_protect.php?app_code=%s", cacher().getAppCode());
    }

    @Override
    protected boolean tryParseData(String dataToParse) {
        // Reports success without reading the reply.
        return true;
    }

    @Override
    protected void updateControlsWithData(final Activity holdActivity) {
        super.updateControlsWithData(holdActivity);
    }

}
