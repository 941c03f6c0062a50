/*
 * Models the outcome of an API call as one of two final subclasses, as fixed by the sealed permits
 * clause: Success carrying the returned data, or Failure carrying an ErrorResult. Each subclass
 * compares and hashes by its single field. Two results are equal only when they are the same kind
 * and hold equal payloads.
 */
package api.client;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import api.error.ErrorResult;

public abstract sealed class ApiResult<T> permits ApiResult.Success, ApiResult.Failure {
    public ApiResult() {
    }

    /* synthetic */
    public ApiResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success<T> extends ApiResult<T> {
        public final T data;

        public Success(final T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if ((!(other instanceof Success))) {
                return false;
            }
            Success<T> success = (Success) other;
            // Data is compared with Objects.equals and hashed with Objects.hashCode, so two
            // Successes holding null data are equal and both hash to 0.
            if (!Objects.equals(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(data);
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }


    public static final class Failure<T> extends ApiResult<T> {
        public final ErrorResult apiError;

        public Failure(final ErrorResult apiError) {
            super(null);
            this.apiError = apiError;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if ((!(other instanceof Failure))) {
                return false;
            }
            Failure failure = (Failure) other;
            if (!Objects.equals(this.apiError, failure.apiError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return apiError.hashCode();
        }

        @Override
        public String toString() {
            return "Error(apiError=" + this.apiError + ')';
        }
    }

}
