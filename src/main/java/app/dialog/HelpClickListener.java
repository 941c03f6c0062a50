/*
 * Stateless click handler that opens the Intercom messenger; ServerErrorDialog binds its single
 * shared INSTANCE to the chat-support button.
 */
package app.dialog;

import android.view.View;

import io.intercom.android.sdk.Intercom;

public final class HelpClickListener implements View.OnClickListener {

    public static final HelpClickListener INSTANCE = new HelpClickListener();

    @Override
    public final void onClick(View view) {
        ServerErrorDialog dialog = ServerErrorDialog.Companion;
        Intercom.client().displayMessenger();

    }

}
