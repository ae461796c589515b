// Stand-in for Firebase: its executors (FirebaseExecutors); only the direct one is used.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    private FirebaseExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
