/*
 * Closing screen of the feedback flow. A back press logs an event, the close button triggers the
 * view model's action event, and the logo image follows whatever resource id the view model
 * publishes.
 */
package feedback2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavolin.shared.databinding.FragmentFeedbackDoneBinding;

import helper.AppUtils;
import kotlin.Unit;
import app.util.FeedbackUtils;

public final class FeedbackDoneFragment extends BaseViewModelFragment<FragmentFeedbackDoneBinding> {
    public static final FeedbackDoneFragment Companion = null;
    public static final String TAG = FeedbackDoneFragment.class.getName();

    public FeedbackDoneFragment() {
        super(FragmentFeedbackDoneBinding.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        // The back handler only logs doneBackEvent; it returns Unit.INSTANCE because the helper
        // takes a Kotlin function.
        AppUtils.setupBackAction(activity, this, () -> {
            FeedbackUtils.logEvent(getViewModel().doneBackEvent);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((FragmentFeedbackDoneBinding) getBinding()).closeButton.setOnClickListener(v -> FeedbackUtils.trigger(getViewModel().actionEvent));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is not touched after teardown.
        getViewModel().logoResLiveData.observe(getViewLifecycleOwner(), logoRes -> getBinding().logoIv.setImageResource(logoRes));
    }
}
