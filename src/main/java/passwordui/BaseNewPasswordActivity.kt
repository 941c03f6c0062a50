package passwordui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.password.BaseNewPasswordViewModel
import app.settings.password.CurrentPasswordFragment
import app.settings.password.NewPasswordFragment
import base.LightNavigationBarHost
import com.quavolin.ayadidoctor.R
import com.quavolin.shared.databinding.ActivityContainerBinding

/**
 * The change-password flow: the view model's events show CurrentPasswordFragment, then
 * NewPasswordFragment, and close the screen once the new password is set. Each step goes on the
 * back stack, so back returns to the step before, and from the first step closes the screen.
 */
abstract class BaseNewPasswordActivity :
    LightNavigationBarHost<ActivityContainerBinding>(ActivityContainerBinding::class.java) {

    abstract fun getViewModel(): BaseNewPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        viewModel.navigateToCurrentPasswordScreenEvent.observe(this) {
            showStep(CurrentPasswordFragment(viewModel), CurrentPasswordFragment.TAG)
        }
        viewModel.navigateToSetNewPasswordEvent.observe(this) {
            showStep(NewPasswordFragment(viewModel), NewPasswordFragment.TAG)
        }
        viewModel.finishScreenEvent.observe(this) { finish() }
    }

    private fun showStep(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .apply { if (supportFragmentManager.findFragmentById(R.id.container) != null) addToBackStack(tag) }
            .commit()
    }
}
