package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Callback interface invoked when a tab's selection state changes.
 */
public interface TabSelectionListener {

    /** Called when a tab enters the selected state. */
    void onTabSelected(TabLayout.Tab tab);

    /** Called when a tab exits the selected state. */
    void onTabUnselected(TabLayout.Tab tab);

    /** Called when a tab that is already selected is chosen again. */
    void onTabReselected(TabLayout.Tab tab);
}
