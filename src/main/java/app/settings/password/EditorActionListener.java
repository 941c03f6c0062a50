package app.settings.password;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quavolin.shared.databinding.FragmentCurrentPasswordBinding;
import com.quavolin.shared.databinding.FragmentNewPasswordBinding;

import app.util.EditTextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the keyboard action for both password screens. The constructor used sets kind and keeps
 * the fragment and its binding, which onEditorAction casts back to their concrete types.
 */
final public class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final Object binding;
    /**
     * Set only by the constructors: 0 for the current-password screen, 1 for the new-password
     * screen.
     */
    public final int kind;

    public EditorActionListener(CurrentPasswordFragment f, FragmentCurrentPasswordBinding b) {
        kind = 0;
        owner = f;
        binding = b;
    }

    public EditorActionListener(NewPasswordFragment f, FragmentNewPasswordBinding b) {
        kind = 1;
        owner = f;
        binding = b;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true consumes the action. It stays true only for IME_ACTION_DONE, so other
        // actions fall through to default handling.
        boolean handle = true;
        switch (kind) {
        case 0:
            CurrentPasswordFragment f = (CurrentPasswordFragment) owner;
            FragmentCurrentPasswordBinding b = (FragmentCurrentPasswordBinding) binding;

            Intrinsics.checkNotNullParameter(f, "this$0");
            Intrinsics.checkNotNullParameter(b, "$this_apply");

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key submits the trimmed current password, the same path the continue
                // button takes.
                f.viewModel.onContinueClick(
                    EditTextUtils.getTrimmedText(b.passwordEt.getText())
                );
            } else {
                handle = false;
            }
            break;

        default:
            NewPasswordFragment f2 = (NewPasswordFragment) owner;
            FragmentNewPasswordBinding b2 = (FragmentNewPasswordBinding) binding;
            NewPasswordFragment companion = NewPasswordFragment.Companion;

            Intrinsics.checkNotNullParameter(f2, "this$0");
            Intrinsics.checkNotNullParameter(b2, "$this_apply");

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The Done key on the confirm field submits both trimmed passwords, as the
                // change-password button does.
                f2.viewModel.onChangePasswordClick(
                    EditTextUtils.getTrimmedText(b2.passwordEt.getText()),
                    EditTextUtils.getTrimmedText(b2.confirmPasswordEt.getText())
                );
            } else {
                handle = false;
            }
            break;
        }

        return handle;
    }
}
