/*
 * Maps screen names to the fragment classes that show them and makes those fragments by reflection
 * for HostActivity, the activity that every name opens in. The name table is filled once in the
 * static initializer. getFragment treats a null name as the landing name and returns null for a
 * name with no entry.
 */
package com.prisalor.api;

import android.app.Fragment;

import com.prisalor.food_ordering.CategoriesFragment;
import com.prisalor.food_ordering.ItemsFragment;
import com.prisalor.food_ordering.LandingScreenFragment;
import com.prisalor.food_ordering.OrderDetailFragment;
import com.prisalor.food_ordering.account.AddressDetailFragment;
import com.prisalor.food_ordering.account.MyAddressesFragment;
import com.prisalor.food_ordering.account.PastOrdersFragment;
import com.prisalor.food_ordering.account.PaymentMethodsFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The class registers the screens by their names and selects the activity that shows them.
 */
public final class ActivitySelector {
    /**
     * Keys are the values of the TAB_FRAGMENT extra; each class needs an accessible no-argument
     * constructor, since getFragment builds instances reflectively.
     */
    private static final Map<String, Class<? extends Fragment>> FRAGMENTS = new HashMap<>();

    static {
        FRAGMENTS.put("FOOD_ORDER_LANDING", LandingScreenFragment.class);
        FRAGMENTS.put("FOOD_ORDER_DETAIL_CONTROLLER", OrderDetailFragment.class);
        FRAGMENTS.put("FOOD_ORDER_CATEGORIES", CategoriesFragment.class);
        FRAGMENTS.put("FOOD_ORDER_ITEMS", ItemsFragment.class);
        FRAGMENTS.put("FOOD_ORDER_MY_ADDRESSES", MyAddressesFragment.class);
        FRAGMENTS.put("FOOD_ORDER_ADDRESS_DETAIL", AddressDetailFragment.class);
        FRAGMENTS.put("FOOD_ORDER_PAST_ORDERS", PastOrdersFragment.class);
        FRAGMENTS.put("FOOD_ORDER_PAYMENT_METHODS", PaymentMethodsFragment.class);
    }

    private ActivitySelector() {
    }

    /**
     * The name is ignored, so every screen, registered or not, runs in HostActivity.
     */
    public static Class<?> getActivityClass(final String name) {
        return HostActivity.class;
    }

    /**
     * Makes the fragment registered under the name (the landing screen for none), or null when none is.
     */
    static Fragment getFragment(final String name) {
        // For example, null becomes "FOOD_ORDER_LANDING", while "FOOD_ORDER_LOCATIONS" has no
        // entry, so null is returned and HostActivity adds no fragment.
        final Class<? extends Fragment> fragmentClass = FRAGMENTS.get(name == null ? "FOOD_ORDER_LANDING" : name);
        try {
            return fragmentClass == null ? null : fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing constructor, or one that throws, surfaces as an unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
