/*
 * Hosts a tab layout over a view pager with two session lists, upcoming and past, each a
 * SessionsFragment. The tabs are linked to the pager, and each tab takes its title from the pager
 * adapter for its position. A chat support button opens the Intercom messenger, and analytics
 * events are logged for that click and when the screen's view is first set up.
 */
package com.quavolin.ayadidoctor.ui.fragment.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.enums.SessionPageType
import com.quavolin.ayadidoctor.databinding.FragmentSessionsRootBinding
import com.quavolin.ayadidoctor.ui.adapter.SessionsPagerAdapter
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.main.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import io.intercom.android.sdk.Intercom
import java.util.LinkedHashMap

class SessionsRootFragment :
    BaseFragment<FragmentSessionsRootBinding>(FragmentSessionsRootBinding::class.java) {
    /**
     * Scoped to this fragment, so each access returns the same MainViewModel instance for as long
     * as the fragment lives.
     */
    override val viewModel: BaseViewModel get() =
        ViewModelProvider(this).get(MainViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinkedHashMap keeps insertion order, so UPCOMING comes before PAST when the adapter
        // reads the map.
        val pageTypeToFragment = LinkedHashMap<SessionPageType, Fragment>()
        pageTypeToFragment[SessionPageType.UPCOMING] = SessionsFragment.newInstance(SessionPageType.UPCOMING)
        pageTypeToFragment[SessionPageType.PAST] = SessionsFragment.newInstance(SessionPageType.PAST)
        val pagerAdapter = SessionsPagerAdapter(this, pageTypeToFragment)
        binding.viewPager.adapter = pagerAdapter

        binding.chatSupport.setOnClickListener {
            Intercom.client().displayMessenger()
            trackEvent("careguide_click")
        }

        // attach must come after the pager adapter is set, since TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.getCurrentTitleRes(position))
        }.attach()
        trackEvent("session_Screen_default")
    }
}
