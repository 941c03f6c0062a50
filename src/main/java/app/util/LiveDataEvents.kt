package app.util

import androidx.lifecycle.MutableLiveData

/** Fires a LiveData that carries no value. */
fun MutableLiveData<Unit>.sendEvent() = postValue(Unit)

fun Any?.isNotNull(): Boolean = this != null

/** The same, under the name that BaseFeedbackViewModel calls. */
fun postEvent(event: MutableLiveData<Unit>) = event.sendEvent()
