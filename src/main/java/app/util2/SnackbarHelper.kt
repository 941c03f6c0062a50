package app.util2

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.quavolin.ayadidoctor.R

/**
 * A snackbar with an icon before the message and an action (retry unless given) that stays until
 * it is tapped; the tap runs onActionClick.
 */
object SnackbarHelper {
    fun show(
        @StringRes message: Int,
        parent: View,
        @DrawableRes icon: Int,
        @StringRes action: Int = R.string.retry,
        onActionClick: () -> Unit
    ) {
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(action) { onActionClick() }
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        snackbar.show()
    }

    fun showRetrySnack(
        @StringRes message: Int,
        parent: View,
        @DrawableRes icon: Int,
        @StringRes action: Int = R.string.retry,
        onActionClick: () -> Unit
    ) = show(message, parent, icon, action, onActionClick)
}
