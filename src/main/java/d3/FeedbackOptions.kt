package d3

// The app's missing result keys of the feedback screens, told apart by
// k3.BaseFeedbackViewModel.handleEvent (the screens' own TAGs are class names).
object FeedbackLessOption {
    const val FEEDBACK_LESS = "feedback_less"
}

object FeedbackSkipOption {
    const val FEEDBACK_SKIP = "feedback_skip"
}
