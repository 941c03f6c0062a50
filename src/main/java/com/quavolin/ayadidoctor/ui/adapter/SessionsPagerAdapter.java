/*
 * Pager adapter whose pages are the fragments of an insertion-ordered map keyed by page type. Page
 * i is the fragment stored under the i-th key, and its title comes from that key's title resource.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavolin.ayadidoctor.data.enums.SessionPageType;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionsPagerAdapter extends FragmentStateAdapter {
    private LinkedHashMap<SessionPageType, Fragment> items;

    public SessionsPagerAdapter(Fragment fragment, LinkedHashMap<SessionPageType, Fragment> items) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * When bit 2 of the mask is set, the map argument is ignored and an empty map is used, which
     * gives a pager with no pages.
     */
    public SessionsPagerAdapter(Fragment fragment, LinkedHashMap linkedHashMap, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(fragment, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap);
    }

    @Override
    public Fragment createFragment(int i) {
        // The key set is copied to a list on each call so the position can index the map's
        // insertion order. The stored fragment instance itself is returned, and a null value fails
        // the check below.
        SessionPageType sessionPageType = (SessionPageType) CollectionsKt.toList(this.items.keySet()).get(i);
        Fragment fragment = this.items.get(sessionPageType);
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public final int getCurrentTitleRes(int position) {
        return ((SessionPageType) CollectionsKt.toList(this.items.keySet()).get(position)).getTitleRes();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
