/*
 * Builds the pre-session screen from a SessionViewModel2. onViewCreated wires the toolbar and
 * button clicks, then subscribes initBaseObservers, whose observers copy each LiveData value into
 * the binding's views. The share chooser and the menu sheet open only when showShareLinkChooserLD
 * and showMenuItemsLD emit. onResume asks conversationManager for the unread count each time the
 * screen comes back.
 */
package app.waitingroom

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.conversations.BaseConversationsManager
import app.dialog.MenuBottomSheetFragment
import app.model.IdentifiedRoom
import app.ui.BaseFragment
import app.util2.DateFormatter.INSTANCE as DateFormatter
import com.quavolin.ayadidoctor.R
import com.quavolin.shared.databinding.FragmentWaitingRoomBinding
import session.viewmodel.SessionViewModel2

/**
 * The screen before a session: shows what the view model gives (client, format, date, time to the
 * start), enables join as the view model ticks, and offers the chat with the client, the share link
 * and the menu. What join and the menu items do is the subclass's.
 */
abstract class BaseWaitingRoomFragment<ROOM : IdentifiedRoom> :
    BaseFragment<FragmentWaitingRoomBinding>(FragmentWaitingRoomBinding::class.java),
    MenuBottomSheetFragment.MenuItemListener {

    abstract val conversationManager: BaseConversationsManager<ROOM>

    abstract override val viewModel: SessionViewModel2

    /** Unread messages of all conversation rooms, counted each time the screen resumes. */
    var totalUnreadMessagesCount = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            toolbar.setNavigationOnClickListener { popBackStack() }
            audioBtn.setOnClickListener { audioBtn.toggle() }
            videoBtn.setOnClickListener { videoBtn.toggle() }
            moreBtn.setOnClickListener { viewModel.onMoreClick() }
            shareBtn.setOnClickListener { viewModel.onShareClick() }
            shareTopBtn.setOnClickListener { viewModel.onShareClick() }
            openChatBtn.setOnClickListener { viewModel.onConversationBtnClick() }
        }
        // Runs after the view is built because every observer writes into binding. Observing with
        // viewLifecycleOwner drops the observers along with the view, so a recreated view
        // subscribes again without duplicates.
        initBaseObservers()
    }

    override fun onResume() {
        super.onResume()
        // Bound to the view's lifecycleScope, so the request is cancelled once the view is
        // destroyed.
        conversationManager.getTotalUnreadMessages(viewLifecycleOwner.lifecycleScope) {
            totalUnreadMessagesCount = it
            // A count of zero or below clears the badge text rather than showing 0.
            binding.chatUnreadTv.text = if (it > 0) it.toString() else ""
        }
    }

    private fun initBaseObservers() = with(viewModel) {
        sessionTitleResLD.observe(viewLifecycleOwner) { binding.toolbar.setTitle(it) }
        opponentTitleResLD.observe(viewLifecycleOwner) { binding.opponentTitleTv.setText(it) }
        opponentNameLD.observe(viewLifecycleOwner) { binding.opponentTv.text = it }
        sessionStartLD.observe(viewLifecycleOwner) {
            binding.dateTv.text = getString(
                R.string.combine_via_dash, DateFormatter.formatWeekdayDate(it), DateFormatter.formatTime(it)
            )
        }
        // The value destructures into a type, whose title is a string resource, and a minute
        // count; both parts are joined through combine_via_dash.
        sessionDurationMinsLD.observe(viewLifecycleOwner) { (type, minutes) ->
            binding.formatTv.text = getString(
                R.string.combine_via_dash, getString(type.title), getString(R.string.minute_n, minutes.toString())
            )
        }
        // Negative means the session has ended and zero means it is running. A positive value is
        // cut to whole seconds, so 3,725,000 ms becomes 3725 s and shows as 1:02:05.
        startsInMillisLD.observe(viewLifecycleOwner) {
            binding.startsInTv.text = when {
                it < 0 -> getString(R.string.session_ended)
                it == 0L -> getString(R.string.session_in_progress)
                else -> getString(R.string.session_starts_in, DateUtils.formatElapsedTime(it / 1000))
            }
        }
        // The value is a colour resource id, resolved against the current context on each
        // emission.
        startsInColorResLD.observe(viewLifecycleOwner) {
            binding.startsInTv.setTextColor(ContextCompat.getColor(requireContext(), it))
        }
        // These flags map straight onto isVisible: false makes the view GONE, not INVISIBLE, so it
        // gives up its space.
        startsInVisibilityLD.observe(viewLifecycleOwner) { binding.startsInTv.isVisible = it }
        alertVisibilityLD.observe(viewLifecycleOwner) { binding.messageTv.isVisible = it }
        controlsCardVisibilityLD.observe(viewLifecycleOwner) { binding.controlsCard.isVisible = it }
        shareLinkCardVisibilityLD.observe(viewLifecycleOwner) { binding.shareCard.isVisible = it }
        symptomsVisibilityLD.observe(viewLifecycleOwner) { binding.viewClientDetailsBtn.isVisible = it }
        moreBtnVisibilityLD.observe(viewLifecycleOwner) { binding.moreBtn.isVisible = it }
        sessionColorResLD.observe(viewLifecycleOwner) {
            binding.joinBtn.backgroundTintList = ContextCompat.getColorStateList(requireContext(), it)
        }
        joinBtnEnabledLD.observe(viewLifecycleOwner) { binding.joinBtn.isEnabled = it }
        // A null room hides the chat title, the unread badge and the open button together; any
        // room shows all three.
        conversationRoomLD.observe(viewLifecycleOwner) {
            binding.chatTitleTv.isVisible = it != null
            binding.chatUnreadTv.isVisible = it != null
            binding.openChatBtn.isVisible = it != null
        }
        showShareLinkChooserLD.observe(viewLifecycleOwner) {
            // Plain-text ACTION_SEND with the emitted link as EXTRA_TEXT, offered through a
            // chooser so the user picks the app.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }
        showMenuItemsLD.observe(viewLifecycleOwner) {
            MenuBottomSheetFragment().apply {
                // The items are copied into an ArrayList because putParcelableArrayList takes only
                // that type; this fragment, a MenuItemListener, becomes the sheet's target
                // fragment.
                arguments = Bundle().apply { putParcelableArrayList("menu_items", ArrayList(it)) }
                @Suppress("DEPRECATION")
                setTargetFragment(this@BaseWaitingRoomFragment, 0)
            }.show(parentFragmentManager, MenuBottomSheetFragment.TAG)
        }
    }
}
