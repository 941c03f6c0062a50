// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: no Google services; the token is
// made on this device (a random UUID) and kept until deleteInstanceId.
package com.google.firebase.iid;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;
    private boolean deleted;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            deleted = false;
        }
        String current = token;
        return Tasks.forResult(() -> current);
    }

    /** As the SDK's, refuses the main thread with IOException("MAIN_THREAD"). */
    public synchronized void deleteInstanceId() throws IOException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IOException("MAIN_THREAD");
        }
        token = null;
        deleted = true;
    }

    /** Stand-in only: true after deleteInstanceId, until a new id is asked for. */
    public synchronized boolean isDeleted() {
        return deleted;
    }
}
