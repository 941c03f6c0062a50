/*
 * Shows one list of sessions, either upcoming or past, picked by the page type that newInstance
 * puts in the fragment arguments. That page type drives the adapter, the empty-state art and text,
 * and the analytics event sent when the view is created. The view model feeds LiveData for toasts,
 * the session list, the refresh spinner and the empty state, which are observed for the view's
 * lifetime. Tapping a session, or its join button, opens SessionActivity with that session as an
 * extra.
 */
package com.quavolin.ayadidoctor.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import app.ui.BaseFragment
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.enums.SessionPageType
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.databinding.FragmentSessionsBinding
import com.quavolin.ayadidoctor.ui.activity.session.SessionActivity
import com.quavolin.ayadidoctor.ui.adapter.SessionsAdapter
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.main.SessionsViewModel
import org.json.JSONObject

class SessionsFragment : BaseFragment<FragmentSessionsBinding>(FragmentSessionsBinding::class.java),
    SessionsAdapter.SessionsClickListeners {

    companion object {
        /**
         * Bundle key for the page type, shared by newInstance and the read in onViewCreated.
         */
        const val PAGE_TYPE_KEY = "page_type"
        fun newInstance(pageType: SessionPageType): SessionsFragment {
            val bundle = Bundle().apply {
                putSerializable(PAGE_TYPE_KEY, pageType)
            }
            return SessionsFragment().apply {
                arguments = bundle
            }
        }
    }

    override val viewModel: SessionsViewModel by viewModels {
        // Passing arguments as default args lets the view model's saved state also see the
        // page_type entry.
        SavedStateViewModelFactory(requireApp(), this, arguments)
    }

    lateinit var pageType: SessionPageType
    lateinit var sessionsAdapter: SessionsAdapter

    /**
     * pageType and sessionsAdapter must be assigned before initObservers and trackAnalytic run,
     * because both read these lateinit fields; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be built through newInstance; with no page_type argument the cast of
        // null to the non-null type throws.
        pageType = arguments?.getSerializable(PAGE_TYPE_KEY) as SessionPageType
        sessionsAdapter = SessionsAdapter(pageType, this)
        binding.recyclerSessions.adapter = sessionsAdapter

        // A pull-to-refresh only asks the view model to reload; the spinner is turned off by the
        // isLoadingLD observer below, not here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.onSwipeRefresh() }

        initObservers()
        trackAnalytic()
    }


    private fun initObservers() {
        viewModel.showToastMessageLD.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.onSessionsLoaded.observe(viewLifecycleOwner) {
            sessionsAdapter.submitList(it)
        }

        viewModel.isLoadingLD.observe(viewLifecycleOwner)
        {
            binding.swipeRefresh.isRefreshing = it
        }

        // Art and message are chosen on each emission: UPCOMING gets the upcoming assets, and any
        // other page type gets the past ones.
        viewModel.emptyStateEnabledLD.observe(viewLifecycleOwner) {
            binding.emptyState.isVisible = it
            binding.iconIv.setImageResource(
                if (pageType == SessionPageType.UPCOMING) R.drawable.art_no_upcoming_sessions else R.drawable.art_no_past_sessions
            )
            binding.messageTv.setText(getString(if (pageType == SessionPageType.UPCOMING) R.string.no_upcoming_sessions_msg else R.string.no_past_sessions))
        }
    }

    private fun trackAnalytic() {
        val corePrefs = CorePreferences.profileStats
        val properties = JSONObject()
        // With no else branch, this when expression must cover every SessionPageType value; each
        // branch fills the counts from profileStats and yields the event name.
        val title = when (pageType) {
            SessionPageType.UPCOMING -> {
                properties.put("Upcoming_VideoSessionsCount", corePrefs.upcomingVideoSessionsCount)
                properties.put("Upcoming_VideoSmallSessionsCount", corePrefs.upcomingVideoSmallSessionsCount)
                properties.put("Upcoming_ChatSessionsCount", corePrefs.upcomingChatSessionsCount)
                "Upcoming_Sessions"
            }
            SessionPageType.PAST -> {
                properties.put("Past_VideoSessionsCount", corePrefs.pastVideoSessionsCount)
                properties.put("Past_VideoSmallSessionsCount", corePrefs.pastVideoSmallSessionsCount)
                properties.put("Past_ChatSessionsCount", corePrefs.pastChatSessionsCount)
                "Past_Sessions"
            }
        }
        trackEvent(title, properties)
    }
    /**
     * Unlike onSessionClick, a join click also logs an event after opening the session.
     */
    override fun onJoinNowClick(session: Session) {
        startSession(session)

        trackEvent("JoinSessionTherapist_Click" ,session)
    }

    override fun onSessionClick(session: Session) = startSession(session)

    private fun startSession(session: Session) {
        val intent = Intent(requireContext(), SessionActivity::class.java)
        // The whole Session goes as the "session" extra, so SessionActivity must read it back with
        // that same key.
        intent.putExtra("session", session)
        requireActivity().startActivity(intent)

    }
}
