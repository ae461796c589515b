/*
 * Runs the body photo editor screen. It loads a picture from a path extra or a shared image, shows
 * it in a zoomable view, and offers a horizontal list of tools that open one editor at a time. The
 * picture being edited is mainBitmap. Changes handed back through drawOverlayBitmap,
 * drawOnCurrentBitmap or replaceWithBitmap end in pushHistory, which numbers the step and writes
 * main_<n>.png on a new thread. Undo and redo move mStep over those files, and onFrameReady swaps
 * in the loaded frame. An open tool becomes currentEditor and receives back presses and activity
 * results; toolOpen and isApplying decide what back does, while banner and interstitial ads run
 * alongside.
 */
package body.editor.bodyshape.perfectbody.activities

import app.callbacks.EditorToolClickListener
import app.adapters.IconListAdapter
import app.remoteconfig.RemoteConfigDefaults
import ads.AdManager
import ads.LoadingDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import runners.DispatchingRunnable
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.RewardedAds
import tasks.EditorImageTask
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.utils.CustomApp
import body.editor.bodyshape.perfectbody.utils.ScaleImage
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ui2.ActivityResultHandler
import app.ui2.AdLoadListener
import app.ui2.EditorBackDialogListener
import app.ui2.EditorRunnable
import app.ui2.ImageLoadThread
import app.ui2.LocalizedActivity
import common.ToolCallback
import app.editor.brush.BrushMaskEditor
import app.editor.brush.ImageEditor
import app.editor.brush.MeshWarpTool
import effects.RefineEditor
import app.editor.brush.SchemaHelper
import app.editor.brush.UndoableBitmapEditor
import receivers.SaveBitmapReceiver
import app.utils.AppUtils
import history.HistoryNavigator
import app.editor.brush.CompareTouchListener
import purchase.PurchaseState
import tools.StrokeListener
import tools.ToolItem

