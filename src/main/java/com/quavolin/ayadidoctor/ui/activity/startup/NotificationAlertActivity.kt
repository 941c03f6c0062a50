/*
 * Presents a prompt to turn on notifications, with skip and chat-support options. Each button logs
 * an analytics event where relevant and forwards to NotificationAlertViewModel, which answers
 * through LiveData instead of acting itself. The observers then carry out the side effects:
 * reaching home stores the shown flag and clears the task to MainActivity, while a support request
 * opens the Intercom messenger. onCreate must assign the view model before wiring listeners and
 * observers, since both read it.
 */
package com.quavolin.ayadidoctor.ui.activity.startup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.databinding.ActivityNotificationAlertBinding
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.startup.NotificationAlertViewModel
import extensions.startNewActivityAndClear
import io.intercom.android.sdk.Intercom

class NotificationAlertActivity :
    BaseTherapistActivity<ActivityNotificationAlertBinding>(ActivityNotificationAlertBinding::class.java) {

    lateinit var viewModel: NotificationAlertViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through ViewModelProvider with this activity as owner, so the same instance
        // outlives configuration changes.
        viewModel = ViewModelProvider(this)[NotificationAlertViewModel::class.java]
        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.apply {
            turnOnNotificationsBtn.setOnClickListener {
                this@NotificationAlertActivity.trackEvent("turnOn_Notification_Click")
                viewModel.onNotificationBtnClick()
            }

            fabChatSupport.setOnClickListener {
                viewModel.onChatSupportBtnClick()
            }

            skipTv.setOnClickListener {
                this@NotificationAlertActivity.trackEvent("skipNotification_Click")
                viewModel.onSkipBtnClick()
            }
        }
    }

    private fun initObservers() {
        viewModel.apply {
            navigateToHomeLD.observe(this@NotificationAlertActivity) {
                // The flag is written before navigating, so it is stored even though this activity
                // is cleared from the stack right after.
                CorePreferences.isNotificationAlertShown = true
                startNewActivityAndClear(MainActivity())
            }

            showSupportChatLD.observe(this@NotificationAlertActivity) {
                Intercom.client().displayMessenger()
            }
        }
    }
}
