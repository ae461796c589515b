package body.editor.bodyshape.perfectbody.activities;

import common.Intrinsics;
import common.LazyHelper;

import media.ClippingBuilder;
import media.ClippingSettings;
import media.DrmBuilder;
import media.DrmSettings;
import media.IllegalSeekException;
import media.LibraryInfo;
import media.LiveBuilder;
import media.LiveSettings;
import media.LocalSettings;
import media.MediaEntry;
import media.MediaInfo;
import media.PlayerEventInvoker;
import media.RequestInfo;

import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.TaskHandler;

import databinding.ActivityExitBinding;

import player.AudioFocusHelper;
import player.PlaybackState;
import player.PlayerBuilder;
import player.RendererFactory;
import player.RendererFactorySupplier;
import player.SourceHolder;
import player.SourceInfoHolder;
import player.SourceListUpdate;
import player.SourceTimeline;
import player.VideoPlayer;

import holder.LazyValue;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.activity.m_2;
import androidx.media3.ui.PlayerView;

import source.PlayableSource;
import source.RandomShuffleOrder;

import ads.AdManager;

import state.PurchaseState;

import bandwidth.BandwidthEstimator;
import bandwidth.DefaultBandwidthEstimator;

import analytics.AnalyticsCollector;
import analytics.DefaultAnalyticsCollector;

import text.CueSet;

import base.BaseActivity;

import collect.ArrayImmutableSeq;
import collect.ImmutableSeq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.ui2.ExitBindingFactory;
import app.ui2.ExitClickListener;
import app.ui2.IndexedBooleanFunction;
import app.ui2.VideoPlayerListener;

import app.utils.AppUtils;

/**
 * Exit confirmation screen. It shows a native ad and plays a bundled video behind the exit, cancel
 * and close buttons.
 */
public final class ExitActivity extends BaseActivity {

    public VideoPlayer player;
    public final LazyValue bindingLazy = LazyHelper.lazy(new ExitBindingFactory(this, 1));
    public final LazyValue adLoaderLazy = LazyHelper.lazy(new ExitBindingFactory(this, 0));