class EditorActivity : LocalizedActivity(), View.OnClickListener, View.OnTouchListener,
    StrokeListener {
    /**
     * Compare control. The activity's own onTouch handles it until the waist or hips setup
     * replaces its touch listener with one bound to that tool.
     */
    @JvmField var compareLayout: LinearLayout? = null
    @JvmField var saveLayout: LinearLayout? = null
    /**
     * A mutable copy of mainBitmap, taken in pushHistory and whenever onFrameReady accepts a
     * frame. Undoing back to step 0 sets it to null.
     */
    @JvmField var resultBitmap: Bitmap? = null
    @JvmField var mainactivity: EditorActivity? = null
    /**
     * onResume reads this once and clears it; while true, the next resume may show a short loading
     * dialog.
     */
    var loadingData = false
    /**
     * Content uri of the last image received through ACTION_SEND. mPath holds the cache copy that
     * is actually read.
     */
    var mOriginalUri: Uri? = null
    /**
     * Assigned in onCreate. onDestroy checks isInitialized before reading it, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var bannerFrame: FrameLayout
    var backLabel: TextView? = null
    var undoLabel: TextView? = null
    var redoLabel: TextView? = null
    var doneLabel: TextView? = null
    /**
     * True while a tool has hidden the back and save buttons. onBackPressed uses it to choose
     * between the exit dialog and closing the tool.
     */
    var toolOpen = false
    /**
     * Set by startApplying and cleared by showDefaultView. While true, back only tells the editor
     * that loading stopped and leaves the tool open.
     */
    @JvmField var isApplying = false
    @JvmField var toolRecycler: RecyclerView? = null
    /**
     * The open tool's editor. It receives RESULT_OK activity results and the onLoadingChanged
     * calls from pushHistory and onBackPressed. Opening another tool replaces it.
     */
    @JvmField var currentEditor: ActivityResultHandler? = null
    @JvmField var toolAdapter: IconListAdapter? = null
    /**
     * The picture being edited. Code here keeps it mutable, either as a mutable frame or as an
     * ARGB_8888 copy, because drawOnCurrentBitmap draws into it through a Canvas and a Canvas
     * needs a mutable bitmap.
     */
    @JvmField var mainBitmap: Bitmap? = null
    /**
     * The unedited picture. The compare button shows it while pressed, and undoing from step 1
     * copies it back into mainBitmap.
     */
    @JvmField var originalBitmap: Bitmap? = null
    /**
     * History numbering. mId is the step shown and mIdLast the highest step saved as main_<n>.png;
     * mStep (below) is the step undo or redo last asked for. Step 0 is originalBitmap and has no
     * file.
     */
    var mId = 0
    var mIdLast = 0
    var mStep = 0
    @JvmField var mPath: String? = null
    /**
     * The view showing the picture. After undo, an accepted frame and in startApplying, its matrix
     * is reset.
     */
    @JvmField var mScaleImage: ScaleImage? = null
    var mType: String? = null
    @JvmField var handler: Handler? = null
    @JvmField var progressFrame: FrameLayout? = null
    @JvmField var topPanel: RelativeLayout? = null
    var compareIcon: ImageView? = null
    var compareText: TextView? = null
    var canvas: Canvas? = null
    var bottomToolbar: LinearLayout? = null
    @JvmField var backLayout: LinearLayout? = null
    @JvmField var undoLayout: LinearLayout? = null
    @JvmField var redoLayout: LinearLayout? = null

    /**
     * Backing list for getItems. onCreate appends the tool entries in display order, and the
     * adapter and setItemChecked index into it by position.
     */
    private val toolItems: ArrayList<ToolItem> by lazy { ArrayList() }
    /**
     * Starts true, so clicks and back presses are ignored until onCreate has bound the views. The
     * waist and hips setups also clear it.
     */
    @JvmField var isBusy = true
    val adManager: AdManager by lazy { AdManager(this) }
    @JvmField var selectedIndex = -1
    /**
     * Created on first read. onPause reads it, so the dialog object exists after the first pause
     * even if it was never shown.
     */
    private val loading by lazy { LoadingDialog() }
    /**
     * Registered in onCreate for the local broadcast action startSaveBitmap and unregistered in
     * onDestroy.
     */
    val saveReceiver = SaveBitmapReceiver(this, 6)
    /**
     * Installed as the tool list adapter's listener in onCreate.
     */
    val adapterListener = EditorToolClickListener(this, 21)
    /**
     * Filled from the from extra. A missing extra becomes the text null, because calling toString
     * on a null String? in Kotlin returns that text. fromWaist and fromSkin change the third flag
     * of the waist and skin items.
     */
    @JvmField var fromScreen: String = ""
    @JvmField var typeExtra: String = ""
    /** Uri of the picture saved to the gallery, or null when saving failed. */
    var savedUri: String? = null

    /**
     * Results the same size as mainBitmap are drawn into it in place; any other size replaces the
     * picture. When mainBitmap is null, the first branch is taken whatever the size.
     */
    fun drawOverlayBitmap(bitmap: Bitmap) {
        val current = mainBitmap
        if (current == null || (bitmap.width == current.width && bitmap.height == current.height)) {
            drawOnCurrentBitmap(bitmap)
        } else {
            // The height tool's result is taller than the picture and framed by empty rows:
            // the picture becomes its rows between them.
            replaceWithBitmap(trimEmptyRows(bitmap))
            // replaceWithBitmap showed the trimmed bitmap itself; this switches the view to the
            // mutable copy it stored in mainBitmap.
            mScaleImage?.setImageBitmap(mainBitmap)
        }
    }

    /** The views of this screen are in its layout, so lookups are typed as found (as in Java). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<View>(id) as T

    /**
     * A row is empty when every pixel in it has alpha 0. At least one row always survives, because
     * top stops at height - 1 and bottom stops at top + 1. Example: with 100 rows, of which rows 0
     * to 9 and 90 to 99 are transparent, top becomes 10 and bottom 90, giving an 80-row result. A
     * fully transparent 5-row bitmap keeps only row 4.
     */
    private fun trimEmptyRows(bitmap: Bitmap): Bitmap {
        // One buffer, reused for a single row on each empty call; the stride passed to getPixels
        // is the width.
        val row = IntArray(bitmap.width)
        fun empty(y: Int): Boolean {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            return row.all { Color.alpha(it) == 0 }
        }
        var top = 0
        while (top < bitmap.height - 1 && empty(top)) top++
        var bottom = bitmap.height
        while (bottom > top + 1 && empty(bottom - 1)) bottom--
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.width, bottom - top)
    }

    /** Copies a shared image into the cache, so that it can be read as a file. */
    private fun copySharedImage(uri: Uri): String? {
        // Every call writes the same file name in the cache, so a new share overwrites the
        // previous copy.
        return try {
            val file = java.io.File(cacheDir, "shared.jpg")
            // If openInputStream gives null, the elvis returns null. Any exception thrown while
            // opening or copying also yields null.
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmField
        val defaultPosition: Int = 0

        /**
         * Stores the inverse of selected as the item's locked flag, so selected true unlocks the
         * item. A position outside the list changes no item, but the adapter is still told that
         * position changed.
         */
        @JvmStatic
        fun setItemChecked(activity: EditorActivity, position: Int, selected: Boolean) {
            val validPosition = position in 0 until activity.getItems().size

            if (validPosition) {
                activity.getItems()[position].locked = !selected
            }

            activity.toolAdapter?.let { adapter ->
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns to the main view by clearing toolOpen and isApplying, showing back, save and the
     * bottom toolbar, and hiding the top panel. Only visibility and the two flags change here;
     * listeners and currentEditor stay as the tool left them.
     */
    fun showDefaultView() {
        Log.d("onBackPressed", "visibleDoneAndBackOption false")
        toolOpen = false
        isApplying = false
        backLayout?.visibility = View.VISIBLE
        saveLayout?.visibility = View.VISIBLE
        topPanel?.visibility = View.GONE
        bottomToolbar?.visibility = View.VISIBLE
    }

    /**
     * Opens the waist tool. It builds a MeshWarpTool on mainBitmap and a draggable selection
     * overlay centred on the image view, then hands the shared controls to it: undo, redo, cancel,
     * done, compare and the seek bar. Without mainBitmap or the image view, only the list is
     * hidden, the event logged and the toolbar buttons hidden.
     */
    fun applyWaistEffect() {
        // buttonsLayout is the same view as toolRecycler, so the tool list disappears while the
        // tool is open.
        findViewById<View>(R.id.buttonsLayout).visibility = View.GONE
        val bmp = mainBitmap
        if (bmp != null) {
            val img = mScaleImage
            if (img != null) {
                val waistEditor = MeshWarpTool()
                // Fresh step list for the tool, and a nine-float buffer sized for the values of a
                // 3x3 Matrix.
                waistEditor.steps = ArrayList<Any?>()
                waistEditor.matrixValues = FloatArray(9)
                val seekListener = SchemaHelper(waistEditor, 6)
                waistEditor.originalBitmap = bmp
                waistEditor.activity = this
                waistEditor.imageView = img
                waistEditor.rootLayout = findViewById(R.id.exitButton)
                val cancelButton = findViewById<FrameLayout>(R.id.cancelArea)
                waistEditor.cancelButton = cancelButton
                val doneButton = findViewById<FrameLayout>(R.id.applyArea)
                waistEditor.doneButton = doneButton
                val imageContainer = findViewById<RelativeLayout>(R.id.container)
                waistEditor.containerLayout = imageContainer
                val seekBarLayout = findViewById<LinearLayout>(R.id.linearLLBottom)
                waistEditor.toolPanel = seekBarLayout
                // The slider runs from -50 to 50 and starts at 0, its middle, so the effect can
                // move either way.
                val seekBar = findViewById<StartPointSeekBar>(R.id.seekBar)
                waistEditor.sizeSeekBar = seekBar
                seekBar.setProgress(0.0)
                seekBar.min = -50.0
                seekBar.max = 50.0
                findViewById<ImageView>(R.id.ic_minus).setImageResource(R.drawable.ed_waist_minus)
                findViewById<ImageView>(R.id.ic_plus).setImageResource(R.drawable.ed_waist_plus)
                // Clears isBusy so back presses reach the tool path in onBackPressed while the
                // tool is open.
                isBusy = false

                // overlay with the draggable handles that mark the waist area
                val selectionLayout = ConstraintLayout(this)
                waistEditor.resizeLayout = selectionLayout
                val topHandle = ImageView(this)
                waistEditor.topHandle = topHandle
                // Fixed ids give the handles and bands something the ConstraintLayout rules below
                // can reference; the left and right handle rules point at leftBand.id,
                // rightBand.id and centerBand.id.
                topHandle.id = 2131296415
                topHandle.setImageResource(R.drawable.ed_handle_top)
                val bottomHandle = ImageView(this)
                waistEditor.bottomHandle = bottomHandle
                bottomHandle.id = 2131296402
                bottomHandle.setImageResource(R.drawable.ed_handle_bottom)
                val leftHandle = ImageView(this)
                waistEditor.leftHandle = leftHandle
                leftHandle.id = 2131296409
                leftHandle.setImageResource(R.drawable.ed_handle_left)
                val rightHandle = ImageView(this)
                waistEditor.rightHandle = rightHandle
                rightHandle.id = 2131296412
                rightHandle.setImageResource(R.drawable.ed_handle_right)
                val centerHandle = ImageView(this)
                waistEditor.centerHandle = centerHandle
                centerHandle.id = 2131296405
                centerHandle.setImageResource(R.drawable.ed_handle_move)
                val centerBand = FrameLayout(this)
                centerBand.id = 2131296312
                centerBand.setBackgroundResource(R.drawable.ed_band_middle)
                val leftBand = FrameLayout(this)
                leftBand.id = 2131296395
                leftBand.setBackgroundResource(R.drawable.ed_band_left)
                val rightBand = FrameLayout(this)
                rightBand.id = 2131296396
                rightBand.setBackgroundResource(R.drawable.ed_band_right)
                // The overlay size comes from the handle artwork: its height is 4 top-handle
                // heights and its width 3 left-handle widths. Example: a 40 px top handle gives
                // minHeight 160, and a 50 px left handle gives minWidth 150.
                val intrinsicHeight = topHandle.drawable.intrinsicHeight
                waistEditor.minHeight = intrinsicHeight * 4
                waistEditor.minWidth = leftHandle.drawable.intrinsicWidth * 3

                // The move handle sits at the centre of the overlay, constrained to all four
                // parent edges.
                val centerParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                centerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                centerHandle.layoutParams = centerParams
                // The top handle is centred horizontally on the overlay's top edge, and the bottom
                // handle likewise on the bottom edge.
                val topParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                topParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topHandle.layoutParams = topParams
                val bottomParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bottomParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                bottomParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomHandle.layoutParams = bottomParams
                val leftParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Both horizontal constraints point at leftBand's right edge, so the left handle
                // is centred on that edge and centred vertically on centerBand. The right handle
                // mirrors this on rightBand's left edge.
                leftParams.leftToRight = leftBand.id
                leftParams.rightToRight = leftBand.id
                leftParams.topToTop = centerBand.id
                leftParams.bottomToBottom = centerBand.id
                leftHandle.layoutParams = leftParams
                val rightParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rightParams.leftToLeft = rightBand.id
                rightParams.rightToLeft = rightBand.id
                rightParams.topToTop = centerBand.id
                rightParams.bottomToBottom = centerBand.id
                rightHandle.layoutParams = rightParams
                // MATCH_CONSTRAINT makes centerBand fill the height between its top and bottom
                // margins.
                val centerBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                centerBandParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Margins of half a top-handle height start and end the band at the centre lines
                // of the top and bottom handles. A 40 px handle gives 20 px at each end.
                centerBandParams.topMargin = intrinsicHeight / 2
                centerBandParams.bottomMargin = centerBandParams.topMargin
                centerBand.layoutParams = centerBandParams
                val leftBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                // leftBand has no horizontal constraint, so ConstraintLayout places it at the
                // overlay's left edge; rightBand is pinned to the right edge. Both take
                // centerBand's height.
                leftBandParams.topToTop = centerBand.id
                leftBandParams.bottomToBottom = centerBand.id
                leftBand.layoutParams = leftBandParams
                val rightBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                rightBandParams.topToTop = centerBand.id
                rightBandParams.bottomToBottom = centerBand.id
                rightBandParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightBand.layoutParams = rightBandParams
                // Views added later draw on top. The bands go first, then the handles, with the
                // move handle last and uppermost.
                selectionLayout.addView(leftBand)
                selectionLayout.addView(rightBand)
                selectionLayout.addView(centerBand)
                selectionLayout.addView(topHandle)
                selectionLayout.addView(rightHandle)
                selectionLayout.addView(bottomHandle)
                selectionLayout.addView(leftHandle)
                selectionLayout.addView(centerHandle)
                // The overlay starts at the minimum size taken from the handle artwork.
                val overlayParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                    waistEditor.minWidth,
                    waistEditor.minHeight
                )
                selectionLayout.layoutParams = overlayParams
                // Index 1 places the overlay above the container's first child and below any later
                // children.
                imageContainer.addView(selectionLayout, 1)
                // The image view's current size bounds the overlay, and the translation centres
                // it. Example: a 1080x1500 view and a 150x160 overlay give translationX 465 and
                // translationY 670.
                waistEditor.maxWidth = img.width
                waistEditor.maxHeight = img.height
                selectionLayout.translationX = (waistEditor.maxWidth - overlayParams.width) / 2.0f
                selectionLayout.translationY = (waistEditor.maxHeight - overlayParams.height) / 2.0f
                // The editor receives drags on all five handles.
                topHandle.setOnTouchListener(waistEditor)
                bottomHandle.setOnTouchListener(waistEditor)
                leftHandle.setOnTouchListener(waistEditor)
                rightHandle.setOnTouchListener(waistEditor)
                centerHandle.setOnTouchListener(waistEditor)

                // The tool works on a mutable copy with its own canvas, so mainBitmap stays as it
                // was while the slider moves.
                val workingBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
                waistEditor.currentBitmap = workingBitmap
                if (workingBitmap != null) {
                    waistEditor.maskCanvas = Canvas(workingBitmap)
                }
                // From here the shared undo, redo, cancel, done and compare controls talk to the
                // tool instead of this activity. Save and back lose their click listeners while
                // the tool is open.
                undoLayout!!.setOnClickListener(waistEditor)
                redoLayout!!.setOnClickListener(waistEditor)
                cancelButton.setOnClickListener(waistEditor)
                doneButton.setOnClickListener(waistEditor)
                compareLayout!!.setOnTouchListener(CompareTouchListener(waistEditor, 5))
                findViewById<TextView>(R.id.proStickerToolTV).setText(R.string.editor_waist)
                seekBar.setProgress(0.0)
                seekBar.min = -50.0
                seekBar.max = 50.0
                seekBar.setOnSeekBarChangeListener(seekListener)
                seekBarLayout.visibility = View.VISIBLE
                if (workingBitmap != null) {
                    img.setImageBitmap(workingBitmap)
                }
                // The image view reports scale and move gestures to the tool.
                img.setOnScaleAndMoveInterface(waistEditor)
                saveLayout!!.setOnClickListener(null)
                backLayout!!.setOnClickListener(null)
                topPanel!!.visibility = View.GONE
                findViewById<View>(R.id.saveFaceImage).visibility = View.VISIBLE
                // Set after setup, so back presses and activity results go to this tool from now
                // on.
                currentEditor = waistEditor
            }
        }
        Log.e("TAG", ":Waist ")
        CustomApp.analytics?.let { fb ->
            AppUtils.logEventWithParam(fb, "waist")
        }
        // Sets toolOpen, so back now takes the tool path in onBackPressed.
        hideToolbarButtons()
    }

    /**
     * A frame comes with two step numbers, id and idLast. It is accepted only when idLast lies
     * beyond mId in the direction from id to idLast; otherwise it is dropped. Example: mId 3, id
     * 3, idLast 2 passes the second test (2 < 3 and 2 < 3), so the frame is shown and mId becomes
     * 2. A second frame with idLast 2 finds 2 < 2 false and is ignored.
     */
    override fun onFrameReady(bitmap: Bitmap, id: Int, idLast: Int) {
        if ((idLast > id && mId < idLast)
            || (idLast < id && idLast < mId)
        ) {
            // The old picture is recycled before it is replaced, so no other code may still use
            // the previous mainBitmap.
            mainBitmap?.recycle()

            // Mutable frames are kept as they are. Immutable ones are copied into a mutable bitmap
            // and then recycled, which keeps mainBitmap drawable through a Canvas.
            if (bitmap.isMutable) {
                mainBitmap = bitmap
            } else {
                mainBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                bitmap.recycle()
            }

            mScaleImage?.setImageBitmap(mainBitmap)
            resultBitmap = mainBitmap?.copy(Bitmap.Config.ARGB_8888, true)
            // mId and mStep both move to the shown step, so the next pushHistory numbers from
            // here.
            mId = idLast
            mStep = idLast
            mScaleImage?.resetMatrix()
        }
    }

    /**
     * Records mainBitmap as a new step. The counter moves up, the files of the abandoned redo
     * steps are removed, currentEditor is told loading began, and a copy is written to
     * main_<mId>.png on a new thread. Example: after undoing from 5 to 2 (mId 2, mIdLast 5), a new
     * edit makes mId 3, deletes main_3 to main_5, and sets mIdLast and mStep to 3. The counters
     * move even when mainBitmap is null.
     */
    fun pushHistory() {
        mId += 1
        // a new step discards every redo step after it
        for (step in mId..mIdLast) {
            deleteFile("main_$step.png")
        }
        mIdLast = mId
        mStep = mIdLast
        val current = mainBitmap
        if (current != null) {
            val config = Bitmap.Config.ARGB_8888
            // The thread gets its own copy, so drawing into mainBitmap afterwards does not reach
            // the bitmap being written.
            val bitmap = current.copy(config, true)
            resultBitmap = mainBitmap?.copy(config, true)
            currentEditor?.onLoadingChanged(true)
            val fileName = "main_$mId.png"
            Thread(EditorImageTask(12, this, fileName, bitmap)).start()
        }
    }

    /**
     * Undoes setActionIconPressed once the compare touch ends.
     */
    fun restoreActionIcon() {
        compareIcon?.setImageResource(R.drawable.ed_compare)
        compareText?.setTextColor(ContextCompat.getColor(this, R.color.textColor))
    }

    /**
     * Pressed look for the compare control, set while onTouch shows the original picture.
     */
    fun setActionIconPressed() {
        compareIcon?.setImageResource(R.drawable.ed_compare_pressed)
        compareText?.setTextColor(ContextCompat.getColor(this, R.color.tattoo_selected))
    }

    /**
     * The checks run in order. Request 2222 replaces the picture with the file named by the
     * imagePath extra. Request 326 ends this screen and returns a goToStudio extra. After both,
     * any RESULT_OK is also passed to currentEditor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.e("onActivityResult", "onActivityResult called main")
        if (resultCode == RESULT_OK && requestCode == 2222) {
            val opts = BitmapFactory.Options()
            val imagePath = data?.getStringExtra("imagePath")
            val bitmap: Bitmap = BitmapFactory.decodeFile(imagePath, opts)
            replaceWithBitmap(bitmap)
        }

        if (resultCode == RESULT_OK && requestCode == 326) {
            // The caller receives RESULT_OK with the goToStudio extra holding that same text.
            setResult(RESULT_OK, Intent().putExtra("goToStudio", "goToStudio"))
            finish()
        }
        if (currentEditor != null && resultCode == RESULT_OK) {
            currentEditor?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The order matters. A busy screen ignores back, and the main screen asks before leaving. An
     * open tool first gets onLoadingChanged(false), and the view returns to default only when no
     * result is being applied.
     */
    override fun onBackPressed() {
        if (isBusy) {
            return
        }

        if (!toolOpen) {
            showBackDialogue()
            return
        }

        currentEditor?.onLoadingChanged(false)

        if (isApplying) {
            return
        }

        showDefaultView()
    }

    /**
     * All clicks are ignored while isBusy is set. The cases below cover the back, redo, save and
     * undo controls wired up in onCreate.
     */
    override fun onClick(view: View) {
        if (isBusy) {
            return
        }

        when (view.id) {
            R.id.editorBack -> {
                if (!isBusy) {
                    showBackDialogue()
                }
            }

            // Redo moves one step towards mIdLast and asks HistoryNavigator to load
            // main_<step>.png, passing the old and the new step. Example: mStep 2 and mIdLast 4
            // load main_3.png. mId changes later, in onFrameReady.
            R.id.redoImageView -> {
                val step = mStep
                if (step < mIdLast) {
                    mStep = step + 1
                    HistoryNavigator.loadStep(step, mStep, this, this, "main_$mStep.png")
                }
            }

            // resultBitmap follows the shown step: null until an edit has been recorded and after
            // undoing to the original. The two branches differ only in the mode passed to ToolCallback.
            R.id.editorSave -> {
                if (resultBitmap != null) {
                    adManager.showInterstitialAd(this, "INTERSTITIAL_EDITOR_ACTIVITY", ToolCallback(this, 1))
                } else {
                    adManager.showInterstitialAd(this, "INTERSTITIAL_EDITOR_ACTIVITY", ToolCallback(this, 8))
                }
            }

            // Steps above 1 load the previous file. Step 1 goes back to originalBitmap in memory,
            // because step 0 has no file, and sets mId at once. At step 0 nothing happens. mIdLast
            // is kept, so redo can still return to step 1.
            R.id.undoImageView -> {
                val step = mStep
                if (step > 1) {
                    mStep = step - 1
                    HistoryNavigator.loadStep(step, mStep, this, this, "main_$mStep.png")
                } else if (step == 1) {
                    mStep = 0
                    mId = 0
                    mainBitmap?.recycle()

                    originalBitmap?.let { mainBitmap = it.copy(Bitmap.Config.ARGB_8888, true) }
                    resultBitmap = null

                    mScaleImage?.setImageBitmap(mainBitmap)
                    mScaleImage?.resetMatrix()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)
        fromScreen = intent.getStringExtra("from").toString()
        typeExtra = intent.getStringExtra("type").toString()
        Log.d("MainActivityTAG", "onCreate:  $fromScreen ")
        Log.d("MYTAG", "onCreate:  $typeExtra ")

        // The interstitial shown on save starts loading now, before it is needed.
        adManager.loadInterstitialAd("INTERSTITIAL_EDITOR_ACTIVITY")

        mainactivity = this

        toolRecycler = findViewById(R.id.buttonsLayout)
        bannerFrame = findViewById(R.id.editorBanner)
        backLabel = findViewById(R.id.editorBackLabel)
        undoLabel = findViewById(R.id.editorUndoLabel)
        redoLabel = findViewById(R.id.editorRedoLabel)
        doneLabel = findViewById(R.id.editorDoneLabel)
        val saveLabel = findViewById<TextView>(R.id.editorSaveLabel)
        compareIcon = findViewById(R.id.editorCompareIcon)
        compareText = findViewById(R.id.editorCompareText)
        mScaleImage = findViewById<View>(R.id.editorImage) as ScaleImage
        progressFrame = findViewById<View>(R.id.editorProgress) as FrameLayout
        topPanel = findViewById(R.id.editorTopPanel)
        saveLayout = findViewById(R.id.editorSave)
        backLayout = findViewById(R.id.editorBack)
        val layout = findViewById<LinearLayout>(R.id.editorCompare)
        compareLayout = layout
        layout?.setOnTouchListener(this)
        undoLayout = findViewById(R.id.undoImageView)
        redoLayout = findViewById(R.id.redoImageView)
        // The views are bound, so isBusy is cleared here and the listeners set next.
        progressFrame?.visibility = View.GONE
        isBusy = false
        undoLayout?.setOnClickListener(this)
        redoLayout?.setOnClickListener(this)
        saveLayout?.setOnClickListener(this)
        backLayout?.setOnClickListener(this)

        // The banner shows only when the remote ad unit id does not start with // and the device
        // is online with ads enabled; in every other case the frame is hidden.
        val manager = adManager
        val frame = bannerFrame
        val loadingText: TextView = findViewById(R.id.editorAdLabel)
        val bannerActivity = manager.activity
        val adUnitId = RemoteConfigDefaults.getAdUnitId(bannerActivity, "BANNER_EDITOR")
        Log.d("TAG", "loadCollapsableBanner:   " + "BANNER_EDITOR")
        // an ad unit id starting with "//" switches the banner off
        if (adUnitId.isNotEmpty() && adUnitId.startsWith("//")) {
            frame.visibility = View.GONE
        } else if (AppUtils.isNetworkAvailable(bannerActivity) && PurchaseState.adsEnabled) {
            frame.visibility = View.VISIBLE
            val adView = AdView(this)
            // Inline adaptive size: the full screen width in dp and at most 60 dp high.
            val adSize = AdSize.getInlineAdaptiveBannerAdSize(AdManager.getScreenWidthDp(this), 60)
            adView.setAdSize(adSize)
            adView.adUnitId = adUnitId
            frame.addView(adView)
            val extras = Bundle()
            // The collapsible extra set to bottom asks the AdMob adapter for a collapsible banner
            // anchored at the bottom.
            extras.putString("collapsible", "bottom")
            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView.adListener = AdLoadListener(loadingText, 1)
            adView.loadAd(request)
        } else {
            frame.visibility = View.GONE
        }

        // The order of these items sets the adapter positions used by setItemChecked. The third
        // flag is always false for stretch, retouch and tattoo, and false for waist or skin when
        // the screen was opened from that tool. The other items take AppUtils.isStale with their
        // own preference key.
        getItems().add(ToolItem(getString(R.string.editor_refine), R.drawable.ed_tool_refine, AppUtils.isStale(this, "KEY_REFINE_REWARDED_TIME")))
        getItems().add(ToolItem(getString(R.string.editor_enhance), R.drawable.ed_tool_enhance, AppUtils.isStale(this, "KEY_ENHANCE_REWARDED_TIME")))
        getItems().add(ToolItem(getString(R.string.txt_stretch), R.drawable.ed_tool_height, false))
        if (fromScreen == "fromWaist") {
            getItems().add(ToolItem(getString(R.string.editor_waist), R.drawable.ed_tool_waist, false))
        } else {
            getItems().add(ToolItem(getString(R.string.editor_waist), R.drawable.ed_tool_waist, AppUtils.isStale(this, "KEY_WAIST_REWARDED_TIME")))
        }
        getItems().add(ToolItem(getString(R.string.editor_hips), R.drawable.ed_tool_hips, AppUtils.isStale(this, "KEY_HIPS_REWARDED_TIME")))
        if (fromScreen == "fromSkin") {
            getItems().add(ToolItem(getString(R.string.editor_skin_color), R.drawable.ed_tool_skin, false))
            Log.d("MainActivityTAG", "onCreate:fromSkin ------ $fromScreen")
        } else {
            getItems().add(ToolItem(getString(R.string.editor_skin_color), R.drawable.ed_tool_skin, AppUtils.isStale(this, "KEY_SKIN_COLOR_REWARDED_TIME")))
        }
        getItems().add(ToolItem(getString(R.string.retouch_str), R.drawable.ed_tool_hair, false))
        getItems().add(ToolItem(getString(R.string.tattoo_title), R.drawable.ed_tool_tattoo, false))
        getItems().add(ToolItem(getString(R.string.six_pack_title), R.drawable.ed_tool_sixpack, AppUtils.isStale(this, "KEY_SIX_PACK_REWARDED_TIME")))

        // A horizontal list that is not reversed.
        toolRecycler?.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        val adapter = IconListAdapter(this, getItems())
        toolAdapter = adapter
        adapter.listener = adapterListener
        toolRecycler?.setAdapter(adapter)

        bottomToolbar = findViewById(R.id.editorToolbar)

        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(saveReceiver, IntentFilter("startSaveBitmap"))

        // A main-thread handler, exposed through the public field.
        handler = Handler(Looper.getMainLooper())

        // A fresh start deletes every .jpg and .png in the app's files directory, removing history
        // files left by an earlier run, and then loads the picture. A restart with saved state
        // keeps those files, restores mId and mIdLast, and starts the loader with a different mode
        // argument.
        if (savedInstanceState == null) {
            val files = filesDir.list()
            if (files != null) {
                for (file in files) {
                    if (file.endsWith(".jpg") || file.endsWith(".png")) {
                        deleteFile(file)
                    }
                }
            }
            // Without a path extra, the picture comes from a shared intent instead.
            mPath = intent.getStringExtra("path")
            if (mPath == null) {
                handleSharedIntent(intent)
            } else {
                ImageLoadThread(this, 0).start()
            }
        } else {
            mPath = intent.getStringExtra("path")
            if (mPath == null) {
                handleSharedIntent(intent)
            } else {
                mIdLast = savedInstanceState.getInt("mIdLast")
                mId = savedInstanceState.getInt("mIdCurrent")
                // mStep resumes at the step that was shown.
                mStep = mId
                ImageLoadThread(this, 1).start()
            }
        }

        // A TextView scrolls its marquee ellipsis only while selected, so long labels scroll this
        // way.
        backLabel?.setSelected(true)
        backLabel?.setEllipsize(TextUtils.TruncateAt.MARQUEE)

        undoLabel?.setSelected(true)
        undoLabel?.setEllipsize(TextUtils.TruncateAt.MARQUEE)

        redoLabel?.setSelected(true)
        redoLabel?.setEllipsize(TextUtils.TruncateAt.MARQUEE)

        doneLabel?.setSelected(true)
        doneLabel?.setEllipsize(TextUtils.TruncateAt.MARQUEE)

        compareText?.setSelected(true)
        compareText?.setEllipsize(TextUtils.TruncateAt.MARQUEE)
    }

    /**
     * Destroys any AdView children of the banner frame. isInitialized covers the case where
     * onCreate never reached the assignment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(saveReceiver)
        if (::bannerFrame.isInitialized) {
            for (i in 0 until bannerFrame.childCount) (bannerFrame.getChildAt(i) as? AdView)?.destroy()
        }
        // Clears the app-wide canShowInterStitial flag on appOpenManager, if one exists.
        CustomApp.appOpenManager?.canShowInterStitial = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, which goes the way of onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A share arriving while the activity is alive goes through the same handling.
     * super.onNewIntent does not replace getIntent, so intent extras read later still come from
     * the first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("UrireceivedActionShared", "onNewIntent  here")
        handleSharedIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // This hides only the field's dialog. The one shown in onResume is a separate local
        // instance.
        if (loading.isShowing()) {
            loading.hide()
        }
    }

    /**
     * When loadingData is set, the rewarded manager asks for a loading screen and holds a loaded
     * rewarded or interstitial ad, a loading dialog is shown and passed to a DispatchingRunnable
     * posted 1500 ms later.
     */
    override fun onResume() {
        super.onResume()
        if (loadingData) {
            Log.d("MainActivityTAG", "onResume:")
            loadingData = false
            val rewardedManager = RewardedAds.manager()
            if (rewardedManager.showLoading &&
                (rewardedManager.rewardedAd != null || rewardedManager.interstitialAd != null)
            ) {
                val loadingDialog = lazy { LoadingDialog() }
                loadingDialog.value.show(this, getString(R.string.loading))
                Handler(Looper.getMainLooper()).postDelayed(DispatchingRunnable(21, this, loadingDialog), 1500L)
            }
        }
    }

    /**
     * Only the two counters are saved. The bitmaps are loaded again in onCreate from the path and
     * the history files.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mIdCurrent", mId)
        outState.putInt("mIdLast", mIdLast)
    }

    /**
     * Press-and-hold compare: the original shows while the finger is down and mainBitmap returns
     * on release. ACTION_CANCEL changes nothing. Returning true claims the gesture, which keeps
     * ACTION_UP coming after ACTION_DOWN.
     */
    override fun onTouch(view: View, m: MotionEvent): Boolean {
        when (m.action) {
            MotionEvent.ACTION_CANCEL -> {}

            MotionEvent.ACTION_DOWN -> {
                mScaleImage?.setImageBitmap(originalBitmap)
                setActionIconPressed()
            }

            MotionEvent.ACTION_UP -> {
                mScaleImage?.setImageBitmap(mainBitmap)
                restoreActionIcon()
            }
        }
        return true
    }

    /**
     * The editor is created only when both the picture and the view exist. The analytics event and
     * hideToolbarButtons run either way.
     */
    fun applyEnhance() {
        mainBitmap?.let { bmp ->
            mScaleImage?.let { img ->
                currentEditor = ImageEditor(bmp, this, img)
            }
        }

        CustomApp.analytics?.let { fb ->
            AppUtils.logEventWithParam(fb, "enhance")
        }
        hideToolbarButtons()
    }

    fun getItems(): ArrayList<ToolItem> {
        return toolItems
    }

    /**
     * Hides only back and save. hideAllPanels also hides the tool list, the bottom toolbar and the
     * top panel.
     */
    fun hideToolbarButtons() {
        toolOpen = true
        backLayout?.visibility = View.GONE
        saveLayout?.visibility = View.GONE
    }

    fun hideAllPanels() {
        toolOpen = true
        toolRecycler?.visibility = View.GONE
        backLayout?.visibility = View.GONE
        saveLayout?.visibility = View.GONE
        bottomToolbar?.visibility = View.GONE
        topPanel?.visibility = View.GONE
    }

    /**
     * Both buttons use EditorBackDialogListener, with 0 for save and 1 for exit. Each label goes
     * through Html.fromHtml with a font tag, so its colour comes from the markup rather than the
     * dialog theme.
     */
    fun showBackDialogue() {
        val ads = AlertDialog.Builder(this@EditorActivity, R.style.AlertDialogCustom)
        ads.setTitle(R.string.editor_exit_title)
        ads.setMessage(R.string.editor_exit_message)
        ads.setPositiveButton(
            Html.fromHtml("<font color='#ff000000'>" + getString(R.string.editor_save) + "</font>"),
            EditorBackDialogListener(this, 0)
        )
        ads.setNegativeButton(
            Html.fromHtml(
                "<font color='#ff000000'>" + getString(R.string.editor_exit) + "</font>"
            ), EditorBackDialogListener(this, 1)
        )
        ads.show()
    }

    /**
     * The same setup as applyWaistEffect, with an UndoableBitmapEditor and hips artwork. The
     * differences: the overlay is four left-handle widths wide, the left and right handles sit on
     * the overlay edges rather than on the bands, a horizontal line crosses the middle, and the
     * move handle has a fixed size and no image.
     */
    fun applyHipsEffect() {
        findViewById<View>(R.id.buttonsLayout).visibility = View.GONE
        val bmp = mainBitmap
        if (bmp != null) {
            val img = mScaleImage
            if (img != null) {
                val hipEditor = UndoableBitmapEditor()
                hipEditor.history = ArrayList<Any?>()
                hipEditor.matrixValues = FloatArray(9)
                val seekListener = SchemaHelper(hipEditor, 3)
                hipEditor.originalBitmap = bmp
                hipEditor.activity = this
                hipEditor.scaleImage = img
                hipEditor.hintOverlay = findViewById(R.id.exitButton)
                val cancelButton = findViewById<FrameLayout>(R.id.cancelArea)
                hipEditor.cancelButton = cancelButton
                val doneButton = findViewById<FrameLayout>(R.id.applyArea)
                hipEditor.doneButton = doneButton
                val imageContainer = findViewById<RelativeLayout>(R.id.container)
                hipEditor.workspace = imageContainer
                val seekBarLayout = findViewById<LinearLayout>(R.id.linearLLBottom)
                hipEditor.toolPanel = seekBarLayout
                val seekBar = findViewById<StartPointSeekBar>(R.id.seekBar)
                hipEditor.opacitySeekBar = seekBar
                seekBar.setProgress(0.0)
                seekBar.min = -50.0
                seekBar.max = 50.0
                findViewById<ImageView>(R.id.ic_minus).setImageResource(R.drawable.ed_hips_minus)
                findViewById<ImageView>(R.id.ic_plus).setImageResource(R.drawable.ed_hips_plus)
                isBusy = false

                // overlay with the draggable handles that mark the hips area
                val selectionLayout = ConstraintLayout(this)
                hipEditor.cropBox = selectionLayout
                val topHandle = ImageView(this)
                hipEditor.topHandle = topHandle
                topHandle.id = 2131296405
                topHandle.setImageResource(R.drawable.ed_handle_top)
                val bottomHandle = ImageView(this)
                hipEditor.bottomHandle = bottomHandle
                bottomHandle.id = 2131296391
                bottomHandle.setImageResource(R.drawable.ed_handle_bottom)
                val leftHandle = ImageView(this)
                hipEditor.leftHandle = leftHandle
                leftHandle.id = 2131296398
                leftHandle.setImageResource(R.drawable.ed_hips_left)
                val rightHandle = ImageView(this)
                hipEditor.rightHandle = rightHandle
                rightHandle.id = 2131296401
                rightHandle.setImageResource(R.drawable.ed_hips_right)
                val centerHandle = ImageView(this)
                hipEditor.centerHandle = centerHandle
                centerHandle.id = 2131296394
                val centerBand = FrameLayout(this)
                centerBand.id = 2131296311
                centerBand.setBackgroundResource(R.drawable.ed_band_middle)
                val horizontalLine = FrameLayout(this)
                horizontalLine.setBackgroundResource(R.drawable.ed_hips_line)
                val leftBand = FrameLayout(this)
                leftBand.id = 2131296384
                leftBand.setBackgroundResource(R.drawable.ed_hips_band_left)
                val rightBand = FrameLayout(this)
                rightBand.id = 2131296385
                rightBand.setBackgroundResource(R.drawable.ed_hips_band_right)
                val intrinsicHeight = topHandle.drawable.intrinsicHeight
                hipEditor.minHeight = intrinsicHeight * 4
                // Example: a 40 px top handle and a 30 px left handle give minHeight 160 and
                // minWidth 120.
                hipEditor.minWidth = leftHandle.drawable.intrinsicWidth * 4

                // The move handle size comes from the minimums, with width from minHeight and
                // height from minWidth. With the example above, the width is round(160 / 2.5) = 64
                // and the height round(120 / 2.5) = 48.
                val centerParams = ConstraintLayout.LayoutParams(
                    Math.round(hipEditor.minHeight / 2.5f),
                    Math.round(hipEditor.minWidth / 2.5f)
                )
                centerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                centerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                centerHandle.layoutParams = centerParams
                val topParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                topParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topHandle.layoutParams = topParams
                val bottomParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bottomParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                bottomParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomHandle.layoutParams = bottomParams
                // The left and right handles are centred vertically on the overlay's left and
                // right edges.
                val leftParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                leftParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftHandle.layoutParams = leftParams
                val rightParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rightParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                rightHandle.layoutParams = rightParams
                val centerBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                centerBandParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                centerBandParams.topMargin = intrinsicHeight / 2
                centerBandParams.bottomMargin = centerBandParams.topMargin
                centerBand.layoutParams = centerBandParams
                val leftBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                leftBandParams.topToTop = centerBand.id
                leftBandParams.bottomToBottom = centerBand.id
                leftBand.layoutParams = leftBandParams
                val rightBandParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
                rightBandParams.topToTop = centerBand.id
                rightBandParams.bottomToBottom = centerBand.id
                rightBandParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightBand.layoutParams = rightBandParams
                // The line spans the full overlay width and is centred vertically.
                val lineParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lineParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lineParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lineParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                lineParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalLine.layoutParams = lineParams
                selectionLayout.addView(leftBand)
                selectionLayout.addView(rightBand)
                selectionLayout.addView(centerBand)
                selectionLayout.addView(horizontalLine)
                selectionLayout.addView(topHandle)
                selectionLayout.addView(rightHandle)
                selectionLayout.addView(bottomHandle)
                selectionLayout.addView(leftHandle)
                selectionLayout.addView(centerHandle)
                val overlayParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                    hipEditor.minWidth,
                    hipEditor.minHeight
                )
                selectionLayout.layoutParams = overlayParams
                imageContainer.addView(selectionLayout, 1)
                hipEditor.containerWidth = img.width
                hipEditor.viewportHeight = img.height
                // Centred in the image view exactly as in the waist tool.
                selectionLayout.translationX = (hipEditor.containerWidth - overlayParams.width) / 2.0f
                selectionLayout.translationY = (hipEditor.viewportHeight - overlayParams.height) / 2.0f
                topHandle.setOnTouchListener(hipEditor)
                bottomHandle.setOnTouchListener(hipEditor)
                leftHandle.setOnTouchListener(hipEditor)
                rightHandle.setOnTouchListener(hipEditor)
                centerHandle.setOnTouchListener(hipEditor)

                // A working copy and canvas, as in the waist tool, so mainBitmap is not touched
                // while the slider moves.
                val workingBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
                hipEditor.maskBitmap = workingBitmap
                hipEditor.drawCanvas = Canvas(workingBitmap)
                undoLayout!!.setOnClickListener(hipEditor)
                redoLayout!!.setOnClickListener(hipEditor)
                cancelButton.setOnClickListener(hipEditor)
                doneButton.setOnClickListener(hipEditor)
                compareLayout!!.setOnTouchListener(CompareTouchListener(hipEditor, 3))
                findViewById<TextView>(R.id.proStickerToolTV).setText(R.string.editor_hips)
                seekBar.setProgress(0.0)
                seekBar.min = -50.0
                seekBar.max = 50.0
                seekBar.setOnSeekBarChangeListener(seekListener)
                seekBarLayout.visibility = View.VISIBLE
                img.setImageBitmap(workingBitmap)
                img.setOnScaleAndMoveInterface(hipEditor)
                saveLayout!!.setOnClickListener(null)
                backLayout!!.setOnClickListener(null)
                topPanel!!.visibility = View.GONE
                findViewById<View>(R.id.buttonsLayout).visibility = View.GONE
                findViewById<View>(R.id.saveFaceImage).visibility = View.VISIBLE
                currentEditor = hipEditor
            }
        }
        Log.e("TAG", ":Hips ")
        CustomApp.analytics?.let { fb ->
            AppUtils.logEventWithParam(fb, "hips")
        }
        hideToolbarButtons()
    }

    /**
     * Only ACTION_SEND with an image/ type and an EXTRA_STREAM uri loads an image. mPath then
     * holds a file copy of it in the cache. Other shares and actions only log.
     */
    fun handleSharedIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type
        if (action == null) {
            Log.d("UrireceivedActionShared", "onSharedIntent null")
        } else {
            Log.d("UrireceivedActionShared", "onSharedIntent !null")
            if (Intent.ACTION_SEND == action) {
                if (type == null) {
                    return
                } else if (type.startsWith("text/")) {
                    val textData = intent.getStringExtra(Intent.EXTRA_TEXT)
                } else if (type.startsWith("image/")) {
                    val mImageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    if (mImageUri != null) {
                        // The content uri is kept, but reading goes through the cache copy made
                        // next.
                        mOriginalUri = mImageUri
                        try {
                            mPath = copySharedImage(mImageUri)
                            ImageLoadThread(this, 0).start()
                            Log.e("mOriginalUriExcp", "" + mOriginalUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("mOriginalUriExcp", e.toString())
                        }
                        Log.e("UrireceivedActionShared", mImageUri.toString())
                    }
                }
            } else if (Intent.ACTION_MAIN == action) {
                Log.e("UrireceivedActionShared", "onSharedIntent: nothing shared")
            }
        }
    }

    /**
     * Same pattern as applyEnhance, with a RefineEditor.
     */
    fun applyRefine() {
        mainBitmap?.let { bmp ->
            mScaleImage?.let { img ->
                currentEditor = RefineEditor(bmp, this, img)
            }
        }
        Log.e("TAG", ":Refine ")
        CustomApp.analytics?.let { fb ->
            AppUtils.logEventWithParam(fb, "refine")
        }

        hideToolbarButtons()
    }

    /**
     * Overwrites mainBitmap in place. It clears it, draws the argument at the top-left with no
     * scaling, shows the result, and records a history step. A smaller argument leaves transparent
     * margins on the right and bottom, and a larger one is clipped. With mainBitmap null nothing
     * is drawn, yet pushHistory still advances the counters.
     */
    fun drawOnCurrentBitmap(bitmap: Bitmap?) {
        Log.e("TAG", "current width:" + mainBitmap?.width.toString() + "  ")
        Log.e("TAG", "current heigth:" + mainBitmap?.height.toString() + " ")
        Log.e("TAG", "bitmap width:" + bitmap?.width.toString() + "  ")
        Log.e("TAG", "bitmap heigth:" + bitmap?.height.toString() + " ")

        val bitmapHeight = bitmap?.height
        val bitmapWidth = bitmap?.width

        // The canvas field now draws straight into mainBitmap.
        val newCanvas = mainBitmap?.let { Canvas(it) }
        canvas = newCanvas

        if (mainBitmap != null && newCanvas != null) {
            // CLEAR mode wipes every pixel, alpha included, so transparent parts of the argument
            // stay transparent instead of showing the old picture.
            newCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
        if (bitmap != null) {
            canvas?.drawBitmap(bitmap, 0f, 0f, null)
        }
        mScaleImage?.visibility = View.VISIBLE
        mScaleImage?.setImageBitmap(mainBitmap)

        pushHistory()
    }

    /**
     * Shows the argument and makes mainBitmap a mutable ARGB_8888 copy of it, so the picture may
     * change size. It then records a history step.
     */
    fun replaceWithBitmap(bitmap: Bitmap) {
        mScaleImage?.setImageBitmap(bitmap)
        mScaleImage?.visibility = View.VISIBLE
        val copy = mainBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        mainBitmap = copy
        val newCanvas = copy?.let { Canvas(it) }
        canvas = newCanvas
        newCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        mainBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        pushHistory()
    }

    /**
     * Marks a result as being applied, so back presses keep the tool open. It also resets the
     * view's zoom and posts EditorRunnable to the view's queue, where it runs after work already
     * queued there.
     */
    fun startApplying() {
        isApplying = true
        mScaleImage?.resetMatrix()
        mScaleImage?.post(EditorRunnable(this, 0))
    }

    /**
     * Same pattern as applyEnhance, with a BrushMaskEditor.
     */
    fun applySkinColor() {
        mainBitmap?.let { bmp ->
            mScaleImage?.let { img ->
                currentEditor = BrushMaskEditor(bmp, this, img)
            }
        }
        Log.e("TAG", ":SkinColor ")

        CustomApp.analytics?.let { fb ->
            AppUtils.logEventWithParam(fb, "skin_color")
        }
        hideToolbarButtons()
    }
}
