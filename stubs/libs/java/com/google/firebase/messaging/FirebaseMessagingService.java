/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served by
 * Maven Central; only the members this app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that receives push messages and token updates. The stand-in has no connection to a
 * push server: the host (or a test) calls {@link #onMessageReceived} and {@link #onNewToken}
 * directly.
 */
public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called for every message that arrives while the app runs.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when a new registration token is issued.
     */
    public void onNewToken(String token) {
    }
}
