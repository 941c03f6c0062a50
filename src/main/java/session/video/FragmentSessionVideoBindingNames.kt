/*
 * Extension properties that give this screen's names to the views of FragmentSessionVideoBinding.
 * Each getter returns the binding's generated field, so no view is looked up again.
 */
package session.video

import com.quavolin.shared.databinding.FragmentSessionVideoBinding

// The names this screen gives the views of FragmentSessionVideoBinding.
internal val FragmentSessionVideoBinding.topGuideline get() = insetGuideline
/**
 * internal keeps these names inside this module.
 */
internal val FragmentSessionVideoBinding.bottomGuideline get() = bottomInsetGuideline
internal val FragmentSessionVideoBinding.backButton get() = backBtn
internal val FragmentSessionVideoBinding.endButton get() = endBtn
internal val FragmentSessionVideoBinding.flipButton get() = flipBtn
internal val FragmentSessionVideoBinding.micButton get() = micBtn
internal val FragmentSessionVideoBinding.videoButton get() = videoBtn
internal val FragmentSessionVideoBinding.sessionTimerText get() = sessionTimerTv
