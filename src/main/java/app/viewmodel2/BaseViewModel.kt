package app.viewmodel2

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiResult
import api.error.ErrorKind
import api.error.ErrorResult
import app.util.isNotNull
import app.util.sendEvent
import app.util2.SingleLiveEvent2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Common logic for view model
 */
abstract class BaseViewModel : ViewModel() {

    private val _networkErrorLD = SingleLiveEvent2<String>()
    val networkErrorLD: LiveData<String> = _networkErrorLD

    private val _noNetworkEventLD = SingleLiveEvent2<Unit>()
    val noNetworkEventLD: LiveData<Unit> = _noNetworkEventLD

    private val _serverErrorEventLD = SingleLiveEvent2<Unit>()
    val serverErrorEventLD: LiveData<Unit> = _serverErrorEventLD

    private val _authorizationErrorEventLD = SingleLiveEvent2<Unit>()
    val authorizationErrorEventLD: LiveData<Unit> = _authorizationErrorEventLD

    private val _validationErrorEventLD = SingleLiveEvent2<Unit>()
    val validationErrorEventLD: LiveData<Unit> = _validationErrorEventLD

    private val _isLoadingLD = SingleLiveEvent2<Boolean>()
    val isLoadingLD: LiveData<Boolean> = _isLoadingLD

    private val _showErrorSnackMessageLD = SingleLiveEvent2<String>()
    val showErrorSnackMessageLD: LiveData<String> = _showErrorSnackMessageLD

    private val _showErrorSnackMessageResLD = SingleLiveEvent2<Int>()
    val showErrorSnackMessageResLD: LiveData<Int> = _showErrorSnackMessageResLD

    private val _showToastMessageLD = SingleLiveEvent2<String>()
    val showToastMessageLD: LiveData<String> = _showToastMessageLD

    private val _showToastMessageByIdLD = SingleLiveEvent2<Int>()
    val showToastMessageByIdLD: LiveData<Int> = _showToastMessageByIdLD

    /**
     * Events carrying an api call and its callback, so that the call can be retried
     */
    private val _retryOnNetworkErrorLD = SingleLiveEvent2<Pair<suspend () -> ApiResult<Any>, (Any) -> Unit>>()
    val retryOnNetworkErrorLD: LiveData<Pair<suspend () -> ApiResult<Any>, (Any) -> Unit>> = _retryOnNetworkErrorLD

    private val _retryOnServerErrorLD = SingleLiveEvent2<Pair<suspend () -> ApiResult<Any>, (Any) -> Unit>>()
    val retryOnServerErrorLD: LiveData<Pair<suspend () -> ApiResult<Any>, (Any) -> Unit>> = _retryOnServerErrorLD

    fun showErrorSnack(message: String) {
        _showErrorSnackMessageLD.postValue(message)
    }

    fun showErrorSnack(@StringRes messageRes: Int) {
        _showErrorSnackMessageResLD.postValue(messageRes)
    }

    fun showLoading() {
        _isLoadingLD.postValue(true)
    }

    fun hideLoading() {
        _isLoadingLD.postValue(false)
    }

    fun showToast(message: String) {
        _showToastMessageLD.postValue(message)
    }

    fun showToast(@StringRes messageId: Int) {
        _showToastMessageByIdLD.postValue(messageId)
    }

    /**
     * Call the suspend block in a coroutine and handle errors.
     * On success the loading state is cleared and the data is passed to [callback],
     * on failure the error is passed to [handleNetworkError] together with the call for retry.
     */
    fun <T> launchWithErrorHandle(call: suspend () -> ApiResult<T>, callback: (T) -> Unit): Job {
        return viewModelScope.launch {
            // The loading flag is posted rather than set, so this works from any thread; the
            // Failure branch leaves it to the error handler to clear.
            _isLoadingLD.postValue(true)
            when (val result = call.invoke()) {
                is ApiResult.Success -> {
                    _isLoadingLD.postValue(false)

                    // viewModelScope runs on the main dispatcher, so the callback runs on the main
                    // thread.
                    callback.invoke(result.data)
                }

                is ApiResult.Failure -> {
                    // The original call and callback are passed along so network and server
                    // failures can be retried.
                    handleNetworkError(result.apiError, call, callback)
                }
            }
        }
    }

    /**
     * Handle network error.
     * Errors showed in Snack View.
     * Handle [ErrorKind.NETWORK] no network error, [ErrorKind.SERVER] server error, [ErrorKind.AUTH] authentication error
     */
    fun handleNetworkError(errorResult: ErrorResult) {
        _isLoadingLD.postValue(false)
        // A non-null code is shown in place of the message; the message is used only when the code
        // is null.
        errorResult.code?.let {
            showErrorSnack(it)
        } ?: showErrorSnack(errorResult.message)

        // Post event based on error kind.
        when (errorResult.kind) {
            ErrorKind.VALIDATION -> _validationErrorEventLD.sendEvent()
            ErrorKind.SERVER -> _serverErrorEventLD.sendEvent()
            ErrorKind.NETWORK -> _noNetworkEventLD.sendEvent()
            ErrorKind.AUTH -> _authorizationErrorEventLD.sendEvent()
            else -> _networkErrorLD.postValue(errorResult.message)
        }
    }

    /**
     * Handle network error.
     * Handle [ErrorKind.NETWORK] no network error and [ErrorKind.SERVER] server error by posting
     * an event to retry the function [call]; other errors go to the single-argument handler.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> handleNetworkError(errorResult: ErrorResult, call: suspend () -> ApiResult<T>, callback: (T) -> Unit) {
        // Cleared before branching, so the loading state ends on every path, including the early
        // returns below.
        _isLoadingLD.postValue(false)
        when (errorResult.kind) {
            ErrorKind.NETWORK -> {
                // When this check fails, no retry event or message is posted; the only effect is
                // the cleared loading flag.
                if (!call.isNotNull() || !callback.isNotNull()) return
                try {
                    // The cast is unchecked because generics are erased at runtime, so the retry
                    // observer must pass the callback only the data from this same call's Success.
                    _retryOnNetworkErrorLD.postValue(call as (suspend () -> ApiResult<Any>) to callback as (Any) -> Unit)
                } catch (e: RuntimeException) {
                    _networkErrorLD.postValue(errorResult.message)
                }
            }

            ErrorKind.SERVER -> {
                if (!call.isNotNull() || !callback.isNotNull()) return
                try {
                    _retryOnServerErrorLD.postValue(call as (suspend () -> ApiResult<Any>) to callback as (Any) -> Unit)
                } catch (e: RuntimeException) {
                    _networkErrorLD.postValue(errorResult.message)
                }
            }
            else -> {
                // VALIDATION, AUTH and any other kind get no retry and go to the snack-and-event
                // handler.
                handleNetworkError(errorResult)
            }
        }
    }
}
