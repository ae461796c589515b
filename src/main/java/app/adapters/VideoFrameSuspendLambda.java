/*
 * invoke builds a fresh copy through create with the given continuation and runs its invokeSuspend
 * once. That body does blocking MediaMetadataRetriever work on whichever dispatcher runs it, then
 * launches a BitmapSuspendLambda on Dispatchers.Main with the frame. Each copy carries over only
 * uri and onFrameLoaded.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Coroutine body that reads the first frame of a video and hands it to the callback on the main thread.
public final class VideoFrameSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final Function1 onFrameLoaded;

    public VideoFrameSuspendLambda(Uri uri, Function1 onFrameLoaded, Continuation continuation) {
        // Arity 2: the receiver and the continuation.
        super(2, continuation);
        this.uri = uri;
        this.onFrameLoaded = onFrameLoaded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((VideoFrameSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoFrameSuspendLambda(this.uri, this.onFrameLoaded, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value it is resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The uri's string form is passed with an empty header map.
            retriever.setDataSource(this.uri.toString(), new HashMap<>());
            // Time zero in microseconds; the one-argument form picks the sync frame closest to it
            // and returns null when there is none.
            Bitmap frame = retriever.getFrameAtTime(0L);
            if (frame != null) {
                // onFrameLoaded is called only for a non-null frame; on null or a failure it is
                // never called.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BitmapSuspendLambda(this.onFrameLoaded, frame, null));
            }
        } catch (RuntimeException e) {
            // No frame: the cell keeps its video badge only.
        } finally {
            try {
                // Released in finally so native resources are freed on the failure paths too;
                // errors from release are swallowed so they cannot escape the body.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
