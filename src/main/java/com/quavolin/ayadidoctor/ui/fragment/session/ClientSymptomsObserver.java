/*
 * Forwards LiveData emissions from ClientSymptomsFragment's two list streams to the fragment's
 * static handlers, picking the handler by the id given at construction: 0 for the symptoms list, 1
 * for the initial symptoms.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ClientSymptomsObserver implements Observer {
    public final int lambdaId;
    public final ClientSymptomsFragment fragment;

    public ClientSymptomsObserver(ClientSymptomsFragment clientSymptomsFragment, int i) {
        this.lambdaId = i;
        this.fragment = clientSymptomsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.lambdaId;
        ClientSymptomsFragment clientSymptomsFragment = this.fragment;
        // Any id other than 0 is treated as the initial-symptoms stream, and the payload is cast
        // to List without a check.
        switch (i) {
            case 0:
                ClientSymptomsFragment.onSymptomsChanged(clientSymptomsFragment, (List) obj);
                return;
            default:
                ClientSymptomsFragment.onInitialSymptomsChanged(clientSymptomsFragment, (List) obj);
                return;
        }
    }
}
