/*
 * Redeclares TabLayout's tab selection callbacks. DefaultImpls supplies static empty bodies that
 * take the listener explicitly, so an implementer can hand any callback it does not need to a
 * no-op.
 */
package com.quavolin.ayadidoctor.ui.common;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public interface TabLayoutListener extends TabLayout.OnTabSelectedListener {
    final class DefaultImpls {
        /**
         * Only checks that the listener is non-null and ignores the tab.
         */
        public static void onTabSelected(TabLayoutListener tabLayoutListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabLayoutListener, "this");
        }

        public static void onTabUnselected(TabLayoutListener tabLayoutListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabLayoutListener, "this");
        }

        public static void onTabReselected(TabLayoutListener tabLayoutListener, TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tabLayoutListener, "this");
        }
    }

    @Override
    void onTabReselected(TabLayout.Tab tab);

    @Override
    void onTabSelected(TabLayout.Tab tab);

    @Override
    void onTabUnselected(TabLayout.Tab tab);
}
