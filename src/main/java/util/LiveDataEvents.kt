package util

import androidx.lifecycle.MutableLiveData

/** Fires a LiveData that carries no value. */
fun MutableLiveData<Unit>.call() = postValue(Unit)
