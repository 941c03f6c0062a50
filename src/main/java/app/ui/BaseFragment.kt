/*
 * Base class for screens that inflate a generated view binding by reflection, repaint the system
 * bars on every resume, and turn the shared view model's error and message events into snackbars,
 * toasts and a retry dialog. The binding exists from onCreateView until onDestroyView. The
 * observers are registered in onViewCreated against the view lifecycle, so they stop when the
 * binding is cleared. Retry snackbars and the server error dialog send the failed request and its
 * success handler back into viewModel.launchWithErrorHandle. Subclasses supply the binding class
 * and viewModel, and may override the bar colors and light flags.
 */
package app.ui

import android.app.Application
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import api.client.ApiResult
import app.dialog.ServerErrorDialog
import app.helper.AppUtils
import base.LightNavigationBarHost
import app.util2.SnackbarHelper
import app.util2.SystemBarUtils
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.core.content.ContextCompat

abstract class BaseFragment<out T : ViewBinding>(private val viewBinding: Class<T>) :
    Fragment() {

    private var _binding: T? = null
    /**
     * Throws before onCreateView has run and after onDestroyView has cleared the field.
     */
    val binding get() = _binding!!

    abstract val viewModel: BaseViewModel
    @get:ColorRes
    open val statusBarColorRes: Int
        get() = R.color.greyscale_white
    @get:ColorRes
    open val navigationBarColorRes: Int
        get() = R.color.greyscale_white
    open val isNavigationBarLight: Boolean
        get() = true
    open val isStatusBarLight: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method that generated
        // binding classes have; Boolean::class.java is the primitive boolean type, which matches
        // that signature. A class without this method throws NoSuchMethodException.
        val method = viewBinding.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Because inflate is static, the receiver passed to invoke is ignored. attachToParent is
        // false because the fragment manager adds the returned root to the container itself.
        @Suppress("UNCHECKED_CAST")
        _binding = method.invoke(
            ViewBinding::class.java, inflater, container, false
        ) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field stops the fragment from holding views after its view is destroyed;
        // binding then throws until the next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Only screens that moved the navigation bar away from the white default ask the host to
        // restore a light bar. The safe cast skips hosts that are not a LightNavigationBarHost.
        if (navigationBarColorRes != R.color.greyscale_white) {
            (requireActivity() as? LightNavigationBarHost<*>)?.setLightNavigationBar()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bars are repainted when this fragment returns after
        // another screen has changed them.
        SystemBarUtils.setStatusBarColor(requireActivity(), statusBarColorRes)
        SystemBarUtils.setLightStatusBar(requireActivity(), isStatusBarLight)
        SystemBarUtils.setNavigationBarColor(requireActivity(), navigationBarColorRes)
        SystemBarUtils.setLightNavigationBar(requireActivity(), isNavigationBarLight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseViewModelObservers()
    }

    private fun initBaseViewModelObservers() = viewModel.run {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // handlers that touch binding only run while it is set.
        showErrorSnackMessageLD.observe(viewLifecycleOwner, this@BaseFragment::showErrorSnack)
        showErrorSnackMessageResLD.observe(viewLifecycleOwner, this@BaseFragment::showErrorSnack)
        showToastMessageLD.observe(viewLifecycleOwner) { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
        showToastMessageByIdLD.observe(viewLifecycleOwner) { AppUtils.showToast(requireActivity(), it) }
        // Each pair carries the failed request first and its success callback second.
        retryOnNetworkErrorLD.observe(viewLifecycleOwner) { showRetrySnack(it.first, it.second) }
        retryOnServerErrorLD.observe(viewLifecycleOwner) { showServerErrorDialog(it.first, it.second) }
    }

    private fun showErrorSnack(@StringRes message: Int) = binding.root.run {
        val errorMessage = context.getString(message)
        val snackbar = Snackbar.make(this, errorMessage, Snackbar.LENGTH_SHORT)
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
        val color = ContextCompat.getColor(snackbar.view.context, R.color.error)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(color)
        val messageColor = ContextCompat.getColor(snackbar.view.context, R.color.greyscale_white)
        // The message TextView is reached through the snackbar's first child, its
        // SnackbarContentLayout, so the text can be colored white on the error tint.
        val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        textView.setTextColor(messageColor)
        snackbar.show()
    }

    private fun showErrorSnack(errorMessage: String) = binding.root.run {
        val snackbar = Snackbar.make(this, errorMessage, Snackbar.LENGTH_SHORT)
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
        val color = ContextCompat.getColor(snackbar.view.context, R.color.error)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(color)
        val messageColor = ContextCompat.getColor(snackbar.view.context, R.color.greyscale_white)
        val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        textView.setTextColor(messageColor)
        snackbar.show()
    }

    private fun <T> showServerErrorDialog(request: suspend () -> ApiResult<T>, onSuccess: (T) -> Unit) =
        ServerErrorDialog().run {
            // Tapping the dialog reruns the same request, with the same success callback, through
            // the view model's error handling.
            onClickCallback = { viewModel.launchWithErrorHandle(request, onSuccess) }
            show(this@BaseFragment.parentFragmentManager, ServerErrorDialog.TAG)
        }

    private fun <T> showRetrySnack(request: suspend () -> ApiResult<T>, onSuccess: (T) -> Unit) {
        SnackbarHelper.showRetrySnack(R.string.no_internet, binding.root, R.drawable.ic_cloud_off) {
            viewModel.launchWithErrorHandle(request, onSuccess)
        }
    }

    /**
     * Exactly one back stack entry finishes the activity instead of popping it; any other count,
     * zero included, goes to popBackStack.
     */
    fun popBackStack() = when (parentFragmentManager.backStackEntryCount) {
        1 -> requireActivity().finish()
        else -> parentFragmentManager.popBackStack()
    }

    fun requireApp(): Application = requireActivity().application
}
