/*
 * Kotlin shortcuts that hand work on: a start drawable to SupportUtils, a dimension resource to
 * the view's resources as whole pixels, and back presses to util.AppUtils.
 */
package app.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

fun TextView.setStartDrawable(drawable: Drawable?) = SupportUtils.setDrawableStart(this, drawable)

fun View.getDimensionPixelSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

/** A back press runs onBack while the owner lives. */
fun FragmentActivity.setupBackHandler(owner: LifecycleOwner, onBack: () -> Unit) =
    util.AppUtils.registerBackCallback(this, owner, onBack)
