/*
 * Wraps content committed by an input method behind InputContentApi, choosing at construction
 * between a backing on the platform InputContentInfo for API 25 and up and a plain holder of the
 * same three values for older releases. Callers read the content URI, description and link URI
 * through impl either way; only the API 25 backing returns a platform object and acts on
 * requestPermission.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentHolder {

	public InputContentHolder(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			impl = new Api25InputContent(contentUri, description, linkUri);
		} else {
			impl = new LegacyInputContent(contentUri, description, linkUri);
		}
	}

	/**
	 * Bypasses the API-level choice and keeps the given backing as it is.
	 */
	public InputContentHolder(@NonNull InputContentApi inputContentApi) {
		impl = inputContentApi;
	}

	public static final class Api25InputContent implements InputContentApi {
		public final InputContentInfo inputContentInfo;

		public Api25InputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
			inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
		}

		/**
		 * The argument must be an InputContentInfo, otherwise the cast throws ClassCastException.
		 */
		public Api25InputContent(Object obj) {
			inputContentInfo = (InputContentInfo) obj;
		}

		@NonNull
		public final Uri getContentUri() {
			return inputContentInfo.getContentUri();
		}

		@Nullable
		public final Uri getLinkUri() {
			return inputContentInfo.getLinkUri();
		}

		@NonNull
		public final ClipDescription getDescription() {
			return inputContentInfo.getDescription();
		}

		@Nullable
		public final Object getPlatformInfo() {
			return inputContentInfo;
		}

		public final void requestPermission() {
			inputContentInfo.requestPermission();
		}
	}

	/**
	 * Common contract of both backings; getPlatformInfo is nullable because the legacy backing has
	 * no platform object.
	 */
	public interface InputContentApi {

		@NonNull
		Uri getContentUri();

		@Nullable
		Uri getLinkUri();

		@NonNull
		ClipDescription getDescription();

		@Nullable
		Object getPlatformInfo();

		void requestPermission();
	}

	public static final class LegacyInputContent implements InputContentApi {
		public final Uri contentUri;

		public final Uri linkUri;

		public final ClipDescription description;

		public LegacyInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
			contentUri = uri;
			description = clipDescription;
			linkUri = uri2;
		}

		@NonNull
		public final Uri getContentUri() {
			return contentUri;
		}

		@Nullable
		public final Uri getLinkUri() {
			return linkUri;
		}

		@NonNull
		public final ClipDescription getDescription() {
			return description;
		}

		@Nullable
		public final Object getPlatformInfo() {
			return null;
		}

		/**
		 * Below API 25 there is no permission to request, so this does nothing.
		 */
		public final void requestPermission() {
		}
	}

	@NonNull
	public final InputContentApi impl;

}
