/*
 * Screen that asks for the current password before the password change continues. In onViewCreated
 * it wires the toolbar back action, the continue button, a text watcher and a Done-key listener to
 * the shared view model. It binds four LiveData streams to observers numbered 0 to 3, each with
 * its own UI reaction. onCreate routes the system back press to popBackStack, onResume focuses the
 * field and shows the keyboard, and onStop clears focus and hides the keyboard.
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
import com.quavolin.shared.databinding.FragmentCurrentPasswordBinding;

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

public final class CurrentPasswordFragment extends BaseFragment<FragmentCurrentPasswordBinding> {
    public static final CurrentPasswordFragment Companion = null;
    public static final String TAG = CurrentPasswordFragment.class.getName();
    /**
     * Supplied through the constructor and also returned from getViewModel. The helper listeners
     * read it through this field.
     */
    public final BaseNewPasswordViewModel viewModel;

    @Override
    final public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentCurrentPasswordBinding binding = this.getBinding();
        // Hides the keyboard before popping, so it does not stay open over the previous screen.
        binding.toolbar.setNavigationOnClickListener(view1 -> { FeedbackUtils.hideKeyboard(requireActivity()); popBackStack(); });
        Toolbar _this = binding.toolbar;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // The back arrow is tinted with the primary colour. checkNotNull throws if the drawable
        // cannot be loaded.
        int color = ContextCompat.getColor(context, R.color.primary);
        Drawable drawable = ContextCompat.getDrawable(context,
            R.drawable.ic_round_arrow_back_24);
        Intrinsics.checkNotNull(drawable);
        drawable.setTint(color);
        _this.setNavigationIcon(drawable);

        // The button passes the text as entered through getText, while the Done key path in
        // EditorActionListener passes trimmed text.
        binding.continueButton.setOnClickListener(
            view1 -> viewModel.onContinueClick(EditTextUtils.getText(binding.passwordEt.getText()))
        );
        TextView passwordEt = binding.passwordEt;
        Intrinsics.checkNotNullExpressionValue(passwordEt, "passwordEt");
        passwordEt.addTextChangedListener(new CurrentPasswordTextWatcher(binding, this));
        binding.passwordEt.setOnEditorActionListener(new EditorActionListener(this, binding));

        // Every observer is bound to the view lifecycle, so updates stop when the view is
        // destroyed. The number selects the reaction: 0 sets the field error, 1 sets whether the
        // button is enabled, 2 shows loading, and 3 clears errors.
        viewModel
            .getCurrentPasswordErrorResLD()
            .observe(getViewLifecycleOwner(), new CurrentPasswordStateObserver(this, 0));

        this.viewModel.getContinueBtnEnabledLD().observe(
            this.getViewLifecycleOwner(),
            new CurrentPasswordStateObserver(this, 1)
        );
        this.viewModel.isLoadingLD().observe(
            this.getViewLifecycleOwner(),
            new CurrentPasswordStateObserver(this, 2)
        );
        this.viewModel.getClearAllErrorsEvent().observe(
            this.getViewLifecycleOwner(),
            new CurrentPasswordStateObserver(this, 3)
        );
    }

    public CurrentPasswordFragment(final BaseNewPasswordViewModel viewmodel) {
        super(FragmentCurrentPasswordBinding.class);
        this.viewModel = viewmodel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        // Wraps popBackStack as a Kotlin zero-argument function returning Unit, which is the shape
        // addBackPressedCallback takes.
        final class PopBackStackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CurrentPasswordFragment.this.popBackStack();
                return Unit.INSTANCE;
            }

            public PopBackStackAction() {
                super(0);
            }
        }

        AppUtils.addBackPressedCallback(
            activity,
            this,
            new PopBackStackAction()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FragmentCurrentPasswordBinding) this.getBinding()).passwordEt.requestFocus();

        FragmentActivity act = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
        FeedbackUtils.showKeyboard(act);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((FragmentCurrentPasswordBinding) this.getBinding()).passwordEt.clearFocus();

        FragmentActivity act = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
        FeedbackUtils.hideKeyboard(act);
    }
}
