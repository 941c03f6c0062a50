package com.quavolin.ayadidoctor.data.enums;

/**
 * The main screen's tabs, in the bottom navigation's order.
 */
public enum BottomNavigationPage {
    TAB_HOME,
    TAB_SESSIONS,
    TAB_AVAILABILITY,
    TAB_SETTINGS
}
