/*
 * IOException carrying an HTTP status code; the message-only constructor leaves the code at 0.
 */
package cache.option;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public final class HttpStatusException extends IOException {
    private int statusCode;

    public HttpStatusException(String message, int statusCode) {
        super(message, null);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HttpStatusException(String message) {
        super(message, null);
    }

    public HttpStatusException(final int statusCode) {
        // For example, 404 produces the message "Http request failed with status code: 404".
        super("Http request failed with status code: " + statusCode, null);
        this.statusCode = statusCode;
    }
}
