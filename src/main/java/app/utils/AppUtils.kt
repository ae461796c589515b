// DefaultDelay and handleUncaughtCoroutineException are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.utils

import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.opengl.GLES20
import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_TEXTURE_MAG_FILTER
import android.opengl.GLES20.GL_TEXTURE_MIN_FILTER
import android.opengl.GLES20.GL_TEXTURE_WRAP_S
import android.opengl.GLES20.GL_TEXTURE_WRAP_T
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glTexParameterf
import android.opengl.GLUtils
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ui2.LocalizedActivity
import com.google.firebase.analytics.FirebaseAnalytics
import components.Component
import components.ComponentDependency
import extractors.ContextValueExtractor
import factories.ComponentFactory
import icons.IconResolver
import ads.RemoteConfigStore
import body.editor.bodyshape.perfectbody.R
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.RoundingMode
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import notifications.Notification
import notifications.NotificationBuilder
import pushdata.NotificationContent
import pushdata.NotificationData
import registration.ContextComponentFactory
import registration.RegistrationInfo

/**
 * The app's helpers. Java calls them as static methods (`AppUtils.x(receiver, ...)`) and Kotlin
 * as `AppUtils.x(...)`, hence one object with @JvmStatic members.
 */
object AppUtils {

    /**
     * isSpaceChar adds no-break spaces, which isWhitespace excludes.
     */
    @JvmStatic
    fun isWhitespaceOrSpace(it: Char) = Character.isWhitespace(it) || Character.isSpaceChar(it)

