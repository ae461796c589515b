/*
 * Routes many unrelated callback interfaces through one class: every method casts target to the
 * object it acts on and, where several behaviours share one interface method, branches on caseId.
 * Callers must pair target and caseId consistently, because each branch casts target and the call
 * argument without checks, and a mismatch throws ClassCastException. The branches cover
 * player-listener fan-out, subtitle sample writing, a gzipped JSON POST with redirect handling,
 * activity-result and permission handling, native ad binding, editor tool selection, codec
 * matching, sample-index math, frame-timing setup, track list building and IME content commits. No
 * state is held besides the two constructor values.
 */
package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity
import body.editor.bodyshape.perfectbody.activities.EditorActivity
import body.editor.bodyshape.perfectbody.activities.HomeActivity
import body.editor.bodyshape.perfectbody.activities.SettingsActivity
import body.editor.bodyshape.perfectbody.utils.CustomApp

import ads.RemoteConfigStore
import androidx.activity.result.ActivityResult
import app.activityresult.ActivityResultCallback
import app.adapters.OnItemClickListener
import app.base.BaseActivity
import app.base.ResultLauncherHelper
import purchase.PurchaseState
import app.cct.CctBackend
import app.cct.HttpRequest
import app.cct.HttpResponse
import app.collect.ArrayBackedList
import app.collect.ImmutableArrayList
import app.collect.ListBuilder
import remote.RemoteConfigFetcher
import app.content.DragListCallback
import app.drm.DrmErrorListener
import app.editor.brush.BrushEditor
import app.editor.brush.StretchTool
import app.encoding.EncodingException
import app.exoplayer.PlayerComponentListener
import app.extractor.SeekTimestampConverter
import app.extractor.StreamMetadata
import app.functions.ValueFunction
import app.inputcompat.InputContentInfoImpl
import app.lambdas.StoreCallback
import app.mediacodec.CodecInfo
import app.mediacodec.CodecUtil
import app.mediacodec.ScoreProvider
import app.persistence.EventStore
import app.persistence.SqliteEventStore
import app.player.DeviceInfo
import app.player.Format
import app.player.MediaMetadata
import app.player.PlaybackParameters
import app.player.PlayerListener
import app.player.TrackGroup
import app.player.Tracks
import app.player.VideoSize
import app.playerutil.Consumer
import app.playerutil.ListenerEvent
import app.playerutil.MediaLog
import app.playerutil.MediaUtil
import app.remoteconfig.RemoteConfigDefaults
import app.subtitle.CueEncoder
import app.subtitle.EncodedSample
import app.subtitle.SubtitleSampleWriter
import app.subtitle.TimedCues
import app.support.CollectPreconditions
import app.support.SupportUtils
import app.synchronization.CriticalSection
import app.text.CueGroup
import app.time.Clock
import app.trackselection.SelectionParameters
import app.trackselection.TrackInfo
import app.trackselection.TrackInfoFactory
import app.transportdata.LogResponse
import app.ui2.DialogActionListener
import app.ui2.DialogDismissListener3
import app.ui2.EditorActionTask
import app.ui2.EditorRunnable
import app.ui2.EditorToggleTask
import app.utils.AppUtils
import app.video.FrameReleaseHelper
import app.viewcompat.CompatContentInfoBuilder
import app.viewcompat.ContentInfoBuilder
import app.viewcompat.PlatformContentInfoBuilder
import app.viewcompat.ViewContentCompat

