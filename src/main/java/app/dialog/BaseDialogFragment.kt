/*
 * A base for dialog fragments that inflates a view binding of type T by reflection and can apply a
 * full-screen theme and a transparent window background. Subclasses choose full-screen mode
 * through isFullScreenStyle, which is read in onCreate to set the theme and again in onStart to
 * stretch the window. The binding exists from onCreateView until onDestroy.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.quavolin.ayadidoctor.R

abstract class BaseDialogFragment<T : ViewBinding>(
    private val viewBinding: Class<T>,
) : DialogFragment() {

    private var _binding: ViewBinding? = null

    /**
     * The cast is unchecked, and the !! throws a NullPointerException if this is read before
     * onCreateView or after onDestroy.
     */
    val binding: T
        get() = _binding!! as T

    abstract fun isFullScreenStyle(): Boolean

    open fun isTransparentBackground(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreenStyle()) {
            // setStyle only takes effect before the dialog is created, so it runs here and not in
            // onCreateView.
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the window background is cleared; the inflated layout still draws its own
        // background.
        if (isTransparentBackground()) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
        _binding = viewBinding.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(ViewBinding::class.java, inflater, container, false) as T
        // False is passed for attachToParent because the fragment manager attaches the returned
        // root itself.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreenStyle()) {
            // The window layout is applied on every start, once the dialog window is shown.
            setMatchParentParams()
        }
    }

    private fun setMatchParentParams() {
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
