/*
 * Turns Retrofit calls into ApiResult values. handleResponse maps a finished Response either to
 * the caller's success result or to an ApiResult.Failure chosen by HTTP status. safeApiCall runs a
 * whole call on the IO dispatcher and turns thrown network errors into failures too. A caller
 * typically passes safeApiCall a lambda that sends the request and then calls handleResponse, so
 * HTTP errors and exceptions both end up as an ErrorResult with an ErrorType.
 */
package api.client

import android.util.Log
import api.error.ErrorResult
import api.error.ErrorType
import com.quavolin.ayadidoctor.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * onSuccess is invoked only for 2xx responses, so it can read response.body() itself; the payload
 * type B need not match the response type T.
 */
fun <T, B> handleResponse(
    response: Response<T>, onSuccess: () -> ApiResult<B>
): ApiResult<B> {
    return if (response.isSuccessful) {
        onSuccess()
    } else {
        /* the error body may be missing or not valid JSON, then the message is chosen by status code */
        val errorResult = try {
            // On this path the server's own message is kept and only the type comes from the
            // status, e.g. 403 with {"message":"Forbidden"} gives AUTHORIZATION with that text. A
            // null errorBody (through !!), text that is not JSON, or a missing "message" key all
            // throw into the catch below.
            ErrorResult(
                errorMessage = JSONObject(response.errorBody()!!.string()).getString("message"),
                errorType = when (response.raw().code()) {
                    // 401 and 403 share AUTHORIZATION; any status not listed, such as 400 or 503,
                    // becomes UNSPECIFIED.
                    401,403 -> { ErrorType.AUTHORIZATION }
                    404 -> { ErrorType.NOT_FOUND }
                    500 -> { ErrorType.SERVER_ERROR }
                    429 -> { ErrorType.TOO_MANY_REQUESTS }
                    422 -> { ErrorType.VALIDATION_ERROR }
                    else -> { ErrorType.UNSPECIFIED }
                },
            )

        } catch (ex: Exception) {
            ex.printStackTrace()
            // This uses the same status-to-type mapping as the try branch, but adds a fixed
            // English text and a string resource id for a localized message.
            when (response.raw().code()) {
                422 -> {
                    ErrorResult(
                        errorMessage = "Sent data isn't valid",
                        errorType = ErrorType.VALIDATION_ERROR,
                        errorResourceMessage = R.string.network_error_422
                    )
                }
                401 -> {
                    ErrorResult(
                        errorMessage = "User is not authorized to do this action",
                        errorType = ErrorType.AUTHORIZATION,
                        errorResourceMessage = R.string.network_error_401
                    )
                }
                403 -> {
                    ErrorResult(
                        errorMessage = "The requested operation is forbidden and cannot be completed",
                        errorType = ErrorType.AUTHORIZATION,
                        errorResourceMessage = R.string.network_error_403
                    )
                }
                404 -> {
                    ErrorResult(
                        errorMessage = "The requested operation failed because a resource associated with the request could not be found",
                        errorType = ErrorType.NOT_FOUND,
                        errorResourceMessage = R.string.network_error_404
                    )
                }
                429 -> {
                    ErrorResult(
                        errorMessage = "Too many requests have been sent within a given time span",
                        errorType = ErrorType.TOO_MANY_REQUESTS,
                        errorResourceMessage = R.string.network_error_429
                    )
                }
                500 -> {
                    ErrorResult(
                        errorMessage = "The request failed due to an internal server error",
                        errorType = ErrorType.SERVER_ERROR,
                        errorResourceMessage = R.string.network_error_500
                    )
                }


                else -> {
                    ErrorResult(
                        errorMessage = "Something else went wrong",
                        errorType = ErrorType.UNSPECIFIED,
                        errorResourceMessage = R.string.network_error_else
                    )
                }
            }

        }
        ApiResult.Failure(errorResult)
    }
}

/**
 * apiCall should both send the request and build the ApiResult, usually via handleResponse, so
 * that an exception from either step is caught here.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResult<T>): ApiResult<T> {
    return try {
        // The request and its parsing run on the IO dispatcher; the caller resumes on its own
        // context with the result.
        withContext(Dispatchers.IO) {
            apiCall.invoke()
        }
    } catch (throwable: Throwable) {
        // CancellationException is rethrown rather than wrapped in a Failure, so cancelling the
        // caller's coroutine still stops it.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                // Retrofit throws HttpException for a non-2xx status when the call returns the
                // body type directly instead of a Response; message() is the HTTP status message.
                ApiResult.Failure(ErrorResult(
                    errorMessage = throwable.message(),
                    errorType = ErrorType.UNSPECIFIED
                ))
            }
            is UnknownHostException -> {
                // A host name that cannot be resolved is reported as no connection.
                ApiResult.Failure(ErrorResult(
                    errorMessage = "No internet connection",
                    errorType = ErrorType.NO_NETWORK,
                    errorResourceMessage = R.string.no_internet
                ))
            }
            is SocketTimeoutException ->{
                ApiResult.Failure(ErrorResult(
                    errorMessage = "Bad internet connection",
                    errorType = ErrorType.NETWORK_TIMEOUT,
                    errorResourceMessage = R.string.bad_internet
                ))
            }
            else -> {
                // Any other throwable, including a parsing error raised inside apiCall, is logged
                // and reported as INTERNAL_ERROR.
                Log.e("Internal API ERROR",throwable.message.toString())
                ApiResult.Failure(ErrorResult(
                    errorMessage = "Ooops: Something else went wrong",
                    errorType = ErrorType.INTERNAL_ERROR,
                    errorResourceMessage = R.string.network_error_else
                ))

            }
        }
    }
}
