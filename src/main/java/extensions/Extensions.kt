package extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens the target's screen as a new task, closing every screen before it. */
fun Activity.startNewActivityAndClear(target: Activity) {
    startActivity(
        Intent(this, target::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

/** Opens the target's screen with the given extras and closes this one. */
fun Activity.openActivityWithFinish(target: Activity, extras: Bundle.() -> Unit = {}) {
    startActivity(Intent(this, target::class.java).putExtras(Bundle().apply(extras)))
    finish()
}

/** Fires a LiveData that carries no value. */
fun androidx.lifecycle.MutableLiveData<Unit>.call() = postValue(Unit)

/** Fires a LiveData that carries no value. */
fun androidx.lifecycle.MutableLiveData<Unit>.postEvent() = postValue(Unit)

fun Any?.isNotNull(): Boolean = this != null

/** The drawable at the start of the text. */
var android.widget.TextView.startDrawable: android.graphics.drawable.Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) = app.util.SupportUtils.setDrawableStart(this, value)

/** The text of an edit field, trimmed. */
fun android.text.Editable?.textOf(): String = app.util.EditTextUtils.getTrimmedText(this)
