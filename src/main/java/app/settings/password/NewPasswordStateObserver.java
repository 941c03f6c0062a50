/*
 * Applies view-model LiveData updates to the new-password screen. The kind number chosen by the
 * fragment selects which input layout or button an update changes, and each branch casts the
 * emitted value to the type its stream carries.
 */
package app.settings.password;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.quavolin.shared.databinding.FragmentNewPasswordBinding;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final public class NewPasswordStateObserver implements Observer {
    /**
     * 0 is the password error, 1 the confirm error, 2 the button's enabled state, 3 the loading
     * state, and any other value clears both errors.
     */
    public final int kind;
    public final NewPasswordFragment fragment;

    public NewPasswordStateObserver(NewPasswordFragment f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }

    public final void onChanged(Object arg) {
        switch (this.kind) {
            case 0: {
                NewPasswordFragment f = (NewPasswordFragment) this.fragment;
                Integer it = (Integer) arg;

                Intrinsics.checkNotNullParameter(f, "this$0");
                TextInputLayout _this = ((FragmentNewPasswordBinding) f.getBinding()).passwordTil;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The Integer is unboxed to a string resource id and resolved before it is shown.
                // A null value is rejected just before by checkNotNullExpressionValue.
                _this.setError(f.getString(it));
                break;
            }

            case 1: {
                NewPasswordFragment f = (NewPasswordFragment) this.fragment;
                Integer it = (Integer) arg;

                Intrinsics.checkNotNullParameter(f, "this$0");
                TextInputLayout _this = ((FragmentNewPasswordBinding) f.getBinding()).confirmPasswordTil;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Same as kind 0, but aimed at the confirm field's layout.
                _this.setError(f.getString(it));
                break;
            }

            case 2: {
                BaseFragment f = (BaseFragment) this.fragment;
                Boolean it = (Boolean) arg;

                Intrinsics.checkNotNullParameter(f, "this$0");
                Button _this = ((FragmentNewPasswordBinding) f.getBinding()).changePasswordBtn;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Enabled state of the change-password button, as computed by the view model's
                // validation.
                _this.setEnabled(it);
                break;
            }

            case 3: {
                BaseFragment f = (BaseFragment) this.fragment;
                Boolean it = (Boolean) arg;

                Intrinsics.checkNotNullParameter(f, "this$0");
                AyadiButton _this = ((FragmentNewPasswordBinding) f.getBinding()).changePasswordBtn;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                _this.setLoading(it);
                break;
            }

            // Catches every kind above 3. The fragment uses it for the clear-errors event, which
            // emits Unit, and both fields' errors are cleared together.
            default: {
                BaseFragment f = (BaseFragment) this.fragment;
                Unit units = (Unit) arg;

                Intrinsics.checkNotNullParameter(f, "this$0");
                ((FragmentNewPasswordBinding) f.getBinding()).passwordTil.setError(null);
                ((FragmentNewPasswordBinding) f.getBinding()).confirmPasswordTil.setError(null);
            }
        }
    }
}
