package com.prisalor.food_ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalor.api.HostActivity;
import com.prisalor.food_ordering.account.AddressDetailFragment;
import com.prisalor.food_ordering.account.MyAddressesFragment;
import com.prisalor.food_ordering.account.PastOrdersFragment;
import com.prisalor.food_ordering.account.PaymentMethodsFragment;
import com.prisalor.layout.R;
import com.prisalor.stubs.AppProtectServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Drives HostActivity under Robolectric against a local HTTP server on the port of server_url. It
 * checks which fragment each name shows, the extras and title passed to the next screen, the
 * queries each screen sends, and the landing list's texts and colours. Each test gets a fresh
 * server. open() waits for the background load and runs the main looper, so loaded data has
 * reached the views before any assertion.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every screen is expected to send exactly this query, built from the app_code resource.
     */
    private final String appQuery = "app_code=" + context.getString(R.string.app_code);
    private AppProtectServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from server_url, so requests built from that URL reach this server.
        server = new AppProtectServer(URI.create(context.getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        // Stopping frees the port for the next test's server.
        server.stop();
    }

    private Activity open(final Intent intent) throws Exception {
        final Activity activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        // An empty task queued behind the screen's load on the same serial executor completes only
        // after that load has finished.
        final FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get(10, TimeUnit.SECONDS);
        // This runs the updateControlsWithData call that the load posted with runOnUiThread.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity open(final String name, final String specialId) throws Exception {
        return open(new Intent(context, HostActivity.class)
                .putExtra("TAB_FRAGMENT", name).putExtra("TAB_SPECIAL_ID", specialId));
    }

    /**
     * The launch intent carries no TAB_FRAGMENT, so getFragment receives null and shows the
     * landing screen.
     */
    private Activity openLanding(final String specialId) throws Exception {
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra("TAB_SPECIAL_ID", specialId));
    }

    private Fragment shownFragment(final Activity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private Intent click(final Activity activity, final int viewId) {
        activity.findViewById(viewId).performClick();
        // Returns the intent the click started, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * label is a string resource id; the title check proves that HostActivity applied TAB_LABEL.
     */
    private Activity assertOpens(final Intent intent, final String name, final int label, final String specialId)
            throws Exception {
        assertEquals(HostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("TAB_FRAGMENT"));
        assertEquals(context.getString(label), intent.getStringExtra("TAB_LABEL"));
        assertEquals(specialId, intent.getStringExtra("TAB_SPECIAL_ID"));
        final Activity opened = open(intent);
        assertEquals(context.getString(label), opened.getTitle().toString());
        return opened;
    }

    @Test
    public void launcherListsTheOrdersLoadedFromTheServerInRowColours() throws Exception {
        final ListView list = openLanding(null).findViewById(R.id.list_view);
        // Exactly one query is expected, from the landing screen's own load.
        assertEquals(Arrays.asList(appQuery), server.queries);
        final ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        final String[] titles = {"LOREM IPSUM", "LOREM IPSUM2", "LOREM IPSUM3"};
        // Colours follow position % 2: rows 0, 1 and 2 get even, odd and even.
        final int[] colors = {R.color.even_row_text_color, R.color.odd_row_text_color, R.color.even_row_text_color};
        for (int i = 0; i < titles.length; i++) {
            final View row = adapter.getView(i, null, list);
            final int[] ids = {R.id.title_view, R.id.description_view, R.id.delivery_view, R.id.price_view};
            final String[] texts = {titles[i], "Items: item1, item2", "Delivery: Oct 10, 2015 at 22.23", "$ 22.50"};
            for (int j = 0; j < ids.length; j++) {
                final TextView text = row.findViewById(ids[j]);
                assertEquals(texts[j], text.getText().toString());
                assertEquals(context.getColor(colors[i]), text.getCurrentTextColor());
            }
        }
    }

    @Test
    public void tappingAnOrderOpensItsDetailWithTheReorderButton() throws Exception {
        final Activity landing = openLanding("7");
        final ListView list = landing.findViewById(R.id.list_view);
        // Clicking row 1 should start the detail screen and pass along the special id "7" from the
        // landing intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        final Activity detail = assertOpens(shadowOf(landing).getNextStartedActivity(),
                "FOOD_ORDER_DETAIL_CONTROLLER", R.string.fo_details, "7");
        assertTrue(shownFragment(detail) instanceof OrderDetailFragment);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reorder_button).getVisibility());
    }

    @Test
    public void accountIconAndSearchByLocationOpenTheirScreens() throws Exception {
        final Activity landing = openLanding("7");
        // Neither name is registered in ActivitySelector, so HostActivity opens with no fragment
        // and shownFragment is null.
        assertNull(shownFragment(assertOpens(click(landing, R.id.account_view),
                "FOOD_ORDER_ACCOUNT_CONTROLLER", R.string.account, "7")));
        assertNull(shownFragment(assertOpens(click(landing, R.id.search_by_location_button),
                "FOOD_ORDER_LOCATIONS", R.string.fo_locations, "7")));
    }

    @Test
    public void reorderOpensTheCart() throws Exception {
        final Activity detail = open("FOOD_ORDER_DETAIL_CONTROLLER", "9");
        assertNull(shownFragment(assertOpens(click(detail, R.id.reorder_button),
                "FOOD_ORDER_CART_CONTROLLER", R.string.fo_cart, "9")));
    }

    @Test
    public void placeholderScreensOpenByTheirNamesAndAskTheServer() throws Exception {
        final String[] names = {"FOOD_ORDER_CATEGORIES", "FOOD_ORDER_ITEMS", "FOOD_ORDER_MY_ADDRESSES",
                "FOOD_ORDER_ADDRESS_DETAIL", "FOOD_ORDER_PAST_ORDERS", "FOOD_ORDER_PAYMENT_METHODS"};
        final Class<?>[] fragments = {CategoriesFragment.class, ItemsFragment.class, MyAddressesFragment.class,
                AddressDetailFragment.class, PastOrdersFragment.class, PaymentMethodsFragment.class};
        for (int i = 0; i < names.length; i++) {
            final Fragment fragment = shownFragment(open(names[i], null));
            assertEquals(fragments[i], fragment.getClass());
            // Each placeholder shows an empty view, and each open adds one query, so the list
            // holds i + 1 entries after the i-th screen.
            assertEquals(0, ((ViewGroup) fragment.getView()).getChildCount());
            assertEquals(i + 1, server.queries.size());
            assertEquals(appQuery, server.queries.get(i));
        }
    }

    @Test
    public void landingStaysEmptyWhenTheServerCannotBeReached() throws Exception {
        // With the server stopped before opening, the fetch fails with IOException, no update
        // runs, and the list never gets an adapter.
        server.stop();
        final ListView list = openLanding(null).findViewById(R.id.list_view);
        assertNull(list.getAdapter());
        assertEquals(0, list.getCount());
    }
}
