/*
 * Routes clicks from the two close buttons of ClientSymptomsFragment to its static handlers,
 * choosing the handler by the id given at construction: the fragment passes 0 for the top button
 * and 1 for the bottom one.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import android.view.View;

public final class ClientSymptomsClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final ClientSymptomsFragment fragment;

    public ClientSymptomsClickListener(ClientSymptomsFragment clientSymptomsFragment, int i) {
        this.lambdaId = i;
        this.fragment = clientSymptomsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.lambdaId;
        ClientSymptomsFragment clientSymptomsFragment = this.fragment;
        // Any id other than 0 goes to the bottom-button handler, and both handlers end in
        // popBackStack.
        switch (i) {
            case 0:
                ClientSymptomsFragment.onCloseTopClicked(clientSymptomsFragment, view);
                return;
            default:
                ClientSymptomsFragment.onCloseBottomClicked(clientSymptomsFragment, view);
                return;
        }
    }
}
