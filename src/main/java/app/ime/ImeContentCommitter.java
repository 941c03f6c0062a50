package app.ime;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import m0.c_2;
import m0.y_2;

/**
 * Hands input-method content to the view as a clip, after granting read access where the flags ask
 * for it.
 */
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

				// Read access is requested before the content info goes into the bundle; if the
				// request throws, the method returns false and the view never sees the content.
				try {
					inputContentHolder.impl.requestPermission();
				} catch (Exception e) {
					Log.w("InputConnectionCompat",
							"Can't insert content from IME; requestPermission() failed", e);
					return false;
				}

				final InputContentInfo inputContentInfo =
						(InputContentInfo) inputContentHolder.impl.getPlatformInfo();

				// The caller's bundle is copied, not changed, so the added extra stays out of
				// opts1; a null opts1 gets an empty bundle.
				opts = opts1 == null ? new Bundle() : new Bundle(opts1);

				opts.putParcelable(
						"androidx.core.view.extra.INPUT_CONTENT_INFO",
						inputContentInfo
				);
			}
		}

		c_2.b_2 b;
		final ClipDescription clipDescription = inputContentHolder.impl.getDescription();
		ClipData clipData = new ClipData(clipDescription, new ClipData.Item(inputContentHolder.impl.getContentUri()));

		if (Build.VERSION.SDK_INT >= 31) {
			b = new c_2.a_2(clipData, 2);
		} else {
			b = new c_2.c_3(clipData, 2);
		}
		b.c(inputContentHolder.impl.getLinkUri());
		b.b(opts);

		// True only when y_2.l returns null for the built payload.
		return (y_2.l(view, b.a()) == null);
	}
}