import com.applovin.impl.tl
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Shared callback whose behaviour for each interface is picked by [caseId]. */
class DispatchingCallback(
    val target: Any,
    val caseId: Int
) : ListenerEvent, Consumer, ScoreProvider, TrackInfoFactory, SeekTimestampConverter,
    ActivityResultCallback, OnItemClickListener, NativeAd.OnNativeAdLoadedListener,
    OnCanceledListener, ValueFunction, com.applovin.impl.sdk.c_2.b_2,
    CriticalSection {

    /**
     * Forwards the call to the static d on com.applovin.impl.sdk.d_2, with target cast to that
     * type and the value passed on unchanged; caseId is not consulted.
     */
    override fun a(value: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, value)
    }

    override fun accept(o1: Any?) {
        // Branches on caseId. Id 11 reports a DRM error and id 17 encodes and possibly writes a
        // subtitle sample. Any other id appends the cues to a ListBuilder held in target.
        when (caseId) {

            11 -> {
                // Unlike the other branches, target is the payload here and o1 is the receiver.
                val error = target as Throwable
                val observer = o1 as DrmErrorListener
                observer.onDrmError(error as Exception)
            }

            17 -> {
                val writer = target as SubtitleSampleWriter
                val cues = o1 as TimedCues

                val startTimeUs = cues.startTimeUs
                // The cue list is encoded together with its duration, while the start time is
                // stored on the sample separately.
                val encoded = CueEncoder.encode(cues.durationUs, cues.cues)
                val sample = EncodedSample(startTimeUs, encoded)
                // Every sample is added to writer.samples, even when the check below skips writing
                // it now.
                writer.samples.add(sample)

                val seekTimeUs = writer.seekTimeUs
                // Writes at once when seekTimeUs holds the sentinel -9223372036854775807L or the
                // cue starts at or after it. For example, with seekTimeUs 5,000,000 a cue starting
                // at 4,000,000 is only stored, while one at 5,000,000 is also written.
                if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }

            else -> {
                // In the default branch, target must be a ListBuilder and o1 must be TimedCues, or
                // the casts throw.
                val listener = target as ListBuilder
                listener.addItem(o1 as TimedCues)
            }
        }
    }

    override fun apply(o1: Any?): Any? {
        return when (caseId) {
            // caseId 26 delegates to the static V with target as the ValueFunction and o1 cast to
            // tl, and returns its result as is.
            26 -> com.applovin.impl.sdk.ad.b_2.V(target as ValueFunction, o1 as tl)

            else -> {
                // Any other caseId sends the one HTTP request described by o1, using target's
                // encoder and read timeout. It maps the outcome to an HttpResponse of status code,
                // optional redirect URL and wait time.
                val backend = target as CctBackend
                val request = o1 as HttpRequest
                val url = request.url
                val tag = SupportUtils.getTag("CctTransportBackend")
                // The target URL is only formatted and logged when INFO logging is enabled for the
                // derived tag.
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                // openConnection does not connect yet; the connection is made when the output
                // stream is first requested below.
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes
                // from the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeoutMs
                connection.doOutput = true
                // Redirects are not followed automatically. A 301, 302 or 307 falls through to the
                // Location handling at the end and is returned to the caller.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
                // The body is declared as gzip-compressed JSON, which matches the GZIPOutputStream
                // wrapping below, and gzip responses are accepted.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // Only writing the gzipped body maps failures to 500/400; later errors propagate.
                try {
                    // Closing the GZIPOutputStream through use finishes the compressed data before
                    // the outer use closes the connection's output stream.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.requestEncoder.encode(
                                request.body,
                                BufferedWriter(OutputStreamWriter(stream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are caught before IOException
                    // because both are IOException subclasses. Either one becomes a 500 response
                    // with no redirect URL and zero wait.
                    SupportUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    SupportUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // A failure inside the request encoder is reported as 400.
                    SupportUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    // Any other IOException raised while opening or writing the output stream is
                    // also reported as 400.
                    SupportUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }

                // Reading responseCode blocks until the server's status line has arrived.
                val responseCode = connection.responseCode
                val statusTag = SupportUtils.getTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                // The response's Content-Type and Content-Encoding are only logged at debug level.
                // Apart from the gzip check below, they do not change how the response is handled.
                SupportUtils.logDebug("CctTransportBackend", "Content-Type: %s",
                    connection.getHeaderField("Content-Type"))
                SupportUtils.logDebug("CctTransportBackend", "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding"))

                // Non-redirect statuses are handled here. Any status other than 200 returns at
                // once with zero wait and the body unread, while 200 goes on to parse the body.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream =
                            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        stream.use {
                            // Only nextRequestWaitMillis is kept from the parsed LogResponse. For
                            // example, a body giving 60000 yields HttpResponse(200, null, 60000).
                            val nextRequestMillis =
                                LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }

                // Reached only for 301, 302 and 307. The Location header becomes the redirect URL
                // and the wait is zero.
                val location = connection.getHeaderField("Location")
                HttpResponse(responseCode, URL(location), 0L)
            }
        }
    }

    override fun onActivityResult(o1: Any?) {
        // Branches on caseId. Id 20 handles a permission result, id 23 a share result from
        // settings, and any other id a result from the launcher helper.
        when (caseId) {

            20 -> {
                val activity = target as CustomerSupportActivity
                val granted = o1 as Boolean
                // When the permission is granted, onPermissionGranted runs. When it is denied and
                // shouldShowRationale returns false, a dialog with the permission title and
                // message is shown. When it is denied and shouldShowRationale returns true, only a
                // short toast appears.
                if (granted) {
                    activity.onPermissionGranted()
                } else if (!PermissionCompat.shouldShowRationale(activity, activity.requiredPermission)) {
                    AlertDialog.Builder(activity).setTitle(activity.getString(R.string.editor_permission_required))
                        .setMessage(activity.getString(R.string.editor_permission_message))
                        .setPositiveButton(activity.getString(R.string.dialog_ok), DialogActionListener(activity, 0))
                        .setNegativeButton(activity.getString(R.string.tattoo_cancel), DialogDismissListener3(0)).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.editor_permission_denied), Toast.LENGTH_SHORT).show()
                }
            }

            23 -> {
                val activity = target as SettingsActivity
                val result = o1 as ActivityResult
                // RESULT_OK logs two analytics events and confirms with a toast. Any other result
                // code, cancel included, logs one event and shows the cancelled toast.
                if (result.resultCode == Activity.RESULT_OK) {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    AppUtils.logEvent(analytics, "seting_SharSuces")
                    val analyticsAgain = FirebaseAnalytics.getInstance(activity)
                    AppUtils.logEvent(analyticsAgain, "reOpn_aftrShreSting")
                    Toast.makeText(activity, "Content shared successfully!", Toast.LENGTH_SHORT).show()
                } else {
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    AppUtils.logEvent(analytics, "bakSetng_NoShar")
                    Toast.makeText(activity, "Share cancelled.", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val helper = target as ResultLauncherHelper
                val result = o1 as ActivityResult
                // Only a result other than RESULT_OK writes SPLASH_AD = false to the default
                // shared preferences; an OK result leaves the stored flag untouched. apply()
                // updates memory at once and writes to disk in the background.
                if (result.resultCode != Activity.RESULT_OK) {
                    RemoteConfigStore.getInstance()
                    // The helper's activity must be a BaseActivity for this cast to succeed.
                    val context = helper.activity as BaseActivity
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("SPLASH_AD", false).apply()
                }
            }
        }
    }

    override fun invoke(o1: Any?) {
        // Each caseId pairs a value captured in target with one PlayerListener callback, and o1 is
        // always the listener. Ids outside 2 to 8 fall to the video-size branch.
        when (caseId) {

            2 -> {
                val tracks = target as Tracks
                val listener = o1 as PlayerListener
                listener.onTracksChanged(tracks)
            }

            3 -> {
                val metadata = target as MediaMetadata
                val listener = o1 as PlayerListener
                listener.onMediaMetadataChanged(metadata)
            }

            4 -> {
                val cueGroup = target as CueGroup
                val listener = o1 as PlayerListener
                listener.onCueGroup(cueGroup)
            }

            5 -> {
                val componentListener = target as PlayerComponentListener
                val listener = o1 as PlayerListener
                // Unlike the other branches, the metadata is read from the player when the event
                // is delivered, not captured when this callback was created.
                listener.onMediaMetadataChanged(componentListener.player.mediaMetadata)
            }

            6 -> {
                val parameters = target as PlaybackParameters
                val listener = o1 as PlayerListener
                listener.onPlaybackParametersChanged(parameters)
            }

            7 -> {
                // The cast to List<*> does not check element types; the list is passed to onCues
                // as is.
                val cues = target as List<*>
                val listener = o1 as PlayerListener
                listener.onCues(cues)
            }
            8 -> {
                val deviceInfo = target as DeviceInfo
                val listener = o1 as PlayerListener
                listener.onDeviceInfoChanged(deviceInfo)
            }

            else -> {
                val videoSize = target as VideoSize
                val listener = o1 as PlayerListener
                listener.onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun matches(o1: Any?): Int {
        val format = target as Format
        val codecInfo = o1 as CodecInfo

        // Both conditions must hold: a codec that reports support but declares an unrelated MIME
        // type still scores 0.
        val sampleMimeType = format.sampleMimeType
        val codecMimeType = codecInfo.mimeType
        // 1 when the codec handles the format's MIME type (or its alternative) and supports the format.
        return if ((codecMimeType == sampleMimeType ||
                    codecMimeType == CodecUtil.getAlternativeCodecMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    override fun execute(): Any? {
        // target must be an SqliteEventStore; the EventStore cast is only an intermediate step.
        val frequencyCounter = target as EventStore as SqliteEventStore

        // The cutoff is the wall-clock time minus eventCleanUpAge. For example, a clock at
        // 1,000,000 ms with an age of 400,000 ms gives 600,000 ms.
        val cutoff = (frequencyCounter.wallClock as Clock).getTime() -
                frequencyCounter.config.eventCleanUpAge
        // A StoreCallback of variant 2 runs inside the store's transaction with that cutoff. Its
        // result must be an Int, which is returned.
        val applyFrequency =
            frequencyCounter.inTransaction(StoreCallback(frequencyCounter, cutoff, 2)) as Int
        return applyFrequency
    }

    override fun onCanceled() {
        val fetcher = target as RemoteConfigFetcher
        // When the fetch task is cancelled, ads are switched off for the fetcher's activity
        // through RemoteConfigDefaults; nothing is retried here.
        RemoteConfigDefaults.setAdsEnabled(fetcher.activity as Activity, false)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = target as HomeActivity
        // The ad is stored on the activity every time, even when it is not displayed below.
        activity.nativeAdNew = nativeAd
        // The ad view is built only while the loading dialog is showing; a null dialog counts as
        // not showing.
        if (activity.loadingDialog?.isShowing == true) {
            val adView = activity.layoutInflater.inflate(
                R.layout.ad_google_native, null
            ) as NativeAdView

            activity.nativeAdNew!!.let { ad ->
                // Set NativeAdView assets
                adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
                adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
                val mediaView = adView.findViewById<MediaView>(R.id.ad_media)

                // Set UI elements
                (adView.headlineView as TextView).text = ad.headline

                // A missing call to action or body hides that view with INVISIBLE, so it keeps its
                // layout space. A missing icon uses GONE, which frees the space.
                if (ad.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = ad.callToAction
                }

                if (ad.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.body
                }

                if (ad.icon != null) {
                    (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                } else {
                    adView.iconView?.visibility = View.GONE
                }

                // Set media view
                if (mediaView != null) {
                    // The media view is attached only if the inflated layout contains ad_media.
                    adView.mediaView = mediaView
                }

                // setNativeAd is called only after every asset view has been registered and
                // filled.
                adView.setNativeAd(ad)

                // The frame is cleared first so only the newest ad view is shown. Each null-safe
                // call does nothing when the frame layout is absent.
                activity.nativeAdFrameLayout?.removeAllViews()
                activity.nativeAdFrameLayout?.addView(adView)
                activity.nativeAdFrameLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemClick(position: Int) {
        val activity = target as EditorActivity
        // isBusy is set on entry and cleared here only on these paths: the rewarded-ad paths, the
        // direct waist and skin entries, positions 2, 6 and 7, and unknown positions. The direct
        // apply calls for positions 0, 1, 3, 4, 5 and 8 leave it set.
        activity.isBusy = true
        // Positions 0, 1, 3, 4, 5 and 8 share one pattern. Each records selectedIndex; then, with
        // ads enabled, it sets loadingData and shows a rewarded ad with its own key and task pair.
        // With ads disabled, it applies the tool at once.
        when (position) {
            0 -> {
                activity.selectedIndex = 0
                // selectedIndex is recorded before the rewarded ad, so the tool choice is already
                // stored when the ad's tasks run. Each tool uses its own reward-time key.
                if (PurchaseState.adsEnabled) {
                    activity.loadingData = true
                    AppUtils.showRewardedAd(activity, "KEY_REFINE_REWARDED_TIME",
                        EditorActionTask(activity, 3), EditorToggleTask(activity, 2))
                    activity.isBusy = false
                } else {
                    activity.applyRefine()
                }
            }
            1 -> {
                activity.selectedIndex = 1
                if (PurchaseState.adsEnabled) {
                    activity.loadingData = true
                    AppUtils.showRewardedAd(activity, "KEY_ENHANCE_REWARDED_TIME",
                        EditorActionTask(activity, 4), EditorToggleTask(activity, 3))
                    activity.isBusy = false
                } else {
                    activity.applyEnhance()
                }
            }
            2 -> {
                // A StretchTool is installed only when both mainBitmap and mScaleImage are
                // present; otherwise currentEditor keeps its previous value. The analytics event
                // and the toolbar hiding still happen either way.
                val bitmap = activity.mainBitmap
                if (bitmap != null) {
                    val scaleImage = activity.mScaleImage
                    if (scaleImage != null) {
                        activity.currentEditor = StretchTool(bitmap, activity, scaleImage)
                    }
                }
                Log.e("TAG", ":Height ")
                val analytics = CustomApp.analytics
                if (analytics != null) {
                    AppUtils.logAnalyticsEvent(analytics, "height")
                }
                activity.hideToolbarButtons()
                activity.isBusy = false
            }
            3 -> {
                // When opened from the waist entry, the tool opens directly. The lock check and
                // selectedIndex update are skipped.
                if (activity.fromScreen == "fromWaist") {
                    activity.applyWaistEffect()
                    activity.isBusy = false
                } else {
                    activity.selectedIndex = 3
                    if (PurchaseState.adsEnabled) {
                        activity.loadingData = true
                        AppUtils.showRewardedAd(activity, "KEY_WAIST_REWARDED_TIME",
                            EditorActionTask(activity, 5), EditorToggleTask(activity, 4))
                        activity.isBusy = false
                    } else {
                        activity.applyWaistEffect()
                    }
                }
            }
            4 -> {
                activity.selectedIndex = 4
                if (PurchaseState.adsEnabled) {
                    activity.loadingData = true
                    AppUtils.showRewardedAd(activity, "KEY_HIPS_REWARDED_TIME",
                        EditorActionTask(activity, 6), EditorToggleTask(activity, 5))
                    activity.isBusy = false
                } else {
                    activity.applyHipsEffect()
                }
            }
            5 -> {
                // When opened from the skin entry, the lock check and selectedIndex update are
                // skipped in the same way.
                if (activity.fromScreen == "fromSkin") {
                    activity.applySkinColor()
                    activity.isBusy = false
                } else {
                    activity.selectedIndex = 5
                    if (PurchaseState.adsEnabled) {
                        activity.loadingData = true
                        AppUtils.showRewardedAd(activity, "KEY_SKIN_COLOR_REWARDED_TIME",
                            EditorActionTask(activity, 7), EditorToggleTask(activity, 0))
                        activity.isBusy = false
                    } else {
                        activity.applySkinColor()
                    }
                }
            }
            6 -> {
                // Same guard as position 2, but this installs a BrushEditor and logs hair_color.
                val bitmap = activity.mainBitmap
                if (bitmap != null) {
                    val scaleImage = activity.mScaleImage
                    if (scaleImage != null) {
                        activity.currentEditor = BrushEditor(bitmap, activity, scaleImage)
                    }
                }
                Log.e("TAG", ":HairColor ")
                val analytics = CustomApp.analytics
                if (analytics != null) {
                    AppUtils.logAnalyticsEvent(analytics, "hair_color")
                }
                activity.hideToolbarButtons()
                activity.isBusy = false
            }
            7 -> {
                // isApplying is set before the transform reset. The follow-up runnable is posted
                // to the view, so it runs after the current frame's work.
                activity.isApplying = true
                activity.mScaleImage?.resetTransform()
                activity.mScaleImage?.post(EditorRunnable(activity, 1))
                activity.isBusy = false
            }
            8 -> {
                // Position 8 stores index 8 and, without ads, calls startApplying instead of a
                // tool-specific apply method.
                activity.selectedIndex = 8
                if (PurchaseState.adsEnabled) {
                    activity.loadingData = true
                    AppUtils.showRewardedAd(activity, "KEY_SIX_PACK_REWARDED_TIME",
                        EditorActionTask(activity, 2), EditorToggleTask(activity, 1))
                    activity.isBusy = false
                } else {
                    activity.startApplying()
                }
            }
            else -> activity.isBusy = false
        }
    }

    override fun toSampleIndex(videoCachedDurationUs: Long): Long {
        val metadata = target as StreamMetadata
        val durationUs = videoCachedDurationUs
        // Converts a time in microseconds to a sample index by multiplying by sampleRate and
        // dividing by 1,000,000. For example, 500,000 µs at 44,100 Hz gives 22,050.
        val sampleIndex = durationUs * metadata.sampleRate / 1000000L

        // The index is clamped to 0 through totalSamples - 1, so times past the end map to the
        // last sample. With 1,000 samples, 2,000,000 µs at 44,100 Hz computes 88,200 and becomes
        // 999.
        val constrained = MediaUtil.constrainValue(sampleIndex, 0L, metadata.totalSamples - 1L)

        return constrained
    }

    fun updateRefreshRate(display: Display?) {
        val renderer = target as FrameReleaseHelper
        if (display != null) {
            // The vsync period is one second in nanoseconds divided by the refresh rate, and the
            // offset is 80% of it. At 60 Hz that gives 16,666,666 ns and 13,333,332 ns.
            renderer.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            renderer.vsyncOffsetNs = renderer.vsyncDurationNs * 80L / 100L
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields receive the sentinel -9223372036854775807L instead of
            // a measured period.
            renderer.vsyncDurationNs = -9223372036854775807L
            renderer.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun buildTracks(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ArrayBackedList {
        val parameters = target as SelectionParameters
        // The array starts with capacity 4 and grows through SupportUtils.expandedCapacity when
        // the next item would not fit. A group of 6 tracks therefore triggers one copy, at the
        // fifth item.
        CollectPreconditions.checkNonnegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var size = 0
        for (trackIndex in 0 until trackGroup.length) {
            // One TrackInfo is built per track. formatSupport must hold at least trackGroup.length
            // entries, or indexing throws.
            val trackInfo = TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex])
            val minCapacity = size + 1
            if (items.size < minCapacity) {
                items = Arrays.copyOf(items, SupportUtils.expandedCapacity(items.size, minCapacity))
            } else if (false) {
                items = items.clone()
            }
            items[size++] = trackInfo
        }

        // Only the first size slots are read. An empty group yields size 0 over the unused 4-slot
        // array.
        return ImmutableArrayList.fromArray(size, items)
    }

    fun commitContent(
        info: DragListCallback,
        flags: Int,
        opts: Bundle?
    ): Boolean {

        // bundle starts as the caller's opts and is replaced by a copy only on the permission
        // path.
        var bundle: Bundle? = opts

        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT

        // On API 25 and later with the read-URI grant flag, permission is requested first. If that
        // fails, the error is logged and false is returned without delivering anything.
        if (sdkInt >= 25 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (info.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val parcelable = (info.impl as InputContentInfoImpl).unwrap() as Parcelable
            // Copying into a new Bundle leaves the caller's opts unchanged when the content info
            // is added under the extra key.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        // The ClipData carries the content's description and a single item holding its content
        // URI.
        val data = ClipData(
            (info.impl as InputContentInfoImpl).description,
            ClipData.Item((info.impl as InputContentInfoImpl).getContentUri())
        )

        val builder: ContentInfoBuilder =
            if (sdkInt >= 31) {
                PlatformContentInfoBuilder(data, 2)
            } else {
                CompatContentInfoBuilder(data, 2)
            }
        builder.setLinkUri((info.impl as InputContentInfoImpl).getLinkUri())
        // The extras may be null when the permission path did not run and the caller passed none.
        builder.setExtras(bundle)

        val receiver = ViewContentCompat.performReceiveContent(view, builder.build())

        // Returns true only when performReceiveContent returns null; any non-null result gives
        // false.
        return receiver == null
    }
}
