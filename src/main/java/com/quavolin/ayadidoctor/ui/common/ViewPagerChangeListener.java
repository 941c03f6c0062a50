/*
 * Redeclares ViewPager's page change callbacks. DefaultImpls holds static no-op versions that take
 * the listener as an explicit first argument, so implementers can forward unneeded callbacks to
 * them.
 */
package com.quavolin.ayadidoctor.ui.common;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public interface ViewPagerChangeListener extends ViewPager.OnPageChangeListener {
    @Override
    void onPageScrollStateChanged(int i);

    @Override
    void onPageScrolled(int i, float f, int i2);

    @Override
    void onPageSelected(int i);

    final class DefaultImpls {
        /**
         * Each default body only null-checks the listener and drops the page values.
         */
        public static void onPageScrollStateChanged(ViewPagerChangeListener listener, int i) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onPageScrolled(ViewPagerChangeListener listener, int i, float f, int i2) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onPageSelected(ViewPagerChangeListener listener, int i) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }
    }
}
