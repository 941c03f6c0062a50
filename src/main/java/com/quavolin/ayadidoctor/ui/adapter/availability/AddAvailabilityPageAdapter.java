/*
 * Pager adapter whose pages come from a date-keyed, insertion-ordered map of ready-made fragments.
 * Page order follows the map's insertion order. Each page's stable id is its date's epoch
 * milliseconds, so after updateItems swaps the map, containsItem tells FragmentStateAdapter which
 * saved fragments still have a page. Titles are the same dates formatted for display.
 */
package com.quavolin.ayadidoctor.ui.adapter.availability;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util2.LocaleConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AddAvailabilityPageAdapter extends FragmentStateAdapter {

    /**
     * The map is stored as given, without a copy, so changes the caller makes later are visible
     * here; two dates with equal milliseconds share one key.
     */
    private LinkedHashMap<Date, Fragment> items;

    public AddAvailabilityPageAdapter(final FragmentActivity fragmentActivity, final LinkedHashMap<Date, Fragment> items) {
        super(fragmentActivity);
        this.items = items;
    }

    public AddAvailabilityPageAdapter(final FragmentActivity fragmentActivity) {
        this(fragmentActivity, new LinkedHashMap<>());
    }

    // Falls back to an empty map when bit 2 of the mask is set
    public AddAvailabilityPageAdapter(final FragmentActivity fragmentActivity, LinkedHashMap<Date, Fragment> linkedHashMap, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(fragmentActivity, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap);
    }

    @Override
    public boolean containsItem(final long itemId) {
        Map<Date, Fragment> map = items;

        // Linear scan of the dates. For example, a page whose Date has getTime 1000 has id 1000,
        // and containsItem(1000) stays true while that date remains in the map.
        return !map.isEmpty() && map.entrySet().stream().anyMatch(item -> ((Date) item.getKey()).getTime() == itemId);
    }

    @Override
    public Fragment createFragment(final int position) {
        // The keys are copied into a list on every call; a position at or past the map size throws
        // IndexOutOfBoundsException.
        Object obj = CollectionsKt.toList(items.keySet()).get(position);
        Fragment fragment = items.get((Date) obj);
        // Throws when the date is mapped to a null fragment instead of returning null to the
        // pager.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(final int position) {
        Object obj = CollectionsKt.toList(items.keySet()).get(position);
        return ((Date) obj).getTime();
    }

    public final String getCurrentTitle(final int position) {
        Object obj = CollectionsKt.toList(items.keySet()).get(position);
        Date date = (Date) obj;
        // Weekday and month names follow LocaleConfig.languageCode; in English a date renders like
        // "Mon, Jan 05".
        Locale locale = new Locale(LocaleConfig.languageCode);
        String formatted = new SimpleDateFormat("EEE, MMM dd", locale).format(date);
        return formatted == null ? "" : formatted;
    }

    public final void updateItems(final LinkedHashMap<Date, Fragment> items) {
        this.items = items;
        // Notifies the pager after the swap, so it re-checks counts and ids through getItemId and
        // containsItem.
        notifyDataSetChanged();
    }
}
