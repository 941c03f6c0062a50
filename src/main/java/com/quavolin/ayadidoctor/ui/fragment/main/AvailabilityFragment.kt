/*
 * Shows how many working hours are set and offers two cards that open the availability editor and
 * its preview. The view model is recalculated in every onResume. Its LiveData observer then
 * rewrites the summary text with numbers formatted for the app language.
 */
package com.quavolin.ayadidoctor.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import app.util2.LocaleConfig
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityBinding
import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity
import com.quavolin.ayadidoctor.ui.activity.preview.PreviewAvailabilityActivity
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.main.AvailabilityViewModel
import java.text.NumberFormat
import java.util.Locale

class AvailabilityFragment : BaseFragment<FragmentAvailabilityBinding>(FragmentAvailabilityBinding::class.java) {

    override lateinit var viewModel: AvailabilityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit view model is assigned before super.onViewCreated, so it is already set if
        // the base implementation reads it.
        viewModel = ViewModelProvider(this)[AvailabilityViewModel::class.java]

        super.onViewCreated(view, savedInstanceState)

        trackEvent("update_Availability_View")
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not pile up observers.
        viewModel.workingHoursLD.observe(viewLifecycleOwner) { showWorkingHours(it) }

        with(binding) {
            manageAvailabilityCard.setOnClickListener { onManageAvailabilityClick(it) }
            previewCard.setOnClickListener { onPreviewCardClick(it) }
        }

    }

    fun onManageAvailabilityClick(view: View) {
        startActivity(Intent(requireContext(), AddAvailabilityActivity::class.java))
        trackEvent("session_Availability_Click")
    }

    fun onPreviewCardClick(view: View) {
        startActivity(Intent(requireContext(), PreviewAvailabilityActivity::class.java))
        trackEvent("profileView_Click")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including after returning from either card's activity, so
        // edits made there show up in the summary.
        viewModel.calculateWorkingHours()
    }

    fun showWorkingHours(int: Int?) {
        val infoTv = binding.infoTv
        // The number is formatted with the locale of the app language rather than the device
        // default. If that throws IllegalArgumentException, the plain toString is used instead.
        val workingHours = try { NumberFormat.getInstance(Locale(LocaleConfig.languageCode)).format(int) } catch (e: IllegalArgumentException) { int.toString() }
        // This fixed figure is formatted the same way and filled in as the second value.
        val maxHours = 7
        val formattedMaxHours = try { NumberFormat.getInstance(Locale(LocaleConfig.languageCode)).format(maxHours) } catch (e: IllegalArgumentException) { maxHours.toString() }
        // For an English locale, values 5 and 7 fill the two placeholders as "5" and "7".
        val text = getString(R.string.you_have_n_working_hours, workingHours, formattedMaxHours)
        infoTv.text = text
    }

}
