/*
 * Drives the feedback screen that home opens at sign-in for Sara's last past session, and checks
 * what the backend holds after each step. prompt signs in and asserts that the feedback screen is
 * on top. sent re-reads that session's therapist_feedback from the backend until it is an object
 * that passes a check. homeAsksNoMore backs out to home. Each test releases the conversations
 * client afterwards.
 */
package com.quavolin.ayadidoctor.feedback

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.gson.JsonObject
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.SARA
import com.quavolin.ayadidoctor.availability.shows
import com.quavolin.ayadidoctor.availability.tap
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.main.texts
import com.quavolin.shared.ui.custom.RateView
import com.quavolin.ayadidoctor.ui.activity.feedback.FeedBackActivity
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.utils.ConversationsManager
import feedback2.FeedbackDoneFragment
import feedback2.FeedbackQuestionFragment
import feedback2.FeedbackTellMoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Feedback from the program's start, signed in as Sara, whose last past session has none in the seed. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * Runs after each test, so the conversations client created by a sign-in is not carried into
     * the next test.
     */
    @After
    fun signOut() = ConversationsManager.releaseClient()

    /** Home asks at once (HomeViewModel.checkFeedback) and opens the feedback screen. */
    private fun prompt(): Activity = AppRun.launchSignedIn(SARA, "Secret123").also { assertTrue(it is FeedBackActivity) }

    /** The feedback the backend holds for the session, once it holds [done]. */
    private fun sent(id: Int, done: (JsonObject) -> Boolean = { true }): JsonObject {
        // Re-reads the session list from the backend on every call rather than caching it; first
        // throws if no session has this id.
        fun held() = Backend.sessionsOf(SARA).map { it.asJsonObject }.first { it["id"].asInt == id }["therapist_feedback"]
        // Polls because the screen posts the feedback asynchronously; each held() call fetches
        // again, so both checks see current data.
        until { held().isJsonObject && done(held().asJsonObject) }
        return held().asJsonObject
    }

    /** Back to home, which refreshes: home asked twice at the start (its resume and its chat sync), the first screen is below. */
    private fun homeAsksNoMore(): Boolean {
        var home = AppRun.back()
        // Home asked twice, so a first back can land on the second feedback screen; one more back
        // is needed to reach MainActivity.
        if (home is FeedBackActivity) home = AppRun.back()
        return home is MainActivity
    }

    /**
     * The fragment now in R.id.container, which the feedback screen replaces as it moves between
     * its steps.
     */
    private fun Activity.screen() = (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun starsAndTellMoreReachTheBackendAndTheHomePromptEnds() {
        val feedback = prompt()
        // Falls back to 0 if the extra is missing, and sent would then look for a session with id
        // 0.
        val id = feedback.intent.getIntExtra("session_id", 0)
        feedback.shows(R.id.message_tv, "How was the video in your session with Lina M.?")

        // Child index 3 is the fourth star, which is why 4 stars are expected.
        feedback.findViewById<RateView>(R.id.rate_view).getChildAt(3).performClick()
        // The rating is posted on the tap alone, before the tell-more step, so this waits until
        // stars is no longer JSON null.
        assertEquals(4, sent(id) { !it["stars"].isJsonNull }["stars"].asInt)
        until { feedback.screen() is FeedbackTellMoreFragment }

        // The spaces around the text check that it reaches the backend trimmed, as "Good
        // progress".
        feedback.findViewById<EditText>(R.id.message_et).setText("  Good progress ")
        tap(feedback.findViewById(R.id.submit_btn))
        until { feedback.screen() is FeedbackDoneFragment }
        val given = sent(id) { !it["text"].isJsonNull }
        // Stars are still 4 after the text is sent, so posting the text keeps the rating already
        // sent.
        assertEquals(4, given["stars"].asInt)
        assertEquals("Good progress", given["text"].asString)

        tap(feedback.findViewById(R.id.close_btn))
        assertTrue(feedback.isFinishing)
        assertTrue(homeAsksNoMore())
    }

    @Test
    fun closingWithoutAnsweringSendsAnEmptyFeedbackAndLeaves() {
        val feedback = prompt()
        val id = feedback.intent.getIntExtra("session_id", 0)
        // Closing on the first step does not finish the screen. It moves to the questions step and
        // sends the feedback with every field null.
        tap(feedback.findViewById(R.id.close_btn))
        until { feedback.screen() is FeedbackQuestionFragment }
        assertTrue(sent(id).entrySet().all { it.value.isJsonNull })
        // The questions come from the backend, so this waits until both have loaded and are shown.
        until { texts(feedback.findViewById(R.id.recycler_questions)) == listOf("How was the call quality?", "Did the client join on time?") }

        // A second close asks for confirmation in an AlertDialog, and its positive button
        // confirms.
        tap(feedback.findViewById(R.id.close_btn))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work that follows the confirmation run before isFinishing is checked.
        AppRun.settle(300)
        assertTrue(feedback.isFinishing)
        assertTrue(homeAsksNoMore())
    }
}
