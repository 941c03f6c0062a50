/*
 * Hands content committed by an input method to the wrapped view's receive-content pipeline as a
 * ContentInfoCompat built from the holder's URI, description and link URI. On API 25 and up, when
 * the read-permission flag is set, it first requests URI permission and passes the platform
 * InputContentInfo in a copy of the extras bundle.
 */
package app.ime;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public class ImeContentCommitter implements CommitListener {

	public final View view;

	public ImeContentCommitter(View view) {
		this.view = view;
	}

	@Override
	public boolean commitContent(final InputContentHolder inputContentHolder,
	                             final int flags,
	                             final Bundle opts1) {
		Bundle opts = opts1;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {

				try {
					// Permission must be granted before the view reads the URI; if the request
					// throws, nothing is delivered and false is returned.
					inputContentHolder.impl.requestPermission();
				} catch (Exception e) {
					Log.w("InputConnectionCompat",
							"Can't insert content from IME; requestPermission() failed", e);
					return false;
				}

				final InputContentInfo inputContentInfo =
						(InputContentInfo) inputContentHolder.impl.getPlatformInfo();

				// Copying leaves the caller's bundle untouched, and a null bundle becomes an empty
				// one.
				opts = opts1 == null ? new Bundle() : new Bundle(opts1);

				opts.putParcelable(
						"androidx.core.view.extra.INPUT_CONTENT_INFO",
						inputContentInfo
				);
			}
		}

		ContentInfoCompat.Builder b;
		final ClipDescription clipDescription = inputContentHolder.impl.getDescription();
		ClipData clipData = new ClipData(clipDescription, new ClipData.Item(inputContentHolder.impl.getContentUri()));

		b = new ContentInfoCompat.Builder(clipData, 2);
		b.setLinkUri(inputContentHolder.impl.getLinkUri());
		b.setExtras(opts);

		// performReceiveContent returns whatever the view did not consume, so true means all of
		// the content was taken.
		return (ViewCompat.performReceiveContent(view, b.build()) == null);
	}
}
