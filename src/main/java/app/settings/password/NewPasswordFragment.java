/*
 * Screen where the user enters and confirms a new password. In onViewCreated it wires the toolbar
 * back action, the change-password button, text watchers on both fields, a focus listener on the
 * first field and a Done-key listener on the confirm field. It binds five LiveData streams to
 * observers numbered 0 to 4. As on the current-password screen, back presses pop the back stack,
 * onResume focuses the password field and shows the keyboard, and onStop hides the keyboard.
 */
package app.settings.password;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.quavolin.ayadidoctor.R;
import app.util.EditTextUtils;
import com.quavolin.shared.databinding.FragmentNewPasswordBinding;

import app.password.BaseNewPasswordViewModel;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.FeedbackUtils;
import app.viewmodel2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

final public class NewPasswordFragment extends BaseFragment<FragmentNewPasswordBinding> {
    public static final NewPasswordFragment Companion = null;
    public static final String TAG = NewPasswordFragment.class.getName();
    /**
     * Supplied through the constructor. The watchers and listeners in this package read it through
     * this field.
     */
    public final BaseNewPasswordViewModel viewModel;

    @Override
    final public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentNewPasswordBinding binding = this.getBinding();
        // Unlike the current-password screen, this only pops; the keyboard is hidden in onStop.
        binding.toolbar.setNavigationOnClickListener(view1 -> popBackStack());
        Toolbar _this = binding.toolbar;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // Tints the back arrow with the primary colour. checkNotNull throws if the drawable cannot
        // be loaded.
        int tint = ContextCompat.getColor(context, R.color.primary);
        Drawable drawable = ContextCompat.getDrawable(context,
                R.drawable.ic_round_arrow_back_24);
        Intrinsics.checkNotNull(drawable);
        drawable.setTint(tint);
        _this.setNavigationIcon(drawable);
        // The button sends both fields through getText without trimming, while the Done key on the
        // confirm field sends trimmed text.
        binding.changePasswordBtn.setOnClickListener(view1 -> viewModel.onChangePasswordClick(EditTextUtils.getText(binding.passwordEt.getText()), EditTextUtils.getText(binding.confirmPasswordEt.getText())));
        TextView textView = binding.passwordEt;
        Intrinsics.checkNotNullExpressionValue(textView, "passwordEt");
        textView.addTextChangedListener(new NewPasswordTextWatcher(binding));
        // The password field is validated as a whole only when it loses focus, while the confirm
        // field is revalidated on every edit.
        binding.passwordEt.setOnFocusChangeListener(new NewPasswordFocusListener(this, binding));
        textView = binding.confirmPasswordEt;
        Intrinsics.checkNotNullExpressionValue(textView, "confirmPasswordEt");
        textView.addTextChangedListener(new ConfirmPasswordTextWatcher(binding, this));
        // The Done action is attached to the confirm field, the last input, so pressing it submits
        // both passwords.
        binding.confirmPasswordEt.setOnEditorActionListener(new EditorActionListener(this, binding));

        // The numbers select the observer's reaction: 0 and 1 set the password and confirm errors,
        // 2 sets whether the button is enabled, 3 shows loading, and 4 clears both errors. All are
        // bound to the view lifecycle.
        viewModel.getPasswordErrorResLD().observe(
            this.getViewLifecycleOwner(),
            new NewPasswordStateObserver(this, 0)
        );
        viewModel.getConfirmPasswordErrorResLD().observe(
            this.getViewLifecycleOwner(),
            new NewPasswordStateObserver(this, 1)
        );
        viewModel.getChangePasswordBtnEnabledLD().observe(
            this.getViewLifecycleOwner(),
            new NewPasswordStateObserver(this, 2)
        );
        viewModel.isLoadingLD().observe(
            this.getViewLifecycleOwner(),
            new NewPasswordStateObserver(this, 3)
        );
        viewModel.getClearAllErrorsEvent().observe(
            this.getViewLifecycleOwner(),
            new NewPasswordStateObserver(this, 4)
        );
    }

    public NewPasswordFragment(final BaseNewPasswordViewModel viewmodel) {
        super(FragmentNewPasswordBinding.class);
        viewModel = viewmodel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity act = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");


        // Adapts popBackStack to a Kotlin zero-argument function returning Unit for
        // addBackPressedCallback.
        final class PopBackStackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NewPasswordFragment.this.popBackStack();
                return Unit.INSTANCE;
            }

            public PopBackStackAction() {
                super(0);
            }
        }

        AppUtils.addBackPressedCallback(
                act,
                this,
                new PopBackStackAction()
        );
    }

    public void onResume() {
        super.onResume();
        ((FragmentNewPasswordBinding) this.getBinding()).passwordEt.requestFocus();
        FragmentActivity act = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
        FeedbackUtils.showKeyboard(act);
    }

    public void onStop() {
        // Only hides the keyboard here; focus is not cleared, unlike the current-password screen.
        super.onStop();

        FragmentActivity act = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
        FeedbackUtils.hideKeyboard(act);
    }

}
