package app.extensions

import android.app.Activity
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quavolin.ayadidoctor.R

/** Fires a LiveData that carries no value. */
fun MutableLiveData<Unit>.notifyEvent() = postValue(Unit)

fun Activity.showToastById(@StringRes messageRes: Int) =
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()

/**
 * While the owner lives, a back press asks whether to end the call; confirming runs onEndCall.
 */
fun FragmentActivity.showEndCallDialog(owner: LifecycleOwner, onEndCall: () -> Unit) {
    onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AlertDialog.Builder(this@showEndCallDialog)
                .setTitle(R.string.end_call)
                .setPositiveButton(R.string.end_call) { _, _ -> onEndCall() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    })
}
