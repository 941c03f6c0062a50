/*
 * Shows a week of availability as one tab per day in a ViewPager, with next and before buttons for
 * moving between weeks and a button for publishing edits. The state is held in
 * AvailabilitySharedViewModel: the activity forwards clicks, swipe-refresh and back presses to it
 * and redraws itself from its LiveData streams. onCreate has to assign the view model before the
 * observers and listeners are wired, because both read it. Leaving is routed through the view
 * model, which answers through showDialogOnExit either by closing the screen or by asking first.
 */
package com.quavolin.ayadidoctor.ui.activity.availability

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.databinding.ActivityAvailabilityBinding
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity
import com.quavolin.ayadidoctor.ui.adapter.availability.AddAvailabilityPageAdapter
import com.quavolin.ayadidoctor.ui.fragment.availability.AvailabilityDayFragment
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.availability.AvailabilitySharedViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Date
import java.util.LinkedHashMap

class AddAvailabilityActivity : BaseTherapistActivity<ActivityAvailabilityBinding>(ActivityAvailabilityBinding::class.java) {

    lateinit var viewModel: AvailabilitySharedViewModel
    lateinit var tabsAdapter: AddAvailabilityPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val nextTint = ContextCompat.getColor(this, R.color.greyscale_dark)
        val nextIcon = ContextCompat.getDrawable(this, R.drawable.ic_next)!!
        nextIcon.setTint(nextTint)
        binding.next.setImageDrawable(nextIcon)
        val beforeTint = ContextCompat.getColor(this, R.color.greyscale_dark)
        val beforeIcon = ContextCompat.getDrawable(this, R.drawable.ic_before)!!
        beforeIcon.setTint(beforeTint)
        binding.before.setImageDrawable(beforeIcon)
        // Scoped to this activity, so it survives configuration changes; it is assigned before
        // initObservers and initListeners, which would fail on an uninitialized lateinit
        // otherwise.
        viewModel = ViewModelProvider(this).get(AvailabilitySharedViewModel::class.java)
        initSlotsTabs()
        initObservers()
        initListeners()
        setupToolbar()
    }

    private fun initListeners() {
        binding.swipeRefresh.setOnRefreshListener { this.viewModel.onSwipeRefresh() }
        binding.next.setOnClickListener { viewModel.onNextClick() }
        binding.before.setOnClickListener { viewModel.onBeforeClick() }
        binding.saveChangesBtn.setOnClickListener {
            trackEvent("publishChanges_Click")
            viewModel.onSaveChangesClick()
        }
    }

    private fun initObservers() {
        // Each emission carries a whole week, and updatePages rebuilds every day page from it.
        viewModel.availabilityWeek.observe(this) { updatePages(it) }
        viewModel.dayToScroll.observe(this) { scrollToDay(it) }
        viewModel.currentWeekTitleLD.observe(this) { setWeekTitle(it) }
        viewModel.onChangesLD.observe(this) { updateSaveButton(it) }
        viewModel.isLoadingLD.observe(this) { updateLoading(it) }
        viewModel.showToastMessageLD.observe(this) { showToast(it) }
        viewModel.beforeBtnVisibleLD.observe(this) { setBeforeEnabled(it) }
        viewModel.showDialogOnExit.observe(this) { handleExitRequest(it) }
    }

    private fun initSlotsTabs() {
        tabsAdapter = AddAvailabilityPageAdapter(this)
        binding.viewPager.adapter = tabsAdapter
        // Keeps up to seven pages on either side of the current one alive, so every day of a week
        // stays created while the user swipes.
        binding.viewPager.offscreenPageLimit = 7
        // Titles are read from the adapter by position, so they follow whatever updateItems last
        // supplied.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabsAdapter.getCurrentTitle(position)
        }.attach()
    }

    /**
     * The map's insertion order fixes page order: a week inserted Monday to Sunday gives tabs 0 to
     * 6. A null slot list is passed to the fragment as it is.
     */
    fun updatePages(days: LinkedHashMap<Date, List<com.quavolin.ayadidoctor.data.entity.Slot>?>) {
        val dayFragments = linkedMapOf<Date, androidx.fragment.app.Fragment>()
        days.forEach { day ->
            dayFragments[day.key] = AvailabilityDayFragment.newInstance(day.key, day.value)
        }
        tabsAdapter.updateItems(dayFragments)
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * position is a page index into the current week, and the scroll is animated.
     */
    fun scrollToDay(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    fun setWeekTitle(string: String?) {
        binding.weekTv.text = string
    }

    /**
     * With 3 pending changes the label is the publish text followed by " (3)" and the button is
     * enabled; at 0 or below it shows the bare text and is disabled.
     */
    fun updateSaveButton(changes: Int) {
        val btnText = if (changes > 0) {
            "${getString(R.string.publish_changes)} ($changes)"
        } else {
            getString(R.string.publish_changes)
        }
        binding.saveChangesBtn.text = btnText
        binding.saveChangesBtn.isEnabled = changes > 0
    }

    fun setBeforeEnabled(enabled: Boolean) {
        binding.before.isEnabled = enabled
    }

    /**
     * Emitted by the view model after onBackEvent: true opens the confirmation dialog, while false
     * closes the activity at once.
     */
    fun handleExitRequest(showDialog: Boolean) {
        if (showDialog) {
            showExitDialog()
        } else {
            finish()
        }
    }

    /**
     * Offers three choices: leave and drop the changes, publish and stay (no argument), or publish
     * and leave (passing true). Closing after a save is left to the view model.
     */
    private fun showExitDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.unpublished_changes)
            .setMessage(R.string.unpublished_changes_msg)
            .setPositiveButton(R.string.leave_without_publish) { _, _ -> finish() }
            .setNeutralButton(R.string.publish_stay) { _, _ -> viewModel.onSaveChangesClick() }
            .setNegativeButton(R.string.publish_leave) { _, _ -> viewModel.onSaveChangesClick(true) }
            .show()
    }

    /**
     * A single flag drives both the pull-to-refresh spinner and the loading state of the save
     * button.
     */
    fun updateLoading(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
        binding.saveChangesBtn.setLoading(loading)
    }

    private fun setupToolbar() {
        val tint = ContextCompat.getColor(this, R.color.greyscale_dark)
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)!!
        icon.setTint(tint)
        binding.toolbar.navigationIcon = icon
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackEvent() }
    }

    /**
     * super is not called, so a back press only closes the activity once the view model emits on
     * showDialogOnExit. The toolbar arrow takes the same path.
     */
    override fun onBackPressed() {
        viewModel.onBackEvent()
    }
}
