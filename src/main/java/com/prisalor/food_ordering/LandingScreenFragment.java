/*
 * Landing screen that lists orders in a list view. tryParseData fills items with three fixed
 * orders whatever its input. updateControlsWithData then wraps them through ViewUtils and binds
 * them to the list with an OrderAdapter. The account image and the location button each open a
 * screen chosen by ActivitySelector, and tapping a row opens the order detail screen. Every screen
 * launched from here gets the same TAB_SPECIAL_ID this screen was started with.
 */
package com.prisalor.food_ordering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.prisalor.api.ActivitySelector;
import com.prisalor.common.fragments.CommonListFragment;
import com.prisalor.food_ordering.account.OrderEntity;
import com.prisalor.layout.R;
import com.prisalor.utils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class LandingScreenFragment extends CommonListFragment<OrderEntity> {
    /**
     * Image that opens the account screen when tapped.
     */
    private ImageView accountView;
    private Button searchByLocationButton;

    public LandingScreenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // root is read only after the superclass call; it must contain account_view and
        // search_by_location_button, or findViewById returns null and setOnClickListener throws.
        initViews(root);
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.food_order_landing_screen;
    }

    @Override
    protected void initViews(final ViewGroup root) {
        super.initViews(root);
        accountView = root.findViewById(R.id.account_view);
        searchByLocationButton = root.findViewById(R.id.search_by_location_button);
        accountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key passed to ActivitySelector is repeated as TAB_FRAGMENT, and
                // TAB_SPECIAL_ID is copied from this fragment's launching intent; a missing extra
                // is forwarded as null.
                final Intent intent = new Intent(getApplicationContext(), ActivitySelector.getActivityClass("FOOD_ORDER_ACCOUNT_CONTROLLER"));
                intent.putExtra("TAB_FRAGMENT", "FOOD_ORDER_ACCOUNT_CONTROLLER");
                intent.putExtra("TAB_LABEL", getString(R.string.account));
                intent.putExtra("TAB_SPECIAL_ID", getIntent().getStringExtra("TAB_SPECIAL_ID"));
                startActivityForResult(intent, 0);
            }
        });
        searchByLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch pattern as the account view, using the locations key and label.
                final Intent intent = new Intent(getApplicationContext(), ActivitySelector.getActivityClass("FOOD_ORDER_LOCATIONS"));
                intent.putExtra("TAB_FRAGMENT", "FOOD_ORDER_LOCATIONS");
                intent.putExtra("TAB_LABEL", getString(R.string.fo_locations));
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
    protected void onListItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Reads the row from the adapter, not from items, so it gets the wrapped entity that
        // plugListView put into the adapter's list.
        OrderEntity itemRow = (OrderEntity) parent.getAdapter().getItem(position);
        openOrderItem(itemRow);
    }

    @Override
    protected boolean tryParseData(String dataToParse) {
        // Replaces items with a new list on every call, so parsing twice still yields three
        // entries, not six; dataToParse is never read and the result is always true.
        items = new ArrayList<>();
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setTitle("LOREM IPSUM");
        orderEntity.setDeliveryDate("Delivery: Oct 10, 2015 at 22.23");
        orderEntity.setDescription("Items: item1, item2");
        orderEntity.setPrice("$ 22.50");
        items.add(orderEntity);

        OrderEntity orderEntity1 = new OrderEntity();
        orderEntity1.setTitle("LOREM IPSUM2");
        orderEntity1.setDeliveryDate("Delivery: Oct 10, 2015 at 22.23");
        orderEntity1.setDescription("Items: item1, item2");
        orderEntity1.setPrice("$ 22.50");
        items.add(orderEntity1);

        OrderEntity orderEntity2 = new OrderEntity();
        orderEntity2.setTitle("LOREM IPSUM3");
        orderEntity2.setDeliveryDate("Delivery: Oct 10, 2015 at 22.23");
        orderEntity2.setDescription("Items: item1, item2");
        orderEntity2.setPrice("$ 22.50");
        items.add(orderEntity2);
        return true;
    }

    @Override
    protected void updateControlsWithData(final Activity holdActivity) {
        super.updateControlsWithData(holdActivity);
        plugListView(holdActivity);
    }

    /**
     * Wraps each item with ViewUtils.getWrappedItem, passing the partly built list so each result
     * can depend on the entries before it. It then binds an OrderAdapter built on the application
     * context. With null or empty items the adapter is set to null, which clears old rows, and no
     * item listener is installed.
     */
    private void plugListView(Activity holdActivity) {
        if (items != null && !items.isEmpty()) {
            LinkedList<OrderEntity> coloredItems = new LinkedList<>();
            for (OrderEntity item : items) {
                coloredItems.add(ViewUtils.getWrappedItem(item, coloredItems, settings));
            }
            OrderAdapter adapter = new OrderAdapter(holdActivity.getApplicationContext(), coloredItems, settings);
            listView.setAdapter(adapter);
            initListViewListener();
        } else {
            listView.setAdapter(null);
        }
    }

    private void openOrderItem(OrderEntity itemRow) {
        // Opens the detail screen with its key, label and the forwarded TAB_SPECIAL_ID; every
        // launch in this class uses request code 0.
        final Intent intent = new Intent(getApplicationContext(), ActivitySelector.getActivityClass("FOOD_ORDER_DETAIL_CONTROLLER"));
        intent.putExtra("TAB_FRAGMENT", "FOOD_ORDER_DETAIL_CONTROLLER");
        intent.putExtra("TAB_LABEL", getString(R.string.fo_details));
        intent.putExtra("TAB_SPECIAL_ID", getIntent().getStringExtra("TAB_SPECIAL_ID"));
        startActivityForResult(intent, 0);
    }
}
