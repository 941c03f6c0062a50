/*
 * Full-screen error dialog offering a retry button and two routes to support. onViewCreated wires
 * retry to the optional onClickCallback followed by dismissal. It builds the message from two
 * string resources and turns the embedded support phrase into a link that opens the Intercom
 * messenger. It also binds the chat-support button to the same messenger. onResume reapplies a
 * white, light-styled navigation bar every time the dialog resumes.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.DialogServerErrorBinding;

import app.util.SupportUtils;
import app.util2.LinkSpan;
import app.util2.SystemBarUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog to show the error message.
 */
public final class ServerErrorDialog extends BaseDialogFragment<DialogServerErrorBinding> {
    @Override
    public boolean isFullScreenStyle() {
        return true;
    }

    public ServerErrorDialog() {
        super(DialogServerErrorBinding.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogServerErrorBinding binding = getBinding();
        // The callback is optional: with none set, retry only dismisses. When a callback is set,
        // it runs before dismiss() and receives the retry button's view.
        binding.retryBtn.setOnClickListener(view1 -> { if (onClickCallback != null) onClickCallback.invoke(view1); dismiss(); });
        String support = getString(R.string.contact_customer_support);
        Intrinsics.checkNotNullExpressionValue(support, "getString(R.string.contact_customer_support)");
        // The support phrase is formatted into the message, so applySpanToText can locate that
        // same substring and make only it clickable.
        String description = getString(R.string.try_again_or_contact_support, support);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.try_a…contact_support, support)");
        LinkSpan span = new LinkSpan(
                null,
                requireContext(),
                MessengerClickListener.INSTANCE,
                R.color.primary);
        SupportUtils.applySpanToText(
                binding.messageTv,
                description,
                support,
                span
        );
        binding.chatSupport.setOnClickListener(HelpClickListener.INSTANCE);
    }

    /**
     * Set by the caller before the dialog is shown; it is read at click time, so a later
     * assignment also takes effect.
     */
    public Function1<? super View, Unit> onClickCallback;

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity1 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
        // Applied on each resume rather than once, so the bar colours are restored whenever the
        // dialog returns to the foreground.
        SystemBarUtils.setNavigationBarColor(activity1, R.color.greyscale_white);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        SystemBarUtils.setLightNavigationBar(activity, true);
    }

    public static final ServerErrorDialog Companion = null;
    public static final String TAG = ServerErrorDialog.class.getName();

}
