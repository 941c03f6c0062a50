/*
 * Stateless click handler that opens the Intercom messenger; ServerErrorDialog passes its shared
 * INSTANCE to the LinkSpan over the support text.
 */
package app.dialog;

import android.view.View;

import io.intercom.android.sdk.Intercom;

public final class MessengerClickListener implements View.OnClickListener {

    public static final MessengerClickListener INSTANCE = new MessengerClickListener();

	@Override
	public final void onClick(View view) {
		ServerErrorDialog dialog = ServerErrorDialog.Companion;
		Intercom.client().displayMessenger();

	}

}
