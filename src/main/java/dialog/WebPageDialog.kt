/*
 * Shows a web page under a title in a bottom sheet. show stores the title and URL in the
 * fragment's arguments, which are kept when the fragment is recreated. onCreateView reads them
 * back, loads the URL and hides the progress bar once a page finishes loading.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ui.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavolin.ayadidoctor.databinding.BottomSheetWebViewBinding

/**
 * A bottom sheet that shows a web page under its title (terms of use, privacy policy).
 */
class WebPageDialog : BottomSheetDialogFragment() {

    companion object {
        private const val TITLE_KEY = "title"
        private const val URL_KEY = "url"

        /**
         * The tag is the class name, so findFragmentByTag with WebPageDialog's name finds the open
         * dialog.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, url: String) {
            WebPageDialog().apply {
                arguments = bundleOf(TITLE_KEY to title, URL_KEY to url)
            }.show(fragmentManager, WebPageDialog::class.java.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetWebViewBinding.inflate(inflater, container, false)
        // The sheet opens fully expanded.
        dialog?.setOnShowListener(BottomSheetShowListener)
        binding.toolbar.title = requireArguments().getString(TITLE_KEY)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.hide()
            }
        }
        // The !! throws NullPointerException when the arguments carry no URL, and show always puts
        // one in.
        binding.webView.loadUrl(requireArguments().getString(URL_KEY)!!)
        return binding.root
    }
}
