package net.lorrivel;

/**
 * Told when a tab is selected, unselected or selected again.
 */
public interface PagerListener {

    void onTabSelected(TabItem tab);

    void onTabUnselected(TabItem tab);

    void onTabReselected(TabItem tab);
}
