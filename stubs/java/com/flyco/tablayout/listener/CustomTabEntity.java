package com.flyco.tablayout.listener;

/** Stand-in for the FlycoTabLayout library: one tab of a CommonTabLayout (title and icons). */
public interface CustomTabEntity {

    String getTabTitle();

    /** Icon resource of the selected tab, 0 for none. */
    int getTabSelectedIcon();

    /** Icon resource of an unselected tab, 0 for none. */
    int getTabUnselectedIcon();
}
