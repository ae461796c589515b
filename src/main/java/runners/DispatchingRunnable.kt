/*
 * Runs one deferred action per instance, chosen by an integer kind, on two objects captured when
 * the task was built. The task is meant to be posted to a handler or queue, and run casts both
 * objects to the types its branch expects. The branches cover player bookkeeping and analytics
 * events, progressive source preparation, surface hand-over, fragment and back-handling glue, and
 * editor screens that save images, load albums, capture views and build a warp mesh. The class
 * keeps no state beyond its three fields, but several branches write to shared objects such as the
 * player, the media period, the static tattoo bitmap and the rewarded-ad manager.
 */
package runners

import analytics.AnalyticsCollectorImpl
import analytics.CodecErrorEvent
import analytics.DecoderReleasedEvent
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.I_2
import androidx.activity.s_2
import androidx.fragment.app.C0_2
import androidx.fragment.app.E0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import audio.AudioEventDispatcher
import billing.PriceInfo
import billing.SubscriptionOffer
import billing.SubscriptionProduct
import body.editor.bodyshape.perfectbody.activities.EditorActivity
import body.editor.bodyshape.perfectbody.activities.PremiumActivity
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity
import broadcast.LocalBroadcastManager
import callbacks.EditorCallback
import callbacks.TattooCallback
import drm.PreacquiredSessionReference
import app.editor.brush.TattooEditor
import editor.WarpEditor
import events.ListenerEvent
import extractor.SeekMap
import extractor.UnseekableSeekMap
import fragmentstate.StateApplier
import gallery.Album
import gallery.AlbumsCallback
import handlers.AsyncHandlers
import helpers.ProgressHelper
import mediacommon.Format
import mediacommon.VideoSize
import mediasink.ValueSink
import mediautil.MediaLog
import mediautil.ValueSource
import playback.ComponentListener
import playback.PlaybackException
import playback.PlaybackInfoUpdate
import playback.PlaybackInternal
import playback.PlayerImpl
import playback.PlayerMessage
import playback.PlaylistTimeline
import playback.SourceHolderSnapshot
import util.ChildViewEntry
import source.DurationSeekMap
import source.ProgressiveMediaPeriod
import spherical.SphericalSurfaceView
import app.tattoo.AdjustableSticker
import storage.ThumbnailStore
import strictmode.Violation
import support.ContextRunnable
import support.TaskQueue
import video.VideoEventDispatcher
import video.VideoProcessor
import video.VideoProcessorHost
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Random

/**
 * Posted task that runs one of several actions, picked by [kind], on the captured objects [target]
 * and [arg].
 */
class DispatchingRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    /**
     * Each branch casts target and arg to its own types, so a mismatched pair throws
     * ClassCastException when the task runs.
     */
    override fun run() {
        // Any kind without its own case, whether 5, 13, negative or above 28, runs the final
        // warp-mesh branch, which then throws ClassCastException unless target is a WarpEditor.
        when (kind) {
            0 -> {
                val activity = target as s_2
                val dispatcher = arg as I_2
                s_2.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            1 -> {
                val queue = target as TaskQueue
                val task = arg as Runnable
                // The try/finally advances the queue even when the task throws, so one failing
                // task does not stall later ones; the exception still propagates after
                // scheduleNext returns.
                try {
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            2 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(arg as Typeface)
            3 -> {
                val controller: E0_2 = target as androidx.fragment.app.r_2
                val operation = arg as C0_2
                controller.a(operation)
            }
            4 -> {
                val effect = target as androidx.fragment.app.p_2
                val container = arg as ViewGroup
                // Entries whose view is null are skipped; every other entry's view has its state
                // applied within the container passed as arg.
                for (info in effect.c as List<*>) {
                    val operation = (info as androidx.fragment.app.q_2).a
                    val view = operation.c.view
                    if (view != null) {
                        StateApplier.apply(operation.a, view, container)
                    }
                }
            }
            6 -> {
                val fragmentName = target as String
                val violation = arg as Violation
                // The violation is logged and then rethrown, so the penalty surfaces as an
                // uncaught exception on whatever thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            7 -> {
                // The source is read when the task runs, not when it was posted, and the value
                // goes straight to the sink.
                val source = target as ValueSource
                (arg as ValueSink).accept(source.read())
            }
            8 -> {
                val player = target as PlayerImpl
                val update = arg as PlaybackInfoUpdate
                // The player state is replaced only once every pending operation is acknowledged.
                // For example, with 2 pending and an update carrying 1, remaining is 1, and only
                // the discontinuity and reason fields below are staged for a later update.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                // Discontinuity flags and reasons are staged even while acks remain, so they carry
                // over to the update that brings the count to zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (remainingAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // Going from a non-empty to an empty timeline clears the masking position,
                    // with -1 as the window index and 0 ms as the position.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline is cast to PlaylistTimeline and split into one child
                        // timeline per source holder, matched by index. checkState throws
                        // IllegalStateException if the two counts differ.
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        androidx.media3.common.util.Assertions.checkState(timelines.size == player.sourceHolders.size)
                        for (index in timelines.indices) {
                            (player.sourceHolders[index] as SourceHolderSnapshot).timeline = timelines[index]
                        }
                    }
                    // -9223372036854775807L marks an unset time.
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    // The outcome depends on the staged flag rather than on this update alone, so
                    // a discontinuity staged by an earlier partial update is reported here.
                    if (player.pendingDiscontinuity) {
                        // A staged discontinuity is dropped when the update keeps the same period
                        // and starts exactly at the player's current position.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId &&
                            update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // The start position is relative to its period, so for content periods
                            // it is shifted into window time. For example, a start of 2,000,000 us
                            // in a period that begins 500,000 us into its window gives 2,500,000
                            // us. Ads and empty timelines keep the raw value.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val startPositionUs = info.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // getPeriodByUid fills the shared player.period object, whose
                                // positionInWindowUs is read on the next line.
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before updatePlaybackInfo so a later update does not report the same
                    // discontinuity again.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        -1,
                        false
                    )
                }
            }
            9 -> {
                target as PlaybackInternal
                val message = arg as PlayerMessage
                try {
                    synchronized(message) {}
                    // The finally marks the message as processed whether or not handleMessage
                    // succeeds. A PlaybackException is logged and rethrown wrapped in
                    // RuntimeException.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            10 -> {
                val dispatcher = target as AudioEventDispatcher
                val decoderName = arg as String
                val listener = dispatcher.listener as ComponentListener
                val collector = listener.player.analyticsCollector as AnalyticsCollectorImpl
                // The event time comes from the collector's reading period. The video
                // decoder-release branch below builds the same event with a different code and a
                // trailing 1 instead of 0.
                val eventTime = collector.readingPeriodEventTime()
                collector.sendEvent(eventTime, 1012, DecoderReleasedEvent(eventTime, decoderName, 0))
            }
            11 -> {
                val reference = target as PreacquiredSessionReference
                val format = arg as Format
                val manager = reference.manager
                // A session is acquired only while the manager has at least one outstanding
                // prepare call and the reference is not released; otherwise the task does nothing.
                // looper!! throws NullPointerException if the manager has no playback looper at
                // that point.
                if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper
                    reference.session = manager.acquireSession(looper!!, reference.eventDispatcher, format, false)
                    // The reference joins the manager's preacquired list only after its session is
                    // set.
                    manager.preacquiredReferences.add(reference)
                }
            }
            12 -> {
                val period = target as ProgressiveMediaPeriod
                val seekMap = arg as SeekMap
                // When ICY headers are present, the extractor's map is replaced by an unseekable
                // one with an unset duration.
                period.seekMap = if (period.icyHeaders == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                // The test uses the extractor's own map duration, not the replacement's. When that
                // duration is unset but the period already knows one, the current map is wrapped
                // in DurationSeekMap.
                if (seekMap.getDurationUs() == -9223372036854775807L && period.durationUs != -9223372036854775807L) {
                    val wrapped = period.seekMap
                    period.seekMap = DurationSeekMap(period, wrapped)
                }
                // The stored duration always comes from the final map, which may be the unseekable
                // or wrapped one.
                period.durationUs = period.seekMap.getDurationUs()
                // Live means the stream length is unknown and the extractor's map also has no
                // duration; the data type chosen below follows from this flag.
                val isLive = !period.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.isLive = isLive
                period.dataType = if (isLive) 7 else 1
                val durationUs = period.durationUs
                // Seekability is read from the extractor's map even when period.seekMap was
                // replaced.
                val seekable = seekMap.isSeekable()
                val live = period.isLive
                period.listener.onSourceInfoRefreshed(durationUs, seekable, live)
                // finishPrepare runs only for the first seek map; later maps only refresh the
                // listener's source info.
                if (!period.prepared) {
                    period.finishPrepare()
                }
            }
            14 -> (target as VideoProcessor).refresh()
            15 -> {
                target as VideoProcessorHost
                val processor = arg as VideoProcessor
                androidx.media3.common.util.Assertions.checkNotNull(null)
                processor.release()
            }
            16 -> {
                val dispatcher = target as VideoEventDispatcher
                val videoSize = arg as VideoSize
                val player = (dispatcher.listener as ComponentListener).player
                // The size is stored on the player before the listener event is sent, so listeners
                // reading the player see the new value.
                player.videoSize = videoSize
                val event = ListenerEvent(videoSize, 9)
                player.listeners.sendEvent(25, event)
            }
            17 -> {
                val dispatcher = target as VideoEventDispatcher
                val error = arg as Exception
                val collector = (dispatcher.listener as ComponentListener).player.analyticsCollector as AnalyticsCollectorImpl
                val eventTime = collector.readingPeriodEventTime()
                // The error is paired with the reading-period time and sent under its own code, in
                // the same way as the decoder-release events.
                collector.sendEvent(eventTime, 1030, CodecErrorEvent(eventTime, error, 0))
            }
            18 -> {
                val dispatcher = target as VideoEventDispatcher
                val decoderName = arg as String
                val collector = (dispatcher.listener as ComponentListener).player.analyticsCollector as AnalyticsCollectorImpl
                val eventTime = collector.readingPeriodEventTime()
                collector.sendEvent(eventTime, 1019, DecoderReleasedEvent(eventTime, decoderName, 1))
            }
            19 -> {
                val view = target as SphericalSurfaceView
                val newTexture = arg as SurfaceTexture
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                // The new Surface is built and stored before listeners are told. The old texture
                // and surface are released only after every player has been switched to the new
                // one, so no player keeps a released output.
                val surface = Surface(newTexture)
                view.surfaceTexture = newTexture
                view.surface = surface
                for (listener in view.listeners) {
                    (listener as ComponentListener).player.setVideoOutput(surface)
                }
                // Both old values are null before the first texture arrives, so nothing is
                // released then.
                oldTexture?.release()
                oldSurface?.release()
            }
            20 -> {
                target as ProfileInstallerInitializer
                val context = arg as Context
                // On Android P and later an asynchronous handler from AsyncHandlers is used;
                // earlier versions get a plain main-looper handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The delay is a random 0 to 999 ms plus 5000 ms, so the posted task runs between
                // 5,000 and 5,999 ms later.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextRunnable(context, 1), (delay + 5000).toLong())
            }
            21 -> {
                val activity = target as EditorActivity
                // Reading value creates the helper if it does not exist yet, and it is dismissed
                // before the rewarded ad is requested.
                val progressHelper = arg as Lazy<*>
                (progressHelper.value as ProgressHelper).dismiss()
                // showLoading is set on the shared ad manager before showAd is called with an
                // editor callback bound to this activity.
                ads.RewardedAds.manager().showLoading = true
                ads.RewardedAds.manager().showAd(activity, EditorCallback(activity, 9))
            }
            22 -> {
                // Saves the edited bitmap to the gallery and broadcasts its uri.
                val activity = target as EditorActivity
                // The title is a fixed prefix, the current time formatted as year, month, day,
                // underscore, hour, minute, second, and a random whole number from 0 to 99.
                val context = arg as Context
                val title = "BodyTune_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) +
                    (Math.random() * 100.0).toInt()
                val contentResolver = activity.contentResolver
                val bitmap = activity.mainBitmap
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.TITLE, title)
                values.put("_display_name", title)
                values.put("description", "")
                values.put("mime_type", "image/png")
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                var uri: Uri? = null
                try {
                    // The row is inserted first and the PNG is then written into it. If there is
                    // no bitmap, the empty row is deleted again and uri is reset to null.
                    uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (bitmap != null) {
                        val stream = contentResolver.openOutputStream(uri!!)
                        try {
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream!!)
                        } finally {
                            stream!!.close()
                        }
                        // The row id is parsed from the inserted uri and used to fetch and store a
                        // thumbnail for that image.
                        val imageId = ContentUris.parseId(uri)
                        ThumbnailStore.storeThumbnail(
                            contentResolver,
                            MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, 1, null),
                            imageId
                        )
                    } else {
                        contentResolver.delete(uri!!, null, null)
                        uri = null
                    }
                } catch (e: Exception) {
                    // Any failure after insertion deletes the partial row, so a failed save leaves
                    // no entry, and savedUri ends up null.
                    if (uri != null) {
                        contentResolver.delete(uri, null, null)
                    }
                    uri = null
                }
                var savedUri: String? = null
                if (uri != null) {
                    savedUri = uri.toString()
                }
                activity.savedUri = savedUri
                // The broadcast is sent even when saving failed, with a null MEDIA_URI extra in
                // that case, so receivers must handle a missing uri.
                val intent = Intent("photoWasSaved")
                intent.putExtra("MEDIA_URI", activity.savedUri)
                Log.e(" MainActivitythisuri", "" + activity.savedUri)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            23 -> {
                val product = target as SubscriptionProduct
                val activity = arg as PremiumActivity
                val productId: String = product.productId
                val offers = product.offers
                // Each of the three subscription ids fills its own price view with the formatted
                // price of the first phase of the first offer; other ids change nothing. offers!!
                // and the index 0 lookups throw if a product has no offers or phases.
                when (productId) {
                    "bodyeditor_monthly_subscription" -> {
                        val priceView = activity.getBinding().monthlyPrice
                        priceView.setText(((offers!![0] as SubscriptionOffer).phases.items[0] as PriceInfo).formattedPrice)
                    }
                    "bodyeditor_weekly_subscriptionplan" -> {
                        val priceView = activity.getBinding().weeklyPrice
                        priceView.setText(((offers!![0] as SubscriptionOffer).phases.items[0] as PriceInfo).formattedPrice)
                    }
                    "bodyeditor_yearly_subscription_plan" -> {
                        val priceView = activity.getBinding().yearlyPrice
                        priceView.setText(((offers!![0] as SubscriptionOffer).phases.items[0] as PriceInfo).formattedPrice)
                    }
                }
            }
            24 -> {
                val activity = target as TattooTextActivity
                val progressHelper = arg as ProgressHelper
                // Unlike the editor branch, the helper arrives directly rather than through Lazy.
                // It is dismissed before the ad manager shows the rewarded ad.
                progressHelper.dismiss()
                ads.RewardedAds.manager().showLoading = true
                ads.RewardedAds.manager().showAd(activity, TattooCallback(activity, 1))
            }
            25 -> {
                // Captures the tattoo layout into the shared bitmap, falling back to drawing it.
                val activity = target as TattooTextActivity
                val dialog = arg as ProgressDialog
                try {
                    try {
                        try {
                            // The drawing cache is switched on only for the copy and switched off
                            // again afterwards.
                            activity.sizePanel.isDrawingCacheEnabled = true
                            TattooEditor.bitmapHold = Bitmap.createBitmap(activity.sizePanel.drawingCache)
                            activity.sizePanel.isDrawingCacheEnabled = false
                        } catch (e: Error) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Error) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Error) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // TattooEditor.bitmapHold is shared, so a value already set, including one left
                // from an earlier capture, also skips this fallback.
                if (TattooEditor.bitmapHold == null) {
                    try {
                        // The fallback draws the view into a new ARGB_8888 bitmap of the view's
                        // size. A zero width or height makes createBitmap throw, which is caught
                        // and leaves bitmapHold null.
                        TattooEditor.bitmapHold = Bitmap.createBitmap(
                            activity.sizePanel.width,
                            activity.sizePanel.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val view = activity.sizePanel
                        val bitmap = TattooEditor.bitmapHold
                        view.draw(Canvas(bitmap!!))
                    } catch (e: Error) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The dialog is dismissed whether or not either capture worked, since every
                // throwable above is caught.
                dialog.dismiss()
            }
            26 -> {
                // Loads the image albums, with an "All" entry first, and hands them to the callback.
                val context = target as Context?
                val callbackRef = arg as WeakReference<*>
                val albums = ArrayList<Album>()
                // With no context, the callback still receives an empty list, if it is still
                // reachable through the weak reference.
                if (context == null) {
                    if (callbackRef.get() != null) {
                        (callbackRef.get() as AlbumsCallback).onAlbumsLoaded(albums)
                    }
                } else {
                    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val projection = arrayOf("bucket_id", "_data", "bucket_display_name")
                    // Rows come newest first, so the first row seen for each bucket decides its
                    // cover path, and albums appear in order of their newest image.
                    val cursor = context.contentResolver.query(uri, projection, null, null, "datetaken DESC")
                    val seenIds = ArrayList<String?>()
                    if (cursor != null) {
                        // getColumnIndexOrThrow makes a missing bucket_id column fail the whole
                        // load. The other two use getColumnIndex, which returns -1 for a missing
                        // column.
                        val idColumn = cursor.getColumnIndexOrThrow("bucket_id")
                        val nameColumn = cursor.getColumnIndex("bucket_display_name")
                        val dataColumn = cursor.getColumnIndex("_data")
                        while (cursor.moveToNext()) {
                            try {
                                val album = Album()
                                album.bucketId = cursor.getString(idColumn)
                                // seenIds is a list, so contains scans it on every row. Each
                                // bucket is added once, at its first row.
                                if (!seenIds.contains(album.bucketId)) {
                                    album.name = cursor.getString(nameColumn)
                                    album.coverPath = cursor.getString(dataColumn)
                                    // Before the first real album, an "All" entry with bucket id
                                    // "-1" is inserted, reusing that first row's path, the newest
                                    // image overall, as its cover. For rows in buckets A, B, A the
                                    // result is All, A, B.
                                    if (albums.size == 0) {
                                        val coverPath = album.coverPath
                                        val allAlbum = Album()
                                        allAlbum.bucketId = "-1"
                                        allAlbum.name = "All"
                                        allAlbum.coverPath = coverPath
                                        albums.add(allAlbum)
                                    }
                                    albums.add(album)
                                    seenIds.add(album.bucketId)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        cursor.close()
                    }
                    // The callback is held weakly, so if it has been collected, the loaded albums
                    // are dropped.
                    if (callbackRef.get() != null) {
                        (callbackRef.get() as AlbumsCallback).onAlbumsLoaded(albums)
                    }
                }
            }
            27 -> {
                val editor = target as TattooEditor
                val dialog = arg as ProgressDialog
                try {
                    try {
                        Log.e(
                            "decodeAndCropImage",
                            "bitmapUserImage1: " + editor.cropBitmap?.width + " : " + editor.cropBitmap?.height
                        )
                        val sourceImage = editor.mBitmap
                        Log.e(
                            "decodeAndCropImage",
                            "bitmapUserImage: " + sourceImage?.width + " : " + sourceImage?.height
                        )
                        // Copies the source into an immutable RGB_565 bitmap, two bytes per pixel,
                        // replacing cropBitmap; a null source leaves cropBitmap null.
                        editor.cropBitmap = sourceImage?.copy(Bitmap.Config.RGB_565, false)
                        Log.e(
                            "decodeAndCropImage",
                            "bitmapUserImage2: " + sourceImage?.width + " : " + editor.cropBitmap?.height
                        )
                    } catch (e: Error) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Error) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog closes after the copy whatever happened, as all throwables from it
                // are caught.
                dialog.dismiss()
            }
            28 -> {
                val editor = target as TattooEditor
                val selected = arg as ChildViewEntry
                // The container is hidden and the controls are shown for any entry. The sticker
                // steps below run only when the entry's item is an AdjustableSticker; casting the
                // item to View throws if it is not a View.
                editor.rlContainer.visibility = View.GONE
                editor.ivControls.visibility = View.VISIBLE
                val view = selected.item as View
                if (view is AdjustableSticker) {
                    view.bringToFront()
                    view.setBorderTattooVisibility(true)
                    // touchEnabled takes whatever value setLockMode(true) returns.
                    view.touchEnabled = view.setLockMode(true)
                    editor.selectSticker(view, "visible")
                }
            }
            else -> {
                // Builds the warp mesh vertices for the bitmap, then posts the follow-up task.
                val editor = target as WarpEditor
                val handler = arg as Handler
                val bitmap = editor.bitmap
                // With no bitmap, the mesh fields keep their old values, but the follow-up task is
                // still posted.
                if (bitmap != null) {
                    // The longer side gets 100 cells and the shorter side as many cells of about
                    // the same size as fit, at least 1. For a 2000 by 1000 bitmap, cellWidth is
                    // 20.0, meshHeight is 50 and cellHeight is 20.0. For 2000 by 10, 10 / 20.0
                    // truncates to 0 and max raises it to 1.
                    if (bitmap.width > bitmap.height) {
                        editor.meshWidth = 100
                        editor.cellWidth = bitmap.width.toFloat() / editor.meshWidth
                        editor.meshHeight = Math.max(1, (bitmap.height / editor.cellWidth).toInt())
                        editor.cellHeight = bitmap.height.toFloat() / editor.meshHeight
                    } else {
                        editor.meshHeight = 100
                        editor.cellHeight = bitmap.height.toFloat() / editor.meshHeight
                        editor.meshWidth = Math.max(1, (bitmap.width / editor.cellHeight).toInt())
                        editor.cellWidth = bitmap.width.toFloat() / editor.meshWidth
                    }
                    // The touch radius is six cell widths and the maximum radius half the longer
                    // side, so 120 and 1000 in the 2000 by 1000 example.
                    editor.touchRadius = (editor.cellWidth * 6.0f).toInt()
                    editor.maxRadius = Math.max(bitmap.height, bitmap.width) / 2
                    val columns = editor.meshWidth + 1
                    // There is one more vertex than cells on each axis and two floats per vertex,
                    // so the 100 by 50 mesh needs 101 * 51 * 2 = 10,302 floats.
                    val count = (editor.meshHeight + 1) * columns * 2
                    editor.verts = FloatArray(count)
                    var index = 0
                    // Each step writes one vertex, x from its column and y from its row, laid out
                    // row by row. Vertex 102 in a 101-wide row lands at column 1, row 1, giving
                    // (20.0, 20.0).
                    while (index < count) {
                        val vertex = index / 2
                        val verts = editor.verts
                        val rowLength = editor.meshWidth + 1
                        verts[index] = (vertex % rowLength) * editor.cellWidth
                        verts[index + 1] = (vertex / rowLength) * editor.cellHeight
                        index += 2
                    }
                }
                // The follow-up is posted on the handler passed in, so it runs after the mesh is
                // built, on that handler's thread.
                handler.post(FollowUpRunnable(editor, 23))
            }
        }
    }
}
