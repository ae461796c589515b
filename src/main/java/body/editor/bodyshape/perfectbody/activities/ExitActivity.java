/*
 * Shows an exit screen with three buttons, a native ad and a bundled video played by ExoPlayer.
 * The view binding and the ad manager come from lazy holders backed by ExitBindingFactory modes 1
 * and 0. The buttons get ExitClickListener modes 0, 1 and 2. onCreate builds and starts the
 * player, and onDestroy releases it and clears the field.
 */
package body.editor.bodyshape.perfectbody.activities;

import common.Intrinsics;
import common.LazyHelper;

import databinding.ActivityExitBinding;

import holder.LazyValue;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import ads.AdManager;

import purchase.PurchaseState;

import base.BaseActivity;

import app.ui2.ExitBindingFactory;
import app.ui2.ExitClickListener;
import app.ui2.IndexedBooleanFunction;
import app.ui2.VideoPlayerListener;

import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.R;

public final class ExitActivity extends BaseActivity {

    /**
     * Created in onCreate and released then nulled in onDestroy. The null check there covers
     * destruction before creation.
     */
    public ExoPlayer player;
    public final LazyValue bindingLazy = LazyHelper.lazy(new ExitBindingFactory(this, 1));
    public final LazyValue adLoaderLazy = LazyHelper.lazy(new ExitBindingFactory(this, 0));

    /**
     * Every view access in this class goes through this getter, so the binding is first produced
     * at setContentView.
     */
    public final ActivityExitBinding getBinding() {
        return (ActivityExitBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // Clears a static flag in PurchaseState that other classes can read.
        PurchaseState.isActive = false;
        getBinding().exitButton.setOnClickListener(new ExitClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new ExitClickListener(this, 1));
        getBinding().closeButton.setOnClickListener(new ExitClickListener(this, 2));

        Log.e("TAG", "getScreenSize() " + AppUtils.isTablet(this) + ": ");

        AdManager adManager = (AdManager) adLoaderLazy.getValue();
        FrameLayout adFrame = (FrameLayout) getBinding().nativeAdFrame.nativeAdFramelayout;
        Intrinsics.checkNotNullExpressionValue(adFrame, "binding.nativeAdFrame.nativeAdFramelayout");
        // Loads into the binding's ad frame using the native_ad_exit layout and the "NATIVE_EXIT"
        // key, passing the tablet check result.
        adManager.loadNativeAd(R.layout.native_ad_exit, adFrame, "NATIVE_EXIT", AppUtils.isTablet(this), IndexedBooleanFunction.ZERO);

        ActivityExitBinding binding = getBinding();
        Uri build = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.exit_video);
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(this);
        // If the preferred decoder fails to initialize, ExoPlayer may try the next available
        // decoder instead of failing playback.
        rendererFactory.setEnableDecoderFallback(true);
        ExoPlayer videoPlayer = new ExoPlayer.Builder(this, rendererFactory).build();
        this.player = videoPlayer;
        videoPlayer.setMediaItem(new MediaItem.Builder().setUri(build).setMimeType("application/mp4").build());
        videoPlayer.prepare();
        videoPlayer.seekTo(0L);
        // Resize mode 4 is AspectRatioFrameLayout's ZOOM, which fills the view while keeping
        // aspect ratio and cropping overflow.
        binding.playerView.setResizeMode(4);
        PlayerView playerView = binding.playerView;
        // 1 is PlayerView's show-buffering-when-playing mode.
        playerView.setShowBuffering(1);
        playerView.setShowShuffleButton(true);
        playerView.setUseController(false);
        playerView.setPlayer(videoPlayer);
        // The listener is given both the player and this activity.
        videoPlayer.addListener(new VideoPlayerListener(videoPlayer, this));
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.seekTo(0L);
        videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            // Frees the player's decoders and other resources; the field is nulled after this so
            // nothing keeps using a released player.
            videoPlayer.release();
        }
        this.player = null;
    }

    public static final int DEFAULT_VALUE = 0;
}
