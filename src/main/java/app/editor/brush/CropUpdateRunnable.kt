package app.editor.brush

import android.graphics.RectF
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import app.tattoo.AdjustableSticker
import app.tattoo.ShaderPreviewView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Runnable that updates a TattooEditor's views on the thread that runs it, with the mode chosen at
 * construction selecting which update is done.
 */
class CropUpdateRunnable(
    val fragment: TattooEditor,
    val mode: Int
) : Runnable {
    override fun run() {
        // Modes 0 and 2 hide the container and show the controls, mode 1 defers the
        // resize until the image view has been laid out, any other mode does the resize.
        when (mode) {
            0 -> {
                fragment.rlContainer.visibility = View.GONE
                fragment.ivControls.visibility = View.VISIBLE
            }
            1 -> {
                // Reposts this class with mode 3 so that the resize branch below runs later from
                // scaleImage's queue; any mode other than 0, 1 or 2 would reach the same branch.
                fragment.scaleImage.post(CropUpdateRunnable(fragment, 3))
            }
            2 -> {
                fragment.rlContainer.visibility = View.GONE
                fragment.ivControls.visibility = View.VISIBLE
            }
            else -> {
                val imageView = fragment.scaleImage
                // If the image view has no drawable, the rect stays empty, so width and height
                // come out as 0.
                val rect = RectF()

                // Bounds of the drawable as it is actually displayed inside the image view
                imageView.drawable?.apply {
                    imageView.imageMatrix.mapRect(rect, RectF(bounds))
                }

                // Each edge is truncated before subtracting, so left 10.7 and right 300.2 give 300
                // - 10 = 290.
                var width = rect.right.toInt() - rect.left.toInt()
                var height = rect.bottom.toInt() - rect.top.toInt()

                // The measured size is kept on the fragment and read back further down for the
                // stickers.
                fragment.bulkCount = width
                fragment.spareCount = height

                // Changing the existing layout params takes effect only after the requestLayout
                // call below.
                fragment.rlMain.layoutParams.height = height
                fragment.rlMain.layoutParams.width = width
                fragment.rlMain.postInvalidate()
                fragment.rlMain.requestLayout()

                Log.e("decodeAndCropImage", "bounds: $width : $height")
                Log.e("decodeAndCropImage", "ivBackground: ${fragment.ivBackground.width} : ${fragment.ivBackground.height}")
                Log.e("decodeAndCropImage", "rlCreatePicture: ${fragment.rlCreatePicture.width} : ${fragment.rlCreatePicture.height}")
                Log.e("decodeAndCropImage", "bitmapUserImage: ${fragment.cropBitmap?.width} : ${fragment.rlCreatePicture.height}")

                // Glide loads cropBitmap into ivBackground asynchronously, so the image may show
                // after this method has returned.
                Glide.with(fragment.activity)
                    .load(fragment.cropBitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(fragment.ivBackground)

                width = fragment.bulkCount
                height = fragment.spareCount

                // Only children that are AdjustableSticker get the new container size; other
                // children are skipped.
                for (i in 0 until fragment.flSticker.childCount) {
                    val sticker = fragment.flSticker.getChildAt(i)
                    if (sticker is AdjustableSticker) {
                        sticker.containerWidth = width.toFloat()
                        sticker.containerHeight = height.toFloat()
                    }
                }

                // The cast throws if rlTouchRemove's params are not RelativeLayout.LayoutParams.
                val params = fragment.rlTouchRemove.layoutParams as RelativeLayout.LayoutParams
                val shaderView = ShaderPreviewView(fragment.activity).apply {
                    layoutParams = params
                }
                // Each run of this branch adds another ShaderPreviewView to rlTouchRemove and
                // makes the fragment point to the newest one.
                fragment.shaderView = shaderView
                fragment.rlTouchRemove.addView(shaderView)
            }
        }
    }
}
