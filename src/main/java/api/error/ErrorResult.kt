package api.error

import androidx.annotation.StringRes

/** What went wrong with an API call, as ResponseHandler classifies it. */
enum class ErrorType {
    AUTHORIZATION, NOT_FOUND, SERVER_ERROR, TOO_MANY_REQUESTS, VALIDATION_ERROR, UNSPECIFIED,
    NO_NETWORK, NETWORK_TIMEOUT, INTERNAL_ERROR
}

/** The groups of errors that BaseViewModel reacts to. */
enum class ErrorKind { NETWORK, SERVER, VALIDATION, AUTH }

/**
 * A failed API call: the message to show, its type, and a string resource that, when set, is shown
 * in place of the message.
 */
data class ErrorResult(
    val errorMessage: String,
    val errorType: ErrorType,
    @StringRes val errorResourceMessage: Int? = null
) {
    val message: String get() = errorMessage

    val code: Int? get() = errorResourceMessage

    val kind: ErrorKind?
        get() = when (errorType) {
            ErrorType.NO_NETWORK, ErrorType.NETWORK_TIMEOUT -> ErrorKind.NETWORK
            ErrorType.SERVER_ERROR -> ErrorKind.SERVER
            ErrorType.VALIDATION_ERROR -> ErrorKind.VALIDATION
            ErrorType.AUTHORIZATION -> ErrorKind.AUTH
            else -> null
        }
}
