/*
 * Turns view-model LiveData updates into UI changes on the current-password screen. A single class
 * serves several streams, and the kind number given by the fragment chooses which field or button
 * each update touches. Each branch casts the emitted value to the type its stream carries.
 */
package app.settings.password;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.quavolin.shared.databinding.FragmentCurrentPasswordBinding;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentPasswordStateObserver implements Observer {
    /**
     * 0 is an error string resource, 1 is the button's enabled state, 2 is the loading state, and
     * any other value clears the error.
     */
    public final int kind;
    public final CurrentPasswordFragment fragment;

    public CurrentPasswordStateObserver(CurrentPasswordFragment f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
        case 0: {
            CurrentPasswordFragment f = (CurrentPasswordFragment) fragment;
            // A value of the wrong type for this kind throws ClassCastException. A null value is
            // rejected by the checkNotNullExpressionValue call below.
            Integer it = (Integer) arg;

            Intrinsics.checkNotNullParameter(f, "this$0");
            TextInputLayout errorTextView = ((FragmentCurrentPasswordBinding) f.getBinding())
                .passwordTil;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The Integer is a string resource id, resolved through the fragment before it is
            // shown as the field error.
            errorTextView.setError(f.getString(it.intValue()));
            break;
        }

        case 1: {
            BaseFragment f = (BaseFragment) fragment;
            Boolean btnEnabled = (Boolean) arg;

            Intrinsics.checkNotNullParameter(f, "this$0");
            Button _this = ((FragmentCurrentPasswordBinding) f.getBinding())
                .continueButton;
            Intrinsics.checkNotNullExpressionValue(btnEnabled, "it");
            _this.setEnabled(btnEnabled.booleanValue());
            break;
        }

        case 2: {
            BaseFragment f = (BaseFragment) fragment;
            Boolean loading = (Boolean) arg;

            Intrinsics.checkNotNullParameter(f, "this$0");
            AyadiButton _this = ((FragmentCurrentPasswordBinding) f.getBinding())
                .continueButton;
            Intrinsics.checkNotNullExpressionValue(loading, "it");
            _this.setLoading(loading.booleanValue());
            break;
        }

        // Covers every kind other than 0 to 2. The fragment uses it for the clear-errors event,
        // and the emitted Unit carries no data.
        default: {
            BaseFragment f = (BaseFragment) fragment;
            Unit units = (Unit) arg;

            Intrinsics.checkNotNullParameter(f, "this$0");
            ((FragmentCurrentPasswordBinding) f.getBinding()).passwordTil.setError(null);
        }
        }
    }
}
