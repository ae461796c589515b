package app.remoteconfig;

/**
 * Told about the network state whenever connectivity changes (UpdateReceiver kind 10).
 */
public interface ConfigFetchCallback {
    void onSuccess(boolean networkAvailable);
}