    public final ActivityExitBinding getBinding() {
        return (ActivityExitBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // Cleared each time this screen is created, before any of its buttons can be used.
        PurchaseState.isActive = false;
        getBinding().exitButton.setOnClickListener(new ExitClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new ExitClickListener(this, 1));
        getBinding().closeButton.setOnClickListener(new ExitClickListener(this, 2));

        Log.e("TAG", "getScreenSize() " + AppUtils.isTablet(this) + ": ");

        AdManager adManager = (AdManager) adLoaderLazy.getValue();
        FrameLayout adFrame = (FrameLayout) getBinding().nativeAdFrame.nativeAdFramelayout;
        Intrinsics.checkNotNullExpressionValue(adFrame, "binding.nativeAdFrame.nativeAdFramelayout");
        adManager.loadNativeAd(2131558676, adFrame, "NATIVE_EXIT", AppUtils.isTablet(this), IndexedBooleanFunction.ZERO);

        ActivityExitBinding binding = getBinding();
        // The video is an app resource, addressed by an android.resource URI built from the
        // package name.
        Uri build = Uri.parse("android.resource://" + getPackageName() + "/2131886085");
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        RendererFactory rendererFactory = new RendererFactory(this);
        // Lets the renderer try another decoder when the first one fails to initialise.
        rendererFactory.decoderFallbackEnabled = true;
        com.bumptech.glide.d_2.p(!playerBuilder.built);
        playerBuilder.renderersFactorySupplier = new RendererFactorySupplier(rendererFactory, 0);
        com.bumptech.glide.d_2.p(!playerBuilder.built);
        // built is set only after the renderer supplier is assigned, and before VideoPlayer is
        // constructed from this builder.
        playerBuilder.built = true;
        VideoPlayer videoPlayer = new VideoPlayer(playerBuilder);
        this.player = videoPlayer;
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        List emptyList = Collections.emptyList();
        ArrayImmutableSeq emptySeq = ArrayImmutableSeq.EMPTY;
        LiveBuilder liveBuilder = new LiveBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        com.bumptech.glide.d_2.p(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
        // -9223372036854775807L is Long.MIN_VALUE + 1, the unset-time marker media3 uses. No start
        // offset is forced here.
        LocalSettings localSettings = build != null ? new LocalSettings(build, "application/mp4", drmBuilder.schemeUuid != null ? new DrmSettings(drmBuilder) : null, emptyList, null, emptySeq, null, -9223372036854775807L) : null;
        ArrayImmutableSeq entries = ImmutableSeq.of(new MediaEntry("", new ClippingSettings(clippingBuilder), localSettings, new LiveSettings(liveBuilder), MediaInfo.EMPTY, requestInfo));
        videoPlayer.verifyThread();
        ArrayList arrayList = new ArrayList();
        // One playable source is created per entry. entries holds a single item here.
        for (int i = 0; i < entries.count; i++) {
            arrayList.add(videoPlayer.sourceFactory.createSource((MediaEntry) entries.get(i)));
        }
        videoPlayer.verifyThread();
        videoPlayer.currentWindowIndex(videoPlayer.playbackState);
        videoPlayer.currentPosition();
        // Counts one more operation that the internal playback thread must acknowledge.
        videoPlayer.pendingOperationAcks++;
        ArrayList arrayList2 = videoPlayer.sourceHolders;
        // Existing holders are removed from the end backwards. The shuffle order is then rebuilt
        // without them: indices below size are dropped, the rest shift down by size, and negative
        // values stay as they are. Example: size 2 with shuffled {3, 0, 2, 1} gives {1, 0}.
        if (!arrayList2.isEmpty()) {
            int size = arrayList2.size();
            for (int i2 = size - 1; i2 >= 0; i2--) {
                arrayList2.remove(i2);
            }
            // Rebuild the shuffle order without the removed holders
            RandomShuffleOrder oldOrder = videoPlayer.shuffleOrder;
            int[] iArr = new int[oldOrder.shuffled.length - size];
            int i4 = 0;
            for (int i3 = 0; i3 < oldOrder.shuffled.length; i3++) {
                int i5 = oldOrder.shuffled[i3];
                if (i5 >= 0 && i5 < size) {
                    i4++;
                } else {
                    iArr[i3 - i4] = i5 >= 0 ? i5 - size : i5;
                }
            }
            // The new Random is seeded from the old one, so later shuffles stay on one seeded
            // chain.
            videoPlayer.shuffleOrder = new RandomShuffleOrder(iArr, new Random(oldOrder.random.nextLong()));
        }
        ArrayList arrayList3 = new ArrayList();
        for (int i6 = 0; i6 < arrayList.size(); i6++) {
            // New holders are inserted at the front, in source order, and mirrored into
            // sourceHolders as info holders.
            SourceHolder sourceHolder = new SourceHolder((PlayableSource) arrayList.get(i6), videoPlayer.lazyPreparation);
            arrayList3.add(sourceHolder);
            arrayList2.add(i6, new SourceInfoHolder(sourceHolder.uid, sourceHolder.source));
        }
        // The shuffle order is extended to cover the newly added holders.
        videoPlayer.shuffleOrder = videoPlayer.shuffleOrder.withInserted(arrayList3.size());
        SourceTimeline timeline = new SourceTimeline(arrayList2, videoPlayer.shuffleOrder);
        boolean isEmpty = timeline.isEmpty();
        int i7 = timeline.windowCount;
        if (!isEmpty && -1 >= i7) {
            throw new IllegalSeekException();
        }
        int startIndex = timeline.firstWindowIndex(videoPlayer.shuffleModeEnabled);
        PlaybackState maskedState = videoPlayer.maskTimelineAndPosition(videoPlayer.playbackState, timeline, videoPlayer.positionAfterTimelineChange(timeline, startIndex, -9223372036854775807L));
        int i10 = maskedState.state;
        // Unless idle (1) or without a start window, the state becomes ended (4) for an empty
        // timeline or a start index past the last window, otherwise buffering (2).
        if (startIndex != -1 && i10 != 1) {
            i10 = (timeline.isEmpty() || startIndex >= i7) ? 4 : 2;
        }
        PlaybackState newState = maskedState.withState(i10);
        long startPositionUs = MediaUtil.msToUs(-9223372036854775807L);
        RandomShuffleOrder currentOrder = videoPlayer.shuffleOrder;
        // Message 17 hands the new source list to the internal playback thread. The state below is
        // updated locally first, so listeners see the change before that thread applies it.
        videoPlayer.internalPlayer.handler.obtainMessage(17, new SourceListUpdate(arrayList3, currentOrder, startIndex, startPositionUs)).sendToTarget();
        // Set only when the playing period changes and the previous timeline was not empty.
        boolean z = (videoPlayer.playbackState.periodId.periodUid.equals(newState.periodId.periodUid) || videoPlayer.playbackState.timeline.isEmpty()) ? false : true;
        videoPlayer.updatePlaybackState(newState, 0, 1, z, 4, videoPlayer.positionUs(newState), -1, false);
        videoPlayer.prepare();
        videoPlayer.seekTo(5, 0L);
        // 4 is the zoom resize mode: the video fills the view and is cropped as needed.
        binding.playerView.setResizeMode(4);
        PlayerView playerView = binding.playerView;
        // 1 shows the buffering indicator only while playback is requested.
        playerView.setShowBuffering(1);
        playerView.setShowShuffleButton(true);
        // No playback controls are shown over the video.
        playerView.setUseController(false);
        playerView.setPlayer(videoPlayer);
        videoPlayer.listeners.add(new VideoPlayerListener(videoPlayer, this));
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.seekTo(5, 0L);
        videoPlayer.setPlayWhenReady(true);
    }

    /**
     * Releases what the player holds in a fixed order, then drops the reference. A second call
     * finds null and does nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(videoPlayer))).append(" [AndroidXMedia3/1.3.1] [")
                    .append(MediaUtil.deviceInfo).append("] [");
            HashSet registeredModules = LibraryInfo.registeredModules;
            String modules;
            // The module text is read while holding the LibraryInfo class lock.
            synchronized (LibraryInfo.class) {
                modules = LibraryInfo.registeredModulesText;
            }
            MediaLog.info("ExoPlayerImpl", builder.append(modules).append("]").toString());
            videoPlayer.verifyThread();
            // A session audio track exists only below API 21.
            if (MediaUtil.sdkInt < 21) {
                AudioTrack track = videoPlayer.sessionAudioTrack;
                if (track != null) {
                    track.release();
                    videoPlayer.sessionAudioTrack = null;
                }
            }
            videoPlayer.noisyManager.setEnabled(false);
            videoPlayer.wakeLockManager.setStayAwake(false);
            videoPlayer.wifiLockManager.setStayAwake(false);
            AudioFocusHelper focusHelper = videoPlayer.audioFocusHelper;
            focusHelper.playerControl = null;
            focusHelper.abandonFocus();
            // If the internal player does not confirm release, event 10 is queued for listeners
            // before they are released.
            if (!videoPlayer.internalPlayer.release()) {
                videoPlayer.listeners.queueEvent(10, new PlayerEventInvoker(6));
            }
            videoPlayer.listeners.release();
            // Drops pending update callbacks, so none run after the activity is destroyed.
            videoPlayer.updateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = videoPlayer.bandwidthMeter;
            AnalyticsCollector analyticsCollector = videoPlayer.analyticsCollector;
            ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
            PlaybackState currentState = videoPlayer.playbackState;
            // An offloaded state carries only an estimated position, which is fixed before the
            // state goes idle.
            if (currentState.sleepingForOffload) {
                videoPlayer.playbackState = currentState.withEstimatedPosition();
            }
            // State 1 is idle. The loading period is reset to the playing one, the buffered
            // position collapses to the current position, and the total buffered duration becomes
            // 0.
            PlaybackState idleState = videoPlayer.playbackState.withState(1);
            videoPlayer.playbackState = idleState;
            PlaybackState finalState = idleState.withLoadingPeriodId(idleState.periodId);
            videoPlayer.playbackState = finalState;
            finalState.bufferedPositionUs = finalState.positionUs;
            videoPlayer.playbackState.totalBufferedDurationUs = 0L;
            DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) videoPlayer.analyticsCollector;
            TaskHandler collectorHandler = collector.handler;
            com.bumptech.glide.d_2.q(collectorHandler);
            // The analytics collector's release work is posted to its own handler.
            collectorHandler.post(new m_2(collector, 11));
            videoPlayer.trackSelector.release();
            videoPlayer.removeSurfaceCallbacks();
            // Only a surface the player created itself is released here.
            Surface surface = videoPlayer.ownedSurface;
            if (surface != null) {
                surface.release();
                videoPlayer.ownedSurface = null;
            }
            videoPlayer.currentCues = CueSet.EMPTY;
        }
        this.player = null;
    }

    public static final int DEFAULT_VALUE = 0;
}
