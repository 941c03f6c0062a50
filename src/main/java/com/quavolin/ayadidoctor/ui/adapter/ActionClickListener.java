/*
 * Routes clicks for many screens, dialogs, adapters and callbacks through one View.OnClickListener
 * type. Each call site builds an instance with the constructor that matches its target. The
 * constructor stores the target in listener and fixes kind to a number tied to that target's type.
 * onClick switches on kind and casts listener back to that type. It then either calls the target's
 * own static handler with the clicked view, or does a short action inline such as firing an event,
 * dismissing a dialog or popping the back stack.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import app.feedback.FeedbackActivity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.adapter.ChatAdapter;

import com.quavolin.ayadidoctor.databinding.ItemSwitchBinding;
import com.quavolin.ayadidoctor.databinding.ItemWorkingDayEditBinding;
import com.quavolin.ayadidoctor.ui.adapter.availability.preference.EditPreferenceAdapter;
import com.quavolin.ayadidoctor.ui.adapter.availability.preference.PreferenceAdapter;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.PreferenceFragment;
import com.quavolin.ayadidoctor.ui.fragment.forgot.SetNewPasswordFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.HomeFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsRootFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewSelectTimeFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewSelectTypeFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewTherapistProfileFragment;
import com.quavolin.ayadidoctor.ui.fragment.session.TherapistWaitingRoomFragment;

import app.dialog.ImageDialogFragment;
import app.dialog.ServerErrorDialog;
import app.dialog.VideoDialogFragment;

import feedback2.BaseViewModelFragment;
import feedback2.FeedbackDoneFragment;
import feedback2.FeedbackVideoFragment;

import kotlin.jvm.functions.Function1;

import host.ClickableHost;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import app.messenger.BaseChannelFragment;

import password.CurrentPasswordFragment;
import app.settings.password.NewPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseFragment;
import ui.ConfirmBottomSheet;

import app.util.FeedbackUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each constructor sets one value from 0 to 24, one number per
     * constructor, and nothing else changes it.
     */
    public final int kind;
    /**
     * Target of the click, typed as Object so one field can hold any constructor argument type;
     * onClick recovers the real type from kind.
     */
    public final Object listener;

    /**
     * Each case returns right after its action, so a click reaches one target only. A kind with no
     * case of its own, which is only 24 as set here, falls through to default.
     */
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 19:
                {
                    BaseViewModelFragment fragment = (FeedbackDoneFragment) listener;
                    FeedbackDoneFragment companion = FeedbackDoneFragment.Companion;
                    // Fails fast if listener is null before any call on it; the same guard opens
                    // most of the inline cases below.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The only effect of this click is to fire the view model's actionEvent
                    // through FeedbackUtils.trigger.
                    FeedbackUtils.trigger(fragment.getViewModel().actionEvent);
                    return;
                }
            case 20:
                {
                    FeedbackVideoFragment fragment = (FeedbackVideoFragment) listener;
                    FeedbackVideoFragment companion = FeedbackVideoFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // closeEvent fires first, whatever activity hosts the fragment.
                    FeedbackUtils.trigger(fragment.getViewModel().closeEvent);
                    // requireActivity() throws if the fragment is not attached, so the click must
                    // arrive while it is attached.
                    FragmentActivity activity = fragment.requireActivity();
                    FeedbackActivity host;
                    // The activity is told to close only when it is a FeedbackActivity; under any
                    // other host only closeEvent fires.
                    if (activity instanceof FeedbackActivity) {
                        host = (FeedbackActivity) activity;
                    } else {
                        host = null;
                    }
                    if (host != null) {
                        host.onCloseFeedbackClick();
                    }
                    return;
                }
            case 21:
                {
                    CurrentPasswordFragment fragment = (CurrentPasswordFragment) listener;
                    CurrentPasswordFragment companion = CurrentPasswordFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Hides the soft keyboard through the host activity, then pops this fragment
                    // off the back stack.
                    FeedbackUtils.hideKeyboard(activity);
                    fragment.popBackStack();
                    return;
                }
            case 22:
                {
                    BaseFragment fragment = (NewPasswordFragment) listener;
                    NewPasswordFragment companion = NewPasswordFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Unlike case 21, no keyboard is hidden before going back.
                    fragment.popBackStack();
                    return;
                }
            case 23:
                {
                    // One-argument callback: it receives the clicked view itself, and its return
                    // value is ignored.
                    Function1 callback = (Function1) listener;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(view);
                    return;
                }
            case 18:
                // Hands the fragment and the clicked view to the fragment's own static handler;
                // cases 12 and 3 to 10 follow the same pattern for their types.
                BaseChannelFragment.handleClick((BaseChannelFragment) listener, view);
                return;
            case 17:
                {
                    com.google.android.material.bottomsheet.b_2 sheet = (ConfirmBottomSheet) listener;
                    ConfirmBottomSheet companion = ConfirmBottomSheet.Companion;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    // The only effect is to close the sheet.
                    sheet.dismiss();
                    return;
                }
            case 16:
                {
                    // This case and case 15 only dismiss their dialog.
                    DialogFragment dialog = (VideoDialogFragment) listener;
                    VideoDialogFragment companion = VideoDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 15:
                {
                    DialogFragment dialog = (ImageDialogFragment) listener;
                    ImageDialogFragment companion = ImageDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 14:
                {
                    ServerErrorDialog dialog = (ServerErrorDialog) listener;
                    ServerErrorDialog companion = ServerErrorDialog.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // onActionClick is optional. When it is set, it runs before dismiss and gets
                    // the clicked view; when it is null, the dialog still dismisses, so the button
                    // always closes it.
                    Function1 callback = dialog.onActionClick;
                    if (callback != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        callback.invoke(view);
                    }
                    dialog.dismiss();
                    return;
                }
            case 13:
                {
                    ChatAdapter adapter = (ChatAdapter) listener;
                    int viewType = ChatAdapter.TopHeaderViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // Only the adapter's listener is told; the clicked view is not passed on.
                    adapter.listener.onFeedbackClick();
                    return;
                }
            case 12:
                ClickableHost.handleClick((ClickableHost) listener, view);
                return;
            case 11:
                {
                    // Zero-argument callback; unlike case 23, the clicked view is dropped.
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) listener;
                    Intrinsics.checkNotNullParameter(callback, "$listener");
                    callback.invoke();
                    return;
                }
            case 10:
                TherapistWaitingRoomFragment.handleClick((TherapistWaitingRoomFragment) listener, view);
                return;
            case 9:
                PreviewTherapistProfileFragment.handleClick((PreviewTherapistProfileFragment) listener, view);
                return;
            case 8:
                PreviewSelectTypeFragment.handleClick((PreviewSelectTypeFragment) listener, view);
                return;
            case 7:
                PreviewSelectTimeFragment.handleClick((PreviewSelectTimeFragment) listener, view);
                return;
            case 6:
                SessionsRootFragment.handleClick((SessionsRootFragment) listener, view);
                return;
            case 5:
                HomeFragment.handleClick((HomeFragment) listener, view);
                return;
            case 4:
                SetNewPasswordFragment.handleClick((SetNewPasswordFragment) listener, view);
                return;
            case 3:
                PreferenceFragment.handleClick((PreferenceFragment) listener, view);
                return;
            case 2:
                // Cases 2 and 1 carry a row's view binding rather than a fragment or adapter as
                // their target.
                PreferenceAdapter.SwitchViewHolder.handleClick((ItemSwitchBinding) listener, view);
                return;
            case 1:
                EditPreferenceAdapter.EditWorkingDayViewHolder.handleClick((ItemWorkingDayEditBinding) listener, view);
                return;
            case 0:
                // Kind 0 comes from the ManageAvailabilityAdapter constructor and goes to the
                // BreakHoursViewHolder handler along with the adapter.
                ManageAvailabilityAdapter.BreakHoursViewHolder.handleClick((ManageAvailabilityAdapter) listener, view);
                return;
            // Reached by kind 24, which only the IntercomCarouselActivity constructor sets.
            default:
                IntercomCarouselActivity.c((IntercomCarouselActivity) listener, view);
                return;
        }
    }

    /**
     * Each constructor pairs one target type with a fixed kind. A new target needs an unused
     * number and a matching case in onClick. Without the case, the number lands in default, and
     * the cast to IntercomCarouselActivity throws ClassCastException.
     */
    public ActionClickListener(ServerErrorDialog listener) {
        kind = 14;
        this.listener = listener;
    }

    public ActionClickListener(ImageDialogFragment listener) {
        kind = 15;
        this.listener = listener;
    }

    public ActionClickListener(VideoDialogFragment listener) {
        kind = 16;
        this.listener = listener;
    }

    public ActionClickListener(ConfirmBottomSheet listener) {
        kind = 17;
        this.listener = listener;
    }

    public ActionClickListener(BaseChannelFragment listener) {
        kind = 18;
        this.listener = listener;
    }

    public ActionClickListener(ItemSwitchBinding listener) {
        kind = 2;
        this.listener = listener;
    }

    public ActionClickListener(ItemWorkingDayEditBinding listener) {
        kind = 1;
        this.listener = listener;
    }

    public ActionClickListener(ManageAvailabilityAdapter listener) {
        kind = 0;
        this.listener = listener;
    }

    public ActionClickListener(PreferenceFragment listener) {
        kind = 3;
        this.listener = listener;
    }

    public ActionClickListener(SetNewPasswordFragment listener) {
        kind = 4;
        this.listener = listener;
    }

    public ActionClickListener(HomeFragment listener) {
        kind = 5;
        this.listener = listener;
    }

    public ActionClickListener(SessionsRootFragment listener) {
        kind = 6;
        this.listener = listener;
    }

    public ActionClickListener(PreviewSelectTimeFragment listener) {
        kind = 7;
        this.listener = listener;
    }

    public ActionClickListener(PreviewSelectTypeFragment listener) {
        kind = 8;
        this.listener = listener;
    }

    public ActionClickListener(PreviewTherapistProfileFragment listener) {
        kind = 9;
        this.listener = listener;
    }

    public ActionClickListener(TherapistWaitingRoomFragment listener) {
        kind = 10;
        this.listener = listener;
    }

    public ActionClickListener(FeedbackDoneFragment listener) {
        kind = 19;
        this.listener = listener;
    }

    public ActionClickListener(FeedbackVideoFragment listener) {
        kind = 20;
        this.listener = listener;
    }

    public ActionClickListener(CurrentPasswordFragment listener) {
        kind = 21;
        this.listener = listener;
    }

    public ActionClickListener(NewPasswordFragment listener) {
        kind = 22;
        this.listener = listener;
    }

    /**
     * A Kotlin lambda typed as Function0 picks this overload and kind 11; one typed as Function1
     * picks the overload below and kind 23.
     */
    public ActionClickListener(kotlin.jvm.functions.Function0 listener) {
        kind = 11;
        this.listener = listener;
    }

    public ActionClickListener(Function1 listener) {
        kind = 23;
        this.listener = listener;
    }

    /**
     * Kind 24 has no case of its own and relies on the default branch.
     */
    public ActionClickListener(IntercomCarouselActivity listener) {
        kind = 24;
        this.listener = listener;
    }

    public ActionClickListener(ClickableHost listener) {
        kind = 12;
        this.listener = listener;
    }

    public ActionClickListener(ChatAdapter listener) {
        kind = 13;
        this.listener = listener;
    }
}
