package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Opens the target's screen with the given extras. */
fun Fragment.openActivity(target: Activity, extras: Bundle.() -> Unit) {
    startActivity(Intent(requireContext(), target::class.java).putExtras(Bundle().apply(extras)))
}
