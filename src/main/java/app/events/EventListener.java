package app.events;

import com.google.android.material.tabs.TabLayout;

/**
 * A listener that the tattoo sheet registers on its tab row; tab changes need no action of its
 * own, since the pager follows the tabs.
 */
public interface EventListener extends TabLayout.OnTabSelectedListener {
    void onEvent(Event event);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
