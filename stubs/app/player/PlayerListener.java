// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.player;

public interface PlayerListener {
    void onTracksChanged(Tracks tracks);

    void onMediaMetadataChanged(MediaMetadata metadata);

    void onCueGroup(app.text.CueGroup cueGroup);

    void onPlaybackParametersChanged(PlaybackParameters parameters);

    void onCues(java.util.List cues);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onVideoSizeChanged(VideoSize videoSize);
}
