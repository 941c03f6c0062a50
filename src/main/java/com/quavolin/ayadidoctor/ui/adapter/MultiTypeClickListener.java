/*
 * One click listener stands in for ten different click actions. It stores a kind tag and two
 * untyped references, then casts them back in onClick and forwards them to the matching adapter,
 * fragment or view model. Each constructor fixes both the kind and the types it stores, so every
 * cast in onClick holds only while a constructor's kind and its case stay in step. Kinds 0 to 2
 * call static handlers that also receive the clicked view. Kinds 3, 8 and 9 read widget state from
 * a binding at tap time and pass it to a view model, kinds 4 to 6 invoke an adapter callback with
 * the bound item, and kind 7 submits feedback.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.adapter.LanguageAdapter;
import app.chat.adapter.QuestionAdapter;
import app.chat.adapter.SimpleListAdapter;
import app.feedback.FeedbackActivity;
import app.model.FeedbackQuestion;
import app.model.SimpleListItem;
import app.settings.password.CurrentPasswordFragment;
import app.settings.password.NewPasswordFragment;
import app.util.EditTextUtils;
import app.util.FeedbackUtils;

import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewSelectTypeFragment;
import com.quavolin.ayadidoctor.ui.fragment.session.TherapistWaitingRoomFragment;
import com.quavolin.shared.databinding.FragmentCurrentPasswordBinding;
import com.quavolin.shared.databinding.FragmentFeedbackTellMoreBinding;
import com.quavolin.shared.databinding.FragmentNewPasswordBinding;
import com.quavolin.shared.databinding.FragmentWaitingRoomBinding;
import com.quavolin.shared.enums.Language;
import com.quavolin.shared.enums.SessionType;

import feedback2.FeedbackTellMoreFragment;

import java.util.Date;

public final class MultiTypeClickListener implements View.OnClickListener {

    // Selects which click handler onClick dispatches to; set by the constructor used
    public final int kind;
    /**
     * The object the action is performed on: an adapter or fragment for most kinds, but the
     * binding for kind 7.
     */
    public final Object target;
    /**
     * The second value for the action; for kind 7 this is the fragment, so the roles of target and
     * payload are swapped there.
     */
    public final Object payload;

    /**
     * Kind 0 pairs the slot adapter with the session of the row that was tapped.
     */
    public MultiTypeClickListener(final PreviewSlotsAdapter holder, final Session session) {
        kind = 0;
        target = holder;
        payload = session;
    }

    public MultiTypeClickListener(final WorkingHoursAdapter holder, final Date date) {
        kind = 1;
        target = holder;
        payload = date;
    }

    public MultiTypeClickListener(final PreviewSelectTypeFragment previewSelectTypeFragment, final SessionType type) {
        kind = 2;
        target = previewSelectTypeFragment;
        payload = type;
    }

    public MultiTypeClickListener(final TherapistWaitingRoomFragment therapistWaitingRoomFragment, final FragmentWaitingRoomBinding binding) {
        kind = 3;
        target = therapistWaitingRoomFragment;
        payload = binding;
    }

    public MultiTypeClickListener(final QuestionAdapter holder, final FeedbackQuestion question) {
        kind = 4;
        target = holder;
        payload = question;
    }

    public MultiTypeClickListener(final LanguageAdapter holder, final Language language) {
        kind = 5;
        target = holder;
        payload = language;
    }

    public MultiTypeClickListener(final SimpleListAdapter holder, final SimpleListItem item) {
        kind = 6;
        target = holder;
        payload = item;
    }

    /**
     * The binding is stored as target and the fragment as payload, matching the casts in case 7;
     * changing the order here without changing case 7 would throw ClassCastException on click.
     */
    public MultiTypeClickListener(final FragmentFeedbackTellMoreBinding binding, final FeedbackTellMoreFragment btnTellMoreFormSubmit) {
        kind = 7;
        target = binding;
        payload = btnTellMoreFormSubmit;
    }

    public MultiTypeClickListener(final CurrentPasswordFragment currentPasswordFragment, final FragmentCurrentPasswordBinding binding) {
        kind = 8;
        target = currentPasswordFragment;
        payload = binding;
    }

    public MultiTypeClickListener(final NewPasswordFragment newPasswordFragment, final FragmentNewPasswordBinding binding) {
        kind = 9;
        target = newPasswordFragment;
        payload = binding;
    }

    @Override
    public void onClick(final View view) {
        // A kind with no case does nothing, but kinds are only assigned by the constructors, which
        // use 0 to 9.
        switch (kind) {
            case 0:
                PreviewSlotsAdapter.SlotHolder.onSlotClicked((PreviewSlotsAdapter) target, (Session) payload, view);
                break;
            case 1:
                WorkingHoursAdapter.handleHourClick((WorkingHoursAdapter) target, (Date) payload, view);
                break;
            case 2:
                PreviewSelectTypeFragment.onSessionCardClicked((PreviewSelectTypeFragment) target, (SessionType)payload, view);
                break;
            // The audio and video toggles are read when the tap happens, so the view model gets
            // their current checked states rather than the states at the time the listener was
            // built.
            case 3:
                ((TherapistWaitingRoomFragment) target).getViewModel().onJoinBtnClick(((FragmentWaitingRoomBinding) payload).audioBtn.isChecked(), ((FragmentWaitingRoomBinding) payload).videoBtn.isChecked());
                break;
            case 4: {
                QuestionAdapter adapter = (QuestionAdapter) target;
                FeedbackQuestion question = (FeedbackQuestion) payload;
                adapter.listener.onQuestionClick(question);
                break;
            }
            case 5: {
                LanguageAdapter adapter = (LanguageAdapter) target;
                Language language = (Language) payload;
                adapter.onLanguageClick.invoke(language);
                break;
            }
            case 6: {
                SimpleListAdapter adapter = (SimpleListAdapter) target;
                SimpleListItem item = (SimpleListItem) payload;
                adapter.onItemClick.invoke(item);
                break;
            }
            case 7: {
                FragmentFeedbackTellMoreBinding binding = (FragmentFeedbackTellMoreBinding) target;
                FeedbackTellMoreFragment fragment = (FeedbackTellMoreFragment) payload;
                // The message is read first, then the feedback data is submitted, then the submit
                // callback fires, and only then is the message forwarded. The activity gets
                // callbacks only if it is a FeedbackActivity; otherwise they are skipped
                // without error.
                String message = EditTextUtils.getTrimmedText(binding.messageEt.getText());
                // Submission runs even when the message is empty and even when the host activity
                // is not a FeedbackActivity.
                FeedbackUtils.submit(fragment.getViewModel().feedbackData);
                FragmentActivity activity = fragment.requireActivity();
                FeedbackActivity listener = activity instanceof FeedbackActivity ? (FeedbackActivity) activity : null;
                if (listener != null) {
                    listener.onSubmitFeedbackClick();
                }
                // The typed message is only forwarded when the user entered one
                if (message.length() > 0) {
                    // requireActivity is called again here and throws IllegalStateException if the
                    // fragment is not attached to an activity.
                    FragmentActivity messageActivity = fragment.requireActivity();
                    FeedbackActivity messageListener = messageActivity instanceof FeedbackActivity ? (FeedbackActivity) messageActivity : null;
                    if (messageListener != null) {
                        messageListener.onMessageTextSubmitted(message);
                    }
                }
                break;
            }
            case 8: {
                CurrentPasswordFragment fragment = (CurrentPasswordFragment) target;
                FragmentCurrentPasswordBinding binding = (FragmentCurrentPasswordBinding) payload;
                // The password goes through getText, not the getTrimmedText used for the feedback
                // message.
                fragment.viewModel.onContinueClick(EditTextUtils.getText(binding.passwordEt.getText()));
                break;
            }
            case 9: {
                NewPasswordFragment fragment = (NewPasswordFragment) target;
                FragmentNewPasswordBinding binding = (FragmentNewPasswordBinding) payload;
                // The new password and its confirmation are read in the same tap and passed in
                // that order.
                fragment.viewModel.onChangePasswordClick(EditTextUtils.getText(binding.passwordEt.getText()), EditTextUtils.getText(binding.confirmPasswordEt.getText()));
                break;
            }
        }
    }

}
