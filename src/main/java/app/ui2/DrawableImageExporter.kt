/*
 * Copies four bundled drawables, in array order, to the app's external pictures folder as
 * image1.png to image4.png, and skips any name that already exists. Each image is written as a PNG
 * on the calling dispatcher. The media scanner is then given the saved path on the main
 * dispatcher. A failed write is printed and leaves the path null, so the scan is skipped and the
 * loop moves on.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import body.editor.bodyshape.perfectbody.activities.HomeActivity
import body.editor.bodyshape.perfectbody.utils.CustomApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal suspend fun DrawableImageExporter(context: HomeActivity) {
    val drawables = arrayOf(
        body.editor.bodyshape.perfectbody.R.drawable.preview_dummy,
        body.editor.bodyshape.perfectbody.R.drawable.sticker,
        body.editor.bodyshape.perfectbody.R.drawable.image_left,
        body.editor.bodyshape.perfectbody.R.drawable.thumb_demo
    )
    for (count in drawables.indices) {
        // The name uses index plus one, so index 0 becomes image1.png, and reordering the array
        // changes which file gets which image.
        val fileName = "image" + (count + 1) + ".png"
        val externalFilesDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val exportedImage = externalFilesDir?.let { directory -> File(directory, fileName) }
        // A missing pictures folder leaves this null, which falls to the else branch and ends with
        // a null path.
        if (exportedImage != null && exportedImage.exists()) {
            Log.d("MYTAG", "Image $fileName already exists")
        } else {
            // Each drawable must be a BitmapDrawable. This cast sits outside the try below, so a
            // failure here stops the whole loop.
            val bd: BitmapDrawable = ContextCompat.getDrawable(context, drawables[count])
                    as BitmapDrawable
            val bitmap = bd.bitmap

            // Write the bitmap as PNG; the path stays null when it could not be saved
            val picturesDir: File? =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var filePath: String? = null
            if (picturesDir != null) {
                val file = File(picturesDir, fileName)
                var fOut: FileOutputStream? = null
                try {
                    fOut = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                    // The path is set only after compress and flush both return without throwing.
                    filePath = file.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    fOut?.close()
                }
            }

            withContext(Dispatchers.Main) {
                scanFile(
                    filePath
                )
            }
        }
    }
}

/** Hands a written image to the media scanner so galleries list it; a null path is skipped. */
internal fun scanFile(path: String?) {
    val context = CustomApp.instance
    // A null path or a missing app instance skips the scan without any message.
    if (path != null && context != null) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