    @JvmStatic
    fun launchCamera(base: Activity, rc: Int) {
        // The "imgShot" name is shared with fixImageOrientation; both must stay the same.
        val photoFile = File(base.getExternalFilesDir(null), "imgShot")
        // The authority must match the FileProvider declared in the manifest, or getUriForFile throws.
        val photoURI = FileProvider.getUriForFile(
                base, base.packageName + ".provider", photoFile
        )
        base.startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI), rc
        )
    }

    @JvmStatic
    fun loadShader(type: Int, shaderCode: String): Int {
        val compileStatus = IntArray(1)
        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        return GLES20.glCreateShader(type).also { shader ->

            // add the source code to the shader and compile it
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
            if (compileStatus[0] == GLES20.GL_FALSE) {
                Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader))
                // Because also is inline, this return exits loadShader itself; 0 is never a valid
                // shader name.
                return 0
            }
        }
    }

    @JvmStatic
    fun loadTexture(bitmap: Bitmap, textureId1: Int, recycleBitmap: Boolean): Int {
        var textureId = textureId1
        val textures = IntArray(1)
        if (textureId == -1) {
            // Generate Textures, if more needed, alter these numbers.
            glGenTextures(1, textures, 0)

            // Bind texture
            glBindTexture(GL_TEXTURE_2D, textures[0])

            // Set filtering
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR.toFloat())
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR.toFloat())

            // Set wrapping mode
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE.toFloat())
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE.toFloat())

            // Load the bitmap into the bound texture.
            GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)

        } else {
            // (re)use texture
            glBindTexture(GL_TEXTURE_2D, textureId)
            // The bitmap must fit within the existing texture's dimensions.
            GLUtils.texSubImage2D(GL_TEXTURE_2D, 0, 0, 0, bitmap)
            textures[0] = textureId
        }
        // Recycle the bitmap, since its data has been loaded into OpenGL.
        if (recycleBitmap) {
            // After recycling, the caller must not use the bitmap again.
            bitmap.recycle()
        }
        textureId = textures[0]
        return textureId
    }

    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, eventName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on a new scope bound to no lifecycle, so the call returns before the event is
            // logged.
            analytics.logEvent(eventName, null)
        }
    }

    // Hash map capacity that holds the given number of entries at load factor 0.75
    @JvmStatic
    fun growCapacity(it: Int) = when {
        // Negative values pass through unchanged. Example: 12 entries gives 12 / 0.75 + 1 = 17.
        it < 0 -> it
        it < 3 -> it + 1
        // From 2^30 on, the division would exceed what an Int array size can hold, so Int.MAX_VALUE is
        // returned.
        it < 1 shl 30 -> (it / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun LocalizedActivity.startActivityWithBundle(target: Class<*>) {
        val fillExtras: Bundle.() -> Unit = {}
        val intent = Intent(this, target)
        val extras = Bundle()
        extras.fillExtras()
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Inside, acc + element resolves to the member plus, so elements of context replace receiver
     * elements with the same key.
     */
    @JvmStatic
    infix operator fun CoroutineContext.plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(
                    this
            ) { acc, element -> acc + element }

    /**
     * Rounds a [Double] value to the nearest integer, ties towards positive infinity.
     * Values beyond the [Int] range become [Int.MAX_VALUE] or [Int.MIN_VALUE].
     *
     * Throws an [IllegalArgumentException] if the receiver is `NaN`.
     */
    @JvmStatic
    fun Double.roundToInt(): Int = when {
        // Math.round(Double) returns a Long; clamping first keeps toInt() from wrapping. Example: 3e9
        // becomes Int.MAX_VALUE.
        isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }

    /**
     * Rounds a [Float] value to the nearest integer, ties towards positive infinity.
     *
     * Throws an [IllegalArgumentException] if the receiver is `NaN`.
     */
    @JvmStatic
    fun Float.roundToInt(): Int {
        if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        // Math.round(Float) already returns an Int clamped to the Int range. Ties go up, so -2.5f
        // gives -2.
        return Math.round(this)
    }

    @JvmStatic
    fun saturatingMultiply(a: Long, b: Long): Long {
        // For each operand, the two leading-zero counts add up to its count of redundant sign bits
        // plus one; the sum measures how much room the product has.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
                java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) +
                java.lang.Long.numberOfLeadingZeros(b.inv())

        // Above 65 the product always fits. For example, 2^20 * 2^20 gives 43 + 0 + 43 + 0 = 86.
        if (leadingZeros > Long.SIZE_BITS + 1) {
            return a * b // the product won't over- or underflow
        }

        // Long.MAX_VALUE plus 1 wraps to Long.MIN_VALUE, which is the saturated result when the signs
        // differ.
        val intMax = Long.MAX_VALUE + (a xor b).ushr(Long.SIZE_BITS - 1) // same sign => 0x7fff...f, else 0x8000...0

        // Below 64 the product always overflows. For example, 2^32 * 2^32 gives 31 + 31 = 62.
        if (leadingZeros < Long.SIZE_BITS) {
            return intMax
        }

        // b == Long.MIN_VALUE times a negative a always overflows.
        if (a < 0 && b == Long.MIN_VALUE) {
            return intMax
        }
        // Inspect magnitudes for possible over- or underflow.
        val p = a * b
        // The a != 0 guard avoids dividing by zero; a zero a returns 0.
        if (a != 0L && p / a != b) {
            return intMax
        }
        return p
    }

    @JvmStatic
    fun showThrottledToast(context: Activity, message: String?) {
        // Cancel any ongoing toast
        toast?.cancel()

        val currentTime = System.currentTimeMillis()
        val debounceInterval = 1000L

        // The timestamp is shared with runThrottled, so a call to either suppresses the other for one
        // second.
        if (currentTime - lastToastTime >= debounceInterval) {
            // Show the toast and update the last toast time
            lastToastTime = currentTime
            toast = Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    @JvmStatic
    fun runThrottled(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val debounceInterval = 1000L

        if (currentTime - lastToastTime >= debounceInterval) {
            // Update the last toast time and execute the action
            lastToastTime = currentTime
            action()
        }
    }


    private var lastToastTime = 0L
    @JvmField
    var toast: Toast? = null
    /**
     * Throws exception if the result is failure.
     */
    @JvmStatic
    @JvmName("throwOnFailure")
    fun Result<*>.throwOnFailure() {
        exceptionOrNull()?.let { throw it }
    }


    @JvmStatic
    fun <K, V> LinkedHashMap<K, V>.firstEntryAsMap(): Map<K, V> {
        // Throws NoSuchElementException when the map is empty.
        val entry = this.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    @JvmStatic
    fun View.describeViewState(): String? {
        return when {
            // Order matters: a detached view is reported before its visibility. null means attached,
            // visible and not fully transparent.
            !isAttachedToWindow -> "notAttached"
            visibility == View.GONE -> "viewGone"
            visibility == View.INVISIBLE -> "viewInvisible"
            visibility != View.VISIBLE -> "viewNotVisible"
            alpha == 0f -> "viewAlphaZero"
            else -> null
        }
    }

    @JvmStatic
    fun <T : Any> T?.checkNotNull(message: String?) {
        if (this == null) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun logEventWithParam(analytics: FirebaseAnalytics, eventName: String) {
        val bundle = Bundle().apply { putString(eventName, eventName) }
        analytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun buildNotification(
            progress: NotificationContent,
            pushType: String,
            it: NotificationData,
            requestCode: Int,
    ): Notification {
        return NotificationBuilder().apply {
            defaultIcon = IconResolver.resolve(pushType, it.reference)
            bgColor = it.bgColor
            ledColor = it.ledColor
            // entries[0] is read only when iconColor() is null, and then entries must be non-empty.
            setIconColor(progress.iconColor() ?: it.resolveEntry(progress.entries[0].id).toString())
            setRequestCode(requestCode)
            applyDefaults()
        }.build()
    }

    /**
     * Only the first character changes; an empty string is returned as is.
     */
    val String.captialize: String
        get() = if (isEmpty() || this[0].isUpperCase()) this else this[0].uppercaseChar() + substring(1)

    @JvmStatic
    fun checkRadix(radix: Int) {
        // 36 = 10 digits plus 26 letters.
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
    }

    /** Shows the update dialog once 24 hours have passed since the time stored for [pushType]; otherwise proceeds directly. */
    @JvmStatic
    fun LocalizedActivity.showUpdateDialogOrProceed(pushType: String, remoteUpdate: () -> Unit, onProceed: (Boolean) -> Unit) {
        if (getHoursSinceLastFetch(pushType) >= 24) {
            val proceedWithUpdate = {
                remoteUpdate()
                onProceed(true)
            }
            Dialog(this@showUpdateDialogOrProceed, R.style.MaterialAppTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back and outside taps do not dismiss, so the user must press one of the three
                // buttons.
                setCancelable(false)
                setContentView(R.layout.update_dialog)
                findViewById<TextView>(R.id.ok_update)!!.setOnClickListener {
                    dismiss()
                    proceedWithUpdate()
                }
                findViewById<TextView>(R.id.cancel_update)!!.setOnClickListener {
                    dismiss()
                    this@showUpdateDialogOrProceed.finish()
                }
                // Closing runs neither callback.
                findViewById<ImageView>(R.id.show_update_dialog_close)!!
                        .setOnClickListener { dismiss() }

                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                show()
            }
        } else {
            // Still within the 24-hour time frame, proceed without the dialog.
            onProceed(true)
            remoteUpdate()
        }
    }


    @JvmStatic
    fun setThrottledClickListener(view: View, debounceInterval: Long, action: () -> Unit) {
        var lastClickTime = 0L
        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is captured per listener, so each view throttles on its own. The first
            // click always runs.
            if (currentTime - lastClickTime >= debounceInterval) {
                lastClickTime = currentTime
                action()
            }
        }
    }

    /** Closes this, adding a failure of close to [cause] as a suppressed exception when [cause] is set. */
    @JvmStatic
    fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
        this == null -> {}
        // With no pending cause, a failure of close propagates to the caller.
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                // The original cause stays the primary exception.
                cause.addSuppressed(closeException)
            }
    }

    @JvmStatic
    fun Int.checkToIndex(size: Int) {
        // toIndex equal to size is allowed, as an exclusive end.
        if (this > size) {
            throw IndexOutOfBoundsException("toIndex ($this) is greater than size ($size).")
        }
    }

    @JvmStatic
    fun registerComponent(component: String, library: String): Component<RegistrationInfo?> {
        val registrationInfo = RegistrationInfo(component, library)
        val builder = Component.builder(RegistrationInfo::class.java)
        builder.type = 1
        builder.factory = ComponentFactory(registrationInfo, 0)
        return builder.build()
    }


    /**
     * Creates a new failed [Result] instance with the specified [exception] as an exceptional value.
     */
    @JvmStatic
    fun <R> createFailure(exception: Throwable): Result<R> {
        return Result.failure(exception)
    }


    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0) return // don't delay
        return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
            if (timeMillis < Long.MAX_VALUE) {
                cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
            }
        }
    }

    /**
     * Uses the dispatcher's own Delay when it implements one, otherwise DefaultDelay.
     */
    val CoroutineContext.delay: Delay get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay


    /**
     * Calculate `a / b`, with the [RoundingMode] `mode`.
     *
     *
     * If `a / b` is an integer, then [RoundingMode.UNNECESSARY],
     * [RoundingMode.DOWN], [RoundingMode.UP], [RoundingMode.FLOOR],
     * [RoundingMode.CEILING], [RoundingMode.HALF_UP], [RoundingMode.HALF_DOWN],
     * and [RoundingMode.HALF_EVEN] will all return the same result.
     *
     * @throws ArithmeticException if `mode == RoundingMode.UNNECESSARY`
     * and `a / b` is not an integer.
     */
    @JvmStatic
    fun divideRounded(a: Long, b: Long, mode: RoundingMode): Long {
        // b == 0 throws ArithmeticException here.
        val div = a / b
        val rem = a - b * div // equal to a % b
        if (rem == 0L) {
            return div
        }
        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just
         * have to deal with the cases where rounding towards 0 is wrong, which depends
         * on the sign of a / b.
         */
        val signum = 1 or ((a xor b) shr (Long.SIZE_BITS - 1)).toInt()
        val increment: Boolean
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                if (rem != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                return div
            }

            RoundingMode.DOWN -> increment = false
            RoundingMode.UP -> increment = true
            RoundingMode.CEILING -> increment = signum > 0
            RoundingMode.FLOOR -> increment = signum < 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem: Long = abs(rem)
                // Example: a = 7, b = 2 gives div 3, rem 1, and 1 - (2 - 1) = 0, so exactly half.
                // HALF_UP gives 4, HALF_DOWN gives 3, and HALF_EVEN gives 4 because 3 is odd.
                val cmpRemToHalfDivisor: Long = absRem - (abs(b) - absRem)
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(b) / 2).
                increment =
                        if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                            if (mode == RoundingMode.HALF_UP) {
                                true
                            } else {
                                mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L
                            }
                        } else {
                            cmpRemToHalfDivisor > 0 // closer to the UP value
                        }
            }

            else -> throw AssertionError()
        }
        // Stepping by signum moves away from zero. For a = -7, b = 2 under FLOOR, div -3 becomes -4.
        return if (increment) div + signum else div
    }

    /**
     * Compares two characters for equality, optionally ignoring difference in case.
     * Two characters are considered equal ignoring case if their uppercase forms are equal,
     * or the lowercase forms of those uppercase forms are equal.
     *
     * @param ignoreCase `true` to ignore character case when comparing characters. By default `false`.
     * @return `true` if the characters are equal, `false` otherwise.
     */
    @JvmStatic
    fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean = false): Boolean {
        if (this == other) return true
        if (!ignoreCase) return false
        val thisUpper = this.uppercaseChar()
        val otherUpper = other.uppercaseChar()
        return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
    }


    @JvmStatic
    fun registerContextComponent(
            component: String,
            id: ContextValueExtractor,
    ): Component<RegistrationInfo?> {
        val builder = Component.builder(RegistrationInfo::class.java)
        builder.type = 1
        builder.add(ComponentDependency.on(Context::class.java))
        builder.factory = ContextComponentFactory(component, id, 0)
        return builder.build()
    }

    /**
     * Returns the greatest common divisor of [a] and [b], that is, the largest number `d` for which
     * `a / d` and `b / d` are both integers, the same as `a % d` and `b % d` both being zero.
     *
     * As a special case, `gcd(0, 0) == 0`.
     */
    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        require(a >= 0) { "a ($a) must be >= 0" }
        require(b >= 0) { "b ($b) must be >= 0" }
        if (a == 0L) return b
        if (b == 0L) return a

        var a = a
        var b = b

        // Strip the factors of two (tz = trailing zeros); the shared ones are added back at the end
        val tza = a.countTrailingZeroBits()
        a = a shr tza
        val tzb = b.countTrailingZeroBits()
        b = b shr tzb

        // Both are odd now: keep the smaller in b and the odd part of the difference in a
        while (a != b) {
            val delta = a - b
            // delta shr 63 is all ones when delta is negative, so this is min(delta, 0). The next two
            // lines set a = |a - b| and b = min(a, b) without branching.
            val minDeltaOrZero = delta and (delta shr 63)
            a = delta - minDeltaOrZero - minDeltaOrZero
            b += minDeltaOrZero
            // The difference of two odd numbers is even; shifting keeps a odd for the next round.
            a = a shr a.countTrailingZeroBits()
        }

        // gcd(12, 18): the odd parts 3 and 9 reduce to 3, and min(2, 1) = 1 shared factor of two gives
        // 6.
        return a shl Math.min(tza, tzb)
    }

    @JvmStatic
    fun LocalizedActivity.fixImageOrientation(): File {
        val photoFile = File(getExternalFilesDir(null), "imgShot")
        // An undecodable file is returned unchanged.
        val bitmap = BitmapFactory.decodeFile(photoFile.path) ?: return photoFile
        try {
            val ei = ExifInterface(photoFile.path)
            val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
            )
            val matrix = Matrix()
            val newBitmap: Bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.preScale(-1f, 1f)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.preScale(1f, -1f)
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                else -> {
                    bitmap
                }
            }
            val stream: OutputStream = BufferedOutputStream(FileOutputStream(photoFile))
            // Even an unrotated image is rewritten, at quality 50. The JPEG written by compress
            // carries no EXIF orientation, so a second run does not rotate again.
            stream.use { newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return photoFile
    }

    /**
     * Falls back to context when applicationContext is null.
     */
    @JvmStatic
    fun getMessagingPrefs(context: Context): SharedPreferences =
            (context.applicationContext ?: context).getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE
            )

    /** Returns the whole hours since the time stored under [pushType] in the remote config preferences. */
    @JvmStatic
    fun Context.getHoursSinceLastFetch(pushType: String): Long {
        RemoteConfigStore.getInstance()
        val lastFetch = getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getLong(pushType, 0L)
        // A missing key reads as 0, giving hours since the epoch, which is always at least 24. Integer
        // division floors, so 23 h 59 min counts as 23.
        return (Date().time - lastFetch) / 1000 / 60 / 60
    }

    /** @return true if the screen diagonal is at least 5.8 inches or the device is a Samsung SM-M115F or SM-A115F */
    @JvmStatic
    fun Context.isTablet(): Boolean {
        val size = Point()
        var result = false
        val yInches: Double
        val xInches: Double
        val manufacturer: String
        var model: String

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(size)
        val metrics = resources.displayMetrics
        val x = size.x
        val y = size.y
        // Real pixel size divided by the physical dpi per axis gives inches.
        yInches = y.toDouble() / metrics.ydpi
        xInches = x.toDouble() / metrics.xdpi
        val diagonal = sqrt(xInches.pow(2.0) + yInches.pow(2.0))
        // diagonal rounded to one decimal place
        val fractionalPart = (diagonal * 10.0).roundToInt() / 10.0

        // Rounding happens before the comparison, so a diagonal of 5.76 counts as 5.8.
        if (fractionalPart >= 5.8) {
            result = true
        }

        manufacturer = Build.MANUFACTURER
        model = Build.MODEL

        // Capitalizes the model, prefixing the capitalized manufacturer unless the model already
        // contains it, ignoring case.
        model = if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
            model.captialize
        } else manufacturer.captialize + " " + model

        Log.d("device", "getScreenSize1: $model")

        return model == "Samsung SM-M115F" || model == "Samsung SM-A115F" || result
    }


    /**
     * Passes [exception] to the [CoroutineExceptionHandler] of [context].
     * If there is none, or it throws, the exception goes to the uncaught coroutine exception handling.
     */
    @JvmStatic
    fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
        try {
            context[CoroutineExceptionHandler]?.let {
                it.handleException(context, exception)
                // This return exits handleUncaughtException, skipping the fallback below.
                return
            }
        } catch (t: Throwable) {
            // A handler that rethrows the same exception passes it on unwrapped; any other throwable
            // is wrapped, with the original attached as suppressed.
            handleUncaughtCoroutineException(context, if (t !== exception) RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    t
            ).apply { addSuppressed(exception) } else exception)
            return
        }
        handleUncaughtCoroutineException(context, exception)
    }

    /** Check whether there is an available network connection */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // get the capabilities of the active network
        val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // now check if the type of network is cellular, wifi or VPN
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic
    fun isRtlLanguage(activity: Activity): Boolean =
            AppStorage.getLanguage(activity).run { this in arrayOf("ar", "fa", "iw", "ur") }

    var uiModeManager: UiModeManager? = null

    /**
     * Uses the same 24-hour threshold as showUpdateDialogOrProceed.
     */
    @JvmStatic
    fun isStale(activity: Activity, pushType: String): Boolean = activity.getHoursSinceLastFetch(pushType) >= 24

    /** Starts [target] from [activity], without extras. */
    @JvmStatic
    fun openActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    /** Logs which screen or source was opened, as an event with a parameter. */
    @JvmStatic
    fun logScreenOpened(analytics: FirebaseAnalytics, screenName: String) = logEventWithParam(analytics, screenName)

    @JvmStatic
    fun logAnalyticsEvent(analytics: FirebaseAnalytics, eventName: String) = logEventWithParam(analytics, eventName)

    /** The photo that [launchCamera] took, turned upright. */
    @JvmStatic
    fun getCameraImageFile(activity: LocalizedActivity): File = activity.fixImageOrientation()

    @JvmStatic
    fun startCamera(activity: Activity, rc: Int) = launchCamera(activity, rc)

    /** Ads are requested only when a network is available. */
    @JvmStatic
    fun canLoadAds(activity: Activity): Boolean = isNetworkAvailable(activity)

    /**
     * A feature unlocked by a rewarded ad within the last 24 hours under [key] opens at once;
     * otherwise the rewarded ad is shown first (see [ads.RateDialogAction]).
     */
    @JvmStatic
    fun showRewardedAd(activity: Activity, key: String, onReward: Function0<*>, onUnlock: Function1<*, *>) {
        if (!isStale(activity, key)) {
            onReward.invoke()
        } else {
            ads.RateDialogAction(activity, key, onUnlock, onReward, 1).invoke()
        }
    }
}
