/*
 * One Observer class serves seven screens. Each constructor overload stores its screen as target
 * and sets a matching id from 0 to 6, and onChanged casts target back to that type before handling
 * the value. Because the id is set only together with its target type, the target casts match. The
 * value each case expects (Boolean, Integer or SessionType) depends on the live data the observer
 * is attached to.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityConfirmChangesBinding;
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.ConfirmChangesFragment;
import com.quavolin.ayadidoctor.ui.fragment.forgot.LetterSentFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.AvailabilityFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SettingsFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewSelectTypeFragment;
import com.quavolin.shared.databinding.FragmentFeedbackDoneBinding;
import com.quavolin.shared.enums.SessionType;

import feedback2.FeedbackDoneFragment;

import io.intercom.android.sdk.Intercom;

import kotlin.jvm.internal.Intrinsics;

// Shared observer; the constructor used picks the target and its handler.
public final class MultiTargetObserver implements Observer {
    public final int id;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                // The notification-alert case ignores both the value and the target and opens the
                // Intercom messenger.
                Intercom.client().displayMessenger();
                return;
            case 1:
                {
                    // While loading is true, the two other buttons are disabled and the
                    // save-and-enable button shows progress; false re-enables both and clears the
                    // progress.
                    FragmentAvailabilityConfirmChangesBinding binding = ((ConfirmChangesFragment) this.target).getBinding();
                    binding.leaveNoSaveBtn.setEnabled(!(Boolean) obj);
                    binding.saveAndOpenCalendarBtn.setEnabled(!(Boolean) obj);
                    binding.saveAndEnableSlotsBtn.setLoading((Boolean) obj);
                }
                return;
            case 2:
                LetterSentFragment.onLoadingChanged((LetterSentFragment) this.target, (Boolean) obj);
                return;
            case 3:
                ((AvailabilityFragment) this.target).showWorkingHours((Integer) obj);
                return;
            case 4:
                {
                    SettingsFragment fragment = (SettingsFragment) this.target;
                    Intent intent = new Intent(fragment.requireActivity(), SignInActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the back stack, so sign-in becomes the only
                    // screen; finishing the host activity as well ends it at once.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                    fragment.requireActivity().finish();
                }
                return;
            case 5:
                // Forwards the chosen SessionType to the preview fragment's select-time screen.
                PreviewSelectTypeFragment.showSelectTimeScreen((PreviewSelectTypeFragment) this.target, (SessionType) obj);
                return;
            default:
                {
                    FeedbackDoneFragment fragment = (FeedbackDoneFragment) this.target;
                    Integer integer = (Integer) obj;
                    FeedbackDoneFragment instance = FeedbackDoneFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ImageView imageView = ((FragmentFeedbackDoneBinding) fragment.getBinding()).logoIv;
                    Intrinsics.checkNotNullExpressionValue(integer, "it");
                    // The emitted Integer is used as a drawable resource id for the logo; a null
                    // value fails the check above before reaching setImageResource.
                    imageView.setImageResource(integer);
                    return;
                }
        }
    }

    public MultiTargetObserver(NotificationAlertActivity activity) {
        this.id = 0;
        this.target = activity;
    }

    public MultiTargetObserver(ConfirmChangesFragment fragment) {
        this.id = 1;
        this.target = fragment;
    }

    public MultiTargetObserver(LetterSentFragment fragment) {
        this.id = 2;
        this.target = fragment;
    }

    public MultiTargetObserver(AvailabilityFragment fragment) {
        this.id = 3;
        this.target = fragment;
    }

    public MultiTargetObserver(SettingsFragment fragment) {
        this.id = 4;
        this.target = fragment;
    }

    public MultiTargetObserver(PreviewSelectTypeFragment fragment) {
        this.id = 5;
        this.target = fragment;
    }

    /**
     * Id 6 falls into the default branch, so any new target needs its own overload and a case
     * placed before default.
     */
    public MultiTargetObserver(FeedbackDoneFragment fragment) {
        this.id = 6;
        this.target = fragment;
    }
}
