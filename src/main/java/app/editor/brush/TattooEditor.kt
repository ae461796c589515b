/*
 * Runs the tattoo and sticker editing mode on top of EditorActivity: the constructor binds the
 * activity's views, routes their clicks and seek bars to this object, and opens either the
 * six-pack pick flow or the full tattoo toolbar. Stickers are AdjustableSticker children of
 * flSticker; a sticker counts as selected while its border is visible, and most tools act on the
 * first selected child in child order. Other screens feed back through onActivityResult: 908
 * brings text tattoos, 1019 brings picked colours, and 2000 starts a uCrop square crop whose file
 * goes to loadImageFromPath. Whole-tool snapshots are numbered tool_N.png files tracked by
 * savedIndex, currentIndex and lastIndex, written by saveToolState and deleted in cancelOperation.
 * cancelOperation dismantles the mode and hands the undo, redo, back, save and compare listeners
 * back to the activity.
 */
package app.editor.brush

import ads.ToolHost
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.colorpicker2.ColorPickerDialog
import app.draglist.DragListFragment
import app.ui2.ActivityResultHandler
import app.ui2.ClickOption
import app.ui2.DialogDismissListener3
import app.ui2.TattooFolderTask
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.activities.EditorActivity
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity
import body.editor.bodyshape.perfectbody.bodytattoo.core.activities.ImageColorPickerActivity
import app.tattoo.AdjustableSticker
import app.tattoo.ShaderPreviewView
import app.tattoo.StickerCallback
import app.tattoo.TattooEditView
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.AlbumCollectionActivity
import body.editor.bodyshape.perfectbody.utils.CustomApp
import body.editor.bodyshape.perfectbody.utils.ScaleImage
import colorlist.ColorItemDecoration
import app.colors.ColorListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.yalantis.ucrop.UCrop
import body.editor.bodyshape.perfectbody.multiImageSelection.models.ImagesCollectionModel
import gesture.RepeatTouchListener
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt
import app.tattoo.TattooData
import picker.CategoryAdapter
import picker.ItemClickCallback
import player2.SaveBitmapTask
import stroke.StrokeListener
import tools.HistoryNavigator

/**
 * originalBitmap is only read once, for the RGB_565 copy kept as mBitmap. isPickMode picks the
 * six-pack layout in init. scaleImage is the activity's main image view, which cancelOperation
 * shows again with the activity's main bitmap. The same object is the click, seek bar, stroke,
 * sticker and activity-result listener, so every callback below shares the fields declared here.
 */
class TattooEditor(
    private val originalBitmap: Bitmap?,
    @JvmField val activity: EditorActivity,
    val scaleImage: ScaleImage,
    @JvmField val isPickMode: Boolean,
    val sourcePath: String?
) : View.OnClickListener, ToolHost, StrokeListener, SeekBar.OnSeekBarChangeListener, StickerCallback,
    ActivityResultHandler, ItemClickCallback {

    /**
     * Static members that other classes reach without an instance. One is the snapshot bitmap
     * handed to the colour picker; the other is the layout transform helper.
     */
    companion object {
        /**
         * Held in the companion, so one bitmap is shared by every instance. onClick writes it with
         * a snapshot of rlMain before starting request 1019, and the 908 result reads it back.
         * It is null until the first assignment.
         */
        @JvmField var bitmapHold: Bitmap? = null

        /**
         * Puts scale, pivot and translation on a layout in one call. setStickerEditMode uses it to
         * zoom rlMain around a sticker's centre, and it passes 1, 1, 0, 0 to bring the layout
         * back.
         */
        @JvmStatic
        fun applyTransform(
            layout: RelativeLayout,
            scaleX: Float,
            scaleY: Float,
            pivotX: Float,
            pivotY: Float,
            translationX: Float,
            translationY: Float
        ) {
            layout.setScaleX(scaleX)
            layout.setScaleY(scaleY)
            layout.setPivotX(pivotX)
            layout.setPivotY(pivotY)
            layout.setTranslationX(translationX)
            layout.setTranslationY(translationY)
            // The view properties take effect on the next draw, and invalidate asks for that draw.
            layout.invalidate()
        }
    }

    /**
     * Same object as activity, typed as EditorActivity so the activity's own fields (toolRecycler,
     * undoLayout, mainBitmap and so on) can be reached directly.
     */
    private val context: EditorActivity = activity

    /**
     * Text tattoo style. It is sent to TattooTextActivity under "rotation" and read back from the
     * 908 result, so the next text tattoo opens with the last rotation used.
     */
    var currentRotation: Float = 0f
    var shaderView: ShaderPreviewView? = null
    /**
     * Shadow strength for text tattoos. It makes the same round trip through the 908 request as
     * the other text-style fields.
     */
    var shadowProgress: Int = 0
    /**
     * Read when the sheet's Done button is tapped, so it must be assigned before that tap.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var tattooAdapter: CategoryAdapter
    var backgroundAlpha: Int = 0
    @JvmField var previewBitmap: Bitmap? = null
    /**
     * Source image that cropStickerBitmap cuts the sticker's background from. cropStickerBitmap
     * dereferences it with !!, and the eraser branch of onClick catches the resulting exception,
     * so a null value only skips the crop.
     */
    @JvmField var cropBitmap: Bitmap? = null
    /**
     * Copied into each new sticker's TattooData. The file and text-tattoo paths set it to "white"
     * before calling addSticker.
     */
    @JvmField var colorType: String? = null
    var startX: Int = 0
    var startY: Int = 0
    var activePointer: Int = 0
    var isDragging: Boolean = false
    /**
     * When true, the sheet's Done button swaps the drawable of the selected sticker instead of
     * adding a new one. The rlReplace button sets it.
     */
    @JvmField var isReplace: Boolean = false
    /**
     * Set by addSticker. While it is false, the exit path skips the confirmation dialog and tears
     * down at once.
     */
    var hasChanges: Boolean = false
    /**
     * Position in the tool_N.png history that is currently shown. Undo moves it down by one, and
     * redo moves it up by one.
     */
    var currentIndex: Int = 0
    /**
     * Index of the last snapshot written by saveToolState. Undo and redo only move when
     * currentIndex equals it, and cancelOperation sets it to -1.
     */
    var savedIndex: Int = 0
    /**
     * Highest snapshot index on disk. cancelOperation deletes tool_0 through this index, and redo
     * stops when currentIndex reaches it.
     */
    var lastIndex: Int = 0
    /**
     * Elapsed-realtime stamp of the last accepted debounced tap, read and written by
     * isClickAllowed.
     */
    var lastClickTime: Long = 0

    /**
     * True while a snapshot is owed. saveToolState writes one snapshot and clears the flag, so
     * repeated calls do nothing until something sets the flag again. It starts true, so the first
     * undo or filter apply writes tool_1.png (savedIndex goes from 0 to 1).
     */
    var hasPendingState: Boolean = true
    /**
     * Cleared in cancelOperation.
     */
    val undoStack: ArrayList<Any?> = ArrayList()
    /**
     * A packed ARGB int. The text-tattoo result overwrites it with a fallback of 0.
     */
    var backgroundColor: Int = Color.BLACK
    /**
     * Background setting for text tattoos, kept as a string with "0" as the default. It goes out
     * to the 908 request and comes back from its result.
     */
    var backgroundDrawable: String = "0"
    /**
     * Font file name for text tattoos, sent to and read back from TattooTextActivity. The 908
     * result sets it to an empty string when the extra is missing.
     */
    var fontName: String = "defaultfont.ttf"
    /**
     * Passed as the first two arguments to each arrow button's RepeatTouchListener, together with
     * repeatInterval below, so holding an arrow keeps firing.
     */
    val repeatDelay: Int = 200
    val repeatInterval: Int = 25
    /**
     * Six toolbar icons filled in init in this order: move, colour, opacity, transform, eraser,
     * delete. Several methods retint slots 3 and 4 by index, so the order must stay in step with
     * toolLabels.
     */
    @JvmField val toolIcons: Array<ImageView?> = arrayOfNulls<ImageView>(6)
    var shadowColor: Int = Color.WHITE
    /**
     * The colour last applied to, or read from, the selected sticker. It seeds the colour picker
     * activity and ColorPickerDialog.
     */
    var stickerColor: Int = Color.parseColor("#ffffff")
    var tattooAlpha: Int = 255
    /**
     * Colour that updateColor puts on a sticker added from a text tattoo. The 908 result
     * overwrites it, using a different fallback.
     */
    var tattooColor: Int = Color.parseColor("#C6CDE0")
    @JvmField val toolLabels: Array<TextView?> = arrayOfNulls<TextView>(6)

    /**
     * All view fields below are assigned in init from the activity's layout, before any listener
     * that uses them is attached.
     */
    lateinit var rlCreatePicture: RelativeLayout
    lateinit var rlCreatePictureMenu: RelativeLayout
    val ivBackground: ImageView
    lateinit var ibPickColor: ImageButton
    lateinit var ibTextColor: ImageButton
    lateinit var ivImagesBack: ImageView
    lateinit var ivImagesDone: ImageView
    lateinit var btnCancel: ImageButton
    lateinit var constImagesSheet: ConstraintLayout
    lateinit var tvImagesSelected: TextView
    val viewPager2: ViewPager2
    lateinit var tabLayout: TabLayout
    var recyclerViewColor: RecyclerView? = null
    private var colorTouchListener: ColorItemDecoration? = null
    val progressBar: ProgressBar
    @JvmField val constLayout: ConstraintLayout?
    lateinit var mCancelButton: FrameLayout
    lateinit var mDoneButton: FrameLayout
    lateinit var tvSixPack: TextView
    lateinit var ivOpacityAdd: ImageView
    lateinit var ivOpacityMinus: ImageView
    lateinit var ivEraserAdd: ImageView
    lateinit var ivEraserMinus: ImageView
    /**
     * Hosts DragListFragment. The ivControls button slides it in and out over 200 ms.
     */
    lateinit var rlContainer: FrameLayout
    lateinit var rlTouchRemove: RelativeLayout
    lateinit var rlStickerMain: RelativeLayout
    /**
     * The photo layer. Its size places new stickers, ibPickColor snapshots it for the colour
     * picker, and setStickerEditMode zooms it. cancelOperation resizes it to rlCreatePicture.
     */
    lateinit var rlMain: RelativeLayout
    /**
     * Parent of every sticker. Loops over it go in child order, and most stop at the first
     * AdjustableSticker whose border is visible.
     */
    lateinit var flSticker: FrameLayout
    lateinit var rlMyTattoo: RelativeLayout
    lateinit var rlTattoo: RelativeLayout
    lateinit var rlTextTattoo: RelativeLayout
    lateinit var rlSixPacks: RelativeLayout
    lateinit var llFooterMain: LinearLayout
    lateinit var hsvFooterSticker: HorizontalScrollView
    lateinit var llOpacitySticker: LinearLayout
    lateinit var llControlsSticker: LinearLayout
    lateinit var llColorSticker: LinearLayout
    lateinit var rlErase: RelativeLayout
    /**
     * Opacity bar. Its progress goes into the selected sticker's setAlphaProgress.
     */
    lateinit var alphaSeekBar: SeekBar
    /**
     * Hue bar. The value 1 is the reset position used by updateColor, addSticker and btnCancel.
     */
    lateinit var hueSeekbar: SeekBar
    lateinit var rlTransformSticker: RelativeLayout
    lateinit var rlEraser: RelativeLayout
    lateinit var rlDelete: RelativeLayout
    lateinit var rlReplace: RelativeLayout
    lateinit var rlColor: RelativeLayout
    lateinit var rlOpacity: RelativeLayout
    lateinit var rlControls: RelativeLayout
    /**
     * Brush size bar for erasing, with range 0 to 40. onProgressChanged raises any value below 5
     * to 5.
     */
    lateinit var eraseSeekbar: SeekBar
    lateinit var ivControls: ImageView
    lateinit var ivUndo: ImageView
    lateinit var ivRedo: ImageView

    /**
     * Created in init and placed into rlContainer by a fragment transaction.
     */
    val dragListFragment: DragListFragment?

    val mBitmap: Bitmap?
    @JvmField val ALL: Array<String>
    /**
     * Palette adapter over ALL. A selectedPosition of -1 means no swatch is highlighted.
     */
    lateinit var colorListAdapter: ColorListAdapter
    /**
     * True in pick mode or after rlSixPacks is tapped. It makes the sheet's Done button hide the
     * first sticker before adding the chosen one.
     */
    @JvmField var isSixPack: Boolean = false

    /** Pick and replace modes lock the sheet to a single selection (TattooFolderTask). */
    var isLocked: Boolean = false

    /** The sheet page shown first when the sheet opens. */
    var spareIndex: Int = 0

    /** The displayed photo's width and height, which rlMain takes (CropUpdateRunnable). */
    var bulkCount: Int = 0
    var spareCount: Int = 0

    /**
     * Binds views, clears the zipfile directory, copies the photo, sets seek bar defaults,
     * attaches listeners and the drag-list fragment, and starts a background load behind a
     * blocking dialog. Then it fills the palette, wires the arrow buttons and lays out the
     * pick-mode or tattoo-mode toolbar.
     */
    init {
        activity.findViewById<View>(R.id.saveFaceImage).setVisibility(View.VISIBLE)
        rlCreatePicture = activity.findViewById(R.id.rlCreatePicture)
        rlCreatePictureMenu = activity.findViewById(R.id.rlCreatePictureMenu)
        ivBackground = activity.findViewById(R.id.ivBackground)
        ibPickColor = activity.findViewById(R.id.ibPickColor)
        ibTextColor = activity.findViewById(R.id.ibTextColor)
        ivImagesBack = activity.findViewById(R.id.ivImagesBack)
        ivImagesDone = activity.findViewById(R.id.ivImagesDone)
        btnCancel = activity.findViewById(R.id.btnCancel)
        constImagesSheet = activity.findViewById(R.id.constImagesSheet)
        tvImagesSelected = activity.findViewById(R.id.tvImagesSelected)
        viewPager2 = activity.findViewById(R.id.viewPager2)
        tabLayout = activity.findViewById(R.id.tabLayout)
        // recyclerViewColor is nullable, and the later calls on it use ?., so the palette setup is
        // skipped when the view is absent.
        try {
            recyclerViewColor = activity.findViewById<RecyclerView>(R.id.recyclerViewColor)
        } catch (e1: Exception) {
            Log.e("recyclerViewColor", "recyclerViewColor: +" + e1)
        }
        progressBar = activity.findViewById(R.id.progressBar)
        constLayout = activity.findViewById<ConstraintLayout>(R.id.constLayout)
        rlCreatePicture = activity.findViewById(R.id.rlCreatePicture)
        mCancelButton = activity.findViewById(R.id.cancelArea)
        mDoneButton = activity.findViewById(R.id.applyArea)
        val page: RelativeLayout = activity.findViewById(R.id.container)
        tvSixPack = activity.findViewById(R.id.tvSixPack)
        ivOpacityAdd = activity.findViewById(R.id.ivOpacityAdd)
        ivOpacityMinus = activity.findViewById(R.id.ivOpacityMinus)
        ivEraserAdd = activity.findViewById(R.id.ivEraserAdd)
        ivEraserMinus = activity.findViewById(R.id.ivEraserMinus)
        rlContainer = activity.findViewById(R.id.rlContainer)
        rlTouchRemove = activity.findViewById(R.id.rlTouchRemove)
        rlStickerMain = activity.findViewById(R.id.rlStickerMain)
        rlMain = activity.findViewById(R.id.rlMain)
        flSticker = activity.findViewById(R.id.flSticker)
        rlMyTattoo = activity.findViewById(R.id.rlMyTattoo)
        rlTattoo = activity.findViewById(R.id.rlTattoo)
        rlTextTattoo = activity.findViewById(R.id.rlTextTattoo)
        rlSixPacks = activity.findViewById(R.id.rlSixPacks)
        llFooterMain = activity.findViewById(R.id.llFooterMain)
        hsvFooterSticker = activity.findViewById(R.id.hsvFooterSticker)
        llOpacitySticker = activity.findViewById(R.id.llOpacitySticker)
        llControlsSticker = activity.findViewById(R.id.llControlsSticker)
        llColorSticker = activity.findViewById(R.id.llColorSticker)
        rlErase = activity.findViewById(R.id.rlErase)
        alphaSeekBar = activity.findViewById(R.id.alphaSeekBar)
        hueSeekbar = activity.findViewById(R.id.hueSeekbar)
        rlTransformSticker = activity.findViewById(R.id.rlTransformSticker)
        rlEraser = activity.findViewById(R.id.rlEraser)
        rlDelete = activity.findViewById(R.id.rlDelete)
        rlReplace = activity.findViewById(R.id.rlReplace)
        rlColor = activity.findViewById(R.id.rlColor)
        rlOpacity = activity.findViewById(R.id.rlOpacity)
        rlControls = activity.findViewById(R.id.rlControls)
        eraseSeekbar = activity.findViewById(R.id.eraseSeekbar)
        ivControls = activity.findViewById(R.id.ivControls)
        ivUndo = activity.findViewById(R.id.ivUndo)
        ivRedo = activity.findViewById(R.id.ivRedo)
        // Each icon's slot matches the toolLabels slot filled just below. highlightTool matches
        // the view id against these entries.
        toolIcons[0] = activity.findViewById<ImageView>(R.id.ivMove)
        toolIcons[1] = activity.findViewById<ImageView>(R.id.ivColor)
        toolIcons[2] = activity.findViewById<ImageView>(R.id.ivOpacity)
        toolIcons[3] = activity.findViewById<ImageView>(R.id.ivTransform)
        toolIcons[4] = activity.findViewById<ImageView>(R.id.ivEraser)
        toolIcons[5] = activity.findViewById<ImageView>(R.id.ivDelete)
        toolLabels[0] = activity.findViewById<TextView>(R.id.tvMove)
        toolLabels[1] = activity.findViewById<TextView>(R.id.tvColor)
        toolLabels[2] = activity.findViewById<TextView>(R.id.tvOpacity)
        toolLabels[3] = activity.findViewById<TextView>(R.id.tvTransform)
        toolLabels[4] = activity.findViewById<TextView>(R.id.tvEraser)
        toolLabels[5] = activity.findViewById<TextView>(R.id.tvDelete)
        dragListFragment = DragListFragment()
        // The zipfile directory under app files is created if it is missing, and every entry in it
        // is deleted each time the editor is constructed. File.delete only returns false for a
        // non-empty subdirectory, and the loop ignores that result.
        val tattoosDir: File = File(activity.getFilesDir(), "zipfile")
        if (!tattoosDir.exists()) {
            tattoosDir.mkdirs()
        }
        if (tattoosDir.isDirectory()) {
            for (list in tattoosDir.list()!!) {
                File(tattoosDir, list).delete()
            }
        }
        activity.isBusy = false
        Typeface.createFromAsset(activity.getAssets(), "defaultfont.ttf")
        // A mutable RGB_565 copy, or null when no photo was given. saveToolState copies it again
        // to ARGB_8888 for each snapshot, and cancelOperation recycles it.
        this.mBitmap = originalBitmap?.copy(Bitmap.Config.RGB_565, true)
        hueSeekbar.setProgress(1)
        // Brush range 0 to 40, starting at 10.
        eraseSeekbar.setMax(40)
        eraseSeekbar.setProgress(10)
        // The move tool starts highlighted.
        highlightTool(R.id.ivMove)
        ibPickColor.setOnClickListener(this)
        ibTextColor.setOnClickListener(this)
        mCancelButton.setOnClickListener(this)
        mDoneButton.setOnClickListener(this)
        ivEraserAdd.setOnClickListener(this)
        ivEraserMinus.setOnClickListener(this)
        ivOpacityAdd.setOnClickListener(this)
        ivOpacityMinus.setOnClickListener(this)
        rlEraser.setOnClickListener(this)
        rlReplace.setOnClickListener(this)
        rlDelete.setOnClickListener(this)
        rlTransformSticker.setOnClickListener(this)
        rlColor.setOnClickListener(this)
        rlOpacity.setOnClickListener(this)
        rlControls.setOnClickListener(this)
        ivImagesDone.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        ivImagesBack.setOnClickListener(this)
        alphaSeekBar.setOnSeekBarChangeListener(this)
        hueSeekbar.setOnSeekBarChangeListener(this)
        eraseSeekbar.setOnSeekBarChangeListener(this)
        ivControls.setOnClickListener(this)
        ivUndo.setOnClickListener(this)
        ivRedo.setOnClickListener(this)
        rlMyTattoo.setOnClickListener(this)
        rlTattoo.setOnClickListener(this)
        rlTextTattoo.setOnClickListener(this)
        rlSixPacks.setOnClickListener(this)
        rlTouchRemove.setOnClickListener(this)

        // The activity's undo and redo buttons now call this object. cancelOperation points them
        // back at the activity.
        activity.undoLayout?.setOnClickListener(this)
        activity.redoLayout?.setOnClickListener(this)
        dragListFragment?.itemAdapter = ColorPickListener(this)
        // These fields are set before the transaction below is committed. commit only schedules
        // the fragment replacement, so the fragment is not attached yet when init returns.
        if (dragListFragment != null) {
            dragListFragment.container = flSticker
            dragListFragment.slideFrame = rlContainer
            dragListFragment.arrowIcon = ivControls
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.rlContainer, dragListFragment!!, "fragment")
        transaction.commit()
        // rlMain and compareLayout get the same listener class with modes 0 and 1. cancelOperation
        // gives compareLayout back to the activity's own touch handler.
        rlMain.setOnTouchListener(SwitchTouchListener(this, 0))
        rlStickerMain.setOnTouchListener(PassThroughTouchListener(0))
        activity.compareLayout?.setOnTouchListener(SwitchTouchListener(this, 1))
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
        // The dialog cannot be cancelled by the user. It is shown before the worker thread starts,
        // and the thread receives the dialog. Its dismissal is handled by DismissListener in mode
        // 0.
        val progressDialog: ProgressDialog = ProgressDialog(activity)
        progressDialog.setMessage(activity.getResources().getString(R.string.tattoo_please_wait))
        progressDialog.setCancelable(false)
        progressDialog.show()
        Thread(runners.DispatchingRunnable(27, this, progressDialog)).start()
        progressDialog.setOnDismissListener(DismissListener(this, 0))
        // Parses the first 26 entries of HistoryNavigator.colors with Color.parseColor.
        // Construction therefore needs at least 26 entries in a form parseColor accepts; otherwise
        // parseColor or the array index throws.
        val bitmapData = IntArray(26)
        var i2: Int = 0
        while (true) {
            if (i2 >= bitmapData.size) {
                break
            }
            bitmapData[i2] = Color.parseColor(HistoryNavigator.colors[i2])
            i2++
        }
        this.ALL = HistoryNavigator.colors
        this.colorListAdapter = ColorListAdapter(0, activity, this.ALL)
        recyclerViewColor?.setLayoutManager(
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        )
        recyclerViewColor?.setHasFixedSize(true)
        recyclerViewColor?.setAdapter(this.colorListAdapter)
        // Kept in a field so that cancelOperation can remove this exact instance from the palette
        // list.
        colorTouchListener = ColorItemDecoration(activity, ColorPickListener(this))
        recyclerViewColor?.addOnItemTouchListener(colorTouchListener!!)
        // Left, right, up and down are modes 0 to 3 of ArrowClickListener. Each is wrapped so that
        // a held press repeats.
        activity.findViewById<View>(R.id.btnLeft)
            .setOnTouchListener(RepeatTouchListener(repeatDelay, repeatInterval, ArrowClickListener(this, 0)))
        activity.findViewById<View>(R.id.btnRight)
            .setOnTouchListener(RepeatTouchListener(repeatDelay, repeatInterval, ArrowClickListener(this, 1)))
        activity.findViewById<View>(R.id.btnUp)
            .setOnTouchListener(RepeatTouchListener(repeatDelay, repeatInterval, ArrowClickListener(this, 2)))
        activity.findViewById<View>(R.id.btnDown)
            .setOnTouchListener(RepeatTouchListener(repeatDelay, repeatInterval, ArrowClickListener(this, 3)))
        ivControls.setVisibility(View.VISIBLE)
        // Done stays hidden until addSticker makes it visible.
        mDoneButton.setVisibility(View.INVISIBLE)
        rlCreatePicture.setVisibility(View.VISIBLE)
        rlCreatePictureMenu.setVisibility(View.VISIBLE)
        llFooterMain.setVisibility(View.VISIBLE)
        // Pick mode hides the tattoo sources and the colour tool, shows the move controls and
        // six-pack entry, and opens the image sheet straight away. Otherwise the four tattoo
        // sources are shown and the six-pack entry is hidden.
        if (isPickMode) {
            tvImagesSelected.setText(activity.getString(R.string.six_pack_title))
            activity.findViewById<TextView>(R.id.proStickerToolTV).setText(activity.getString(R.string.six_pack_title))
            tabLayout.setVisibility(View.GONE)
            rlColor.setVisibility(View.GONE)
            rlMyTattoo.setVisibility(View.GONE)
            rlTattoo.setVisibility(View.GONE)
            rlTextTattoo.setVisibility(View.GONE)
            rlControls.setVisibility(View.VISIBLE)
            rlSixPacks.setVisibility(View.VISIBLE)
            this.isSixPack = true
            showTattooSheet()
        } else {
            tvImagesSelected.setText(activity.getString(R.string.tattoo_title))
            activity.findViewById<TextView>(R.id.proStickerToolTV).setText(activity.getString(R.string.tattoo_title))
            rlMyTattoo.setVisibility(View.VISIBLE)
            rlTattoo.setVisibility(View.VISIBLE)
            rlColor.setVisibility(View.VISIBLE)
            rlTextTattoo.setVisibility(View.VISIBLE)
            rlSixPacks.setVisibility(View.GONE)
        }
    }

    /**
     * Moves every selected sticker by one pixel. It does not stop at the first match. Any command
     * other than the four recognised strings changes nothing; for example, "incrX" on a sticker at
     * x = 120 puts it at 121.
     */
    fun moveSticker(str: String) {
        for (i in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i)
            if (childAt1 is AdjustableSticker) {
                val adjustableSticker: AdjustableSticker = childAt1
                if (adjustableSticker.getBorderVisibility()) {
                    if ("incrX" == str) {
                        adjustableSticker.setX(adjustableSticker.getX() + 1.0f)
                    }
                    if ("decX" == str) {
                        adjustableSticker.setX(adjustableSticker.getX() - 1.0f)
                    }
                    if ("incrY" == str) {
                        adjustableSticker.setY(adjustableSticker.getY() + 1.0f)
                    }
                    if ("decY" == str) {
                        adjustableSticker.setY(adjustableSticker.getY() - 1.0f)
                    }
                }
            }
        }
    }

    /**
     * Colours only the first selected sticker and records the colour in stickerColor. With no
     * selection nothing changes. The hue bar is reset first because setProgress calls
     * onProgressChanged when the value changes, and that callback rewrites the sticker's colour
     * type and hue. Doing it before setColor keeps the reset from following the new colour.
     */
    fun updateColor(color: Int) {
        Log.e("TAG", "updateColor: $color")
        for (i2 in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i2)
            if (childAt1 is AdjustableSticker) {
                val adjustableSticker: AdjustableSticker = childAt1
                if (adjustableSticker.getBorderVisibility()) {
                    hueSeekbar.setProgress(1)
                    adjustableSticker.setColor(color)
                    adjustableSticker.setColorType("white")
                    adjustableSticker.setStickerColor(color)
                    stickerColor = color
                    return
                }
            }
        }
    }

    /**
     * Any successful result hides the sticker panel first, and request
     * 1019 shows it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            rlStickerMain.setVisibility(View.GONE)
            hsvFooterSticker.setVisibility(View.GONE)
            // The text tattoo's picture arrives through bitmapHold, not through the intent. Each
            // style extra is stored with a default, so the next launch starts from these values. A
            // null intent or null extras throws inside the try and is only logged. The "//" marker
            // makes addSticker apply tattooColor.
            if (requestCode == 908) {
                try {
                    val extras: Bundle = intent?.getExtras()!!
                    val string: String = extras.getString("fontName", "")
                    fontName = string
                    tattooColor = extras.getInt("tattooColor", Color.parseColor("#4149b6"))
                    shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"))
                    shadowProgress = extras.getInt("shadowProgress", 0)
                    tattooAlpha = extras.getInt("tattooAlpha", 255)
                    val string1: String = extras.getString("backgroundDrawable", "0")
                    backgroundDrawable = string1
                    val string2: String = extras.getString("backgroundDrawable", "0")
                    backgroundDrawable = string2
                    backgroundAlpha = extras.getInt("backgroundAlpha", 255)
                    currentRotation = extras.getFloat("rotation", 0f)
                    backgroundColor = extras.getInt("backgroundColor", 0)
                    colorType = "white"
                    addSticker(bitmapHold, "//")
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // visiblePosition is the flSticker index that ibPickColor recorded before it
            // deselected everything. Its border is turned back on, so the check below passes. A
            // pixel value of 0 counts as no colour picked, and the sticker then keeps its colour.
            if (requestCode == 1019) {
                val extras2: Bundle = intent?.getExtras()!!
                val stickyColor: Int = extras2.getInt("pixel")
                extras2.getString("way")
                val i3: Int = extras2.getInt("visiblePosition")
                val childAt1: View? = flSticker.getChildAt(i3)
                if (childAt1 is AdjustableSticker) {
                    (flSticker.getChildAt(i3) as AdjustableSticker).setBorderTattooVisibility(true)
                    if (stickyColor != 0) {
                        val adjustableSticker: AdjustableSticker = childAt1
                        if (adjustableSticker.getBorderVisibility()) {
                            stickerColor = stickyColor
                            adjustableSticker.setColorType("white")
                            adjustableSticker.setColor(stickyColor)
                        }
                    }
                }

                // Shows the sticker panel again, since the top of this method hid it.
                if (rlStickerMain.getVisibility() == View.GONE) {
                    rlStickerMain.setVisibility(View.VISIBLE)
                    hsvFooterSticker.setVisibility(View.VISIBLE)
                }
            }
            // Only the first picked image is used. It goes to a uCrop session writing
            // test_tattoo.jpg in the cache directory at JPEG quality 80. The session starts at a
            // 1:1 ratio with free-style cropping enabled, so the user can change the frame.
            if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
                val parcelableArrayListExtra =
                    intent?.getParcelableArrayListExtra<ImagesCollectionModel>("intent_images")!!

                val uri = Uri.fromFile(File(parcelableArrayListExtra[0].path))

                Log.e("selectedImageUri", "selectedImageUri : $uri")
                if (uri == null) {
                    return
                }
                Log.e("mOriginalUriExcp", "cropImage$uri")
                val e: EditorActivity = this.context
                val fromFile: Uri = Uri.fromFile(File(e.cacheDir, "test_tattoo.jpg"))
                val options = UCrop.Options()
                options.setCompressionQuality(80)
                options.setToolbarColor(ContextCompat.getColor(e, R.color.tattoo_crop_toolbar))
                options.setStatusBarColor(ContextCompat.getColor(e, R.color.tattoo_crop_statusbar))
                options.setToolbarWidgetColor(ContextCompat.getColor(e, R.color.tattoo_crop_widget))
                options.setToolbarTitle(e.getString(R.string.tattoo_crop_title))
                options.setActiveControlsWidgetColor(ContextCompat.getColor(e, R.color.tattoo_crop_widget))
                options.setLogoColor(ContextCompat.getColor(e, R.color.tattoo_crop_widget))
                options.setFreeStyleCropEnabled(true)

                UCrop.of(uri, fromFile)
                    .withOptions(options)
                    .withAspectRatio(1.0f, 1.0f)
                    .start(e)
            }

            // The output is the file URI built above, which File(URI) accepts.
            if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                // The cropped file path goes to loadImageFromPath, which shows a wait dialog while
                // the file is processed on a worker thread.
                val output: Uri? = UCrop.getOutput(intent!!)
                var intent2: String? = null
                if (output != null) {
                    intent2 = output.toString()
                }
                if (intent2 != null) {
                    try {
                        val file = File(URI(intent2))
                        Log.d("getabsoluteonResult", "" + file.getAbsolutePath())

                        loadImageFromPath(file.absolutePath)

                    } catch (e3: URISyntaxException) {
                        e3.printStackTrace()
                    }
                }
                Log.d("getUrionResult", "" + output)
            }
        }
        // Sits outside the RESULT_OK block, because a crop error is reported with
        // UCrop.RESULT_ERROR instead.
        if (resultCode == UCrop.RESULT_ERROR) {
            Log.e("UCrop", "crop error", UCrop.getError(intent!!))
            return
        }
    }

    override fun onBitmapReady(bitmap: Bitmap?, width: Int, height: Int) {
    }

    /**
     * When the activity did not handle back itself, back opens the same exit flow as the cancel
     * button.
     */
    override fun onBackPressedInterface(isHandled: Boolean) {
        Log.e("onBackPressedInterface", "onBackPressedInterface called")
        if (!isHandled) {
            showExitDialog()
        }
    }

    /**
     * A snapshot is written only if hasPendingState is set.
     */
    override fun applyFilter() {
        saveToolState()
    }

    /**
     * Shows the sticker panel, deselects the other stickers, builds a square TattooData centred in
     * rlMain and adds the new sticker on top as the selected one. For example, rlMain 1080×900
     * with a 600 px size dimension gives posX 240 and posY 150. With a 500 px tall rlMain the size
     * drops to 500, giving posX 290 and posY 0. A null bitmap throws at bitmap!!, after the panel
     * changes above have already run.
     */
    fun addSticker(bitmap: Bitmap?, str: String) {
        mDoneButton.setVisibility(View.VISIBLE)
        this.hasChanges = true
        Log.e("addSticker", "addSticker: $str")
        if (rlStickerMain.getVisibility() == View.GONE) {
            llFooterMain.setVisibility(View.GONE)
            rlStickerMain.setVisibility(View.VISIBLE)
            hsvFooterSticker.setVisibility(View.VISIBLE)
        }
        // The hue bar is reset after deselectAllStickers, so onProgressChanged finds no selected
        // sticker and the previously selected one keeps its hue and colour type.
        deselectAllStickers()
        hueSeekbar.setProgress(1)
        val tattooData = TattooData()
        var dimensionPixelSize: Int =
            context.getResources().getDimension(R.dimen.tattoo_sticker_size).toInt()
        if (dimensionPixelSize > this.rlMain.getHeight()) {
            dimensionPixelSize = this.rlMain.getHeight()
        }
        val half: Int = dimensionPixelSize / 2
        tattooData.posX = ((this.rlMain.getWidth() / 2) - half).toFloat()
        tattooData.posY = ((this.rlMain.getHeight() / 2) - half).toFloat()
        val ratio: Float = bitmap!!.getWidth() / 700.0f
        Log.e("dimensionFound", "oldWidth: " + bitmap.getWidth())
        Log.e("dimensionFound", "oldHeight: " + bitmap.getHeight())
        Log.e("dimensionFound", "bitRatio: " + ratio)
        Log.e("dimensionFound", "newBitWidth: " + (ratio * 700.0f).roundToInt())
        Log.e("dimensionFound", "newBitHeight: " + 700.0f.roundToInt())
        // The sticker starts at full alpha, white, unrotated, scale 1 and brush progress 20, with
        // a border inset from tattoo_sticker_margin.
        tattooData.width = dimensionPixelSize
        tattooData.height = dimensionPixelSize
        tattooData.rotation = 0.0f
        tattooData.text = ""
        tattooData.bitmap = bitmap
        tattooData.colorType = this.colorType
        tattooData.type = "STICKER"
        tattooData.alpha = 255
        tattooData.color = Color.WHITE
        tattooData.font = ""
        tattooData.progress = 20
        tattooData.filterName = null
        tattooData.position = "0,0"
        tattooData.scale = 1.0f
        tattooData.borderWidth = context.getResources().getDimension(R.dimen.tattoo_sticker_margin)
        tattooData.maskUri = null
        val adjustableSticker = AdjustableSticker(context)
        adjustableSticker.callback = this
        // The container size is given before restoreTattoo so the sticker is restored against the
        // current rlMain bounds.
        adjustableSticker.containerWidth = this.rlMain.getWidth().toFloat()
        adjustableSticker.containerHeight = this.rlMain.getHeight().toFloat()
        adjustableSticker.restoreTattoo(tattooData, true)
        adjustableSticker.setId(View.generateViewId())
        flSticker.addView(adjustableSticker)
        // A visible border is what the other methods treat as selected. selectSticker then copies
        // the sticker's alpha, colour and brush size onto the bars.
        adjustableSticker.setBorderTattooVisibility(true)
        adjustableSticker.setShaderView(shaderView)
        selectSticker(adjustableSticker, "visible")
        // Only text tattoos ("//") or an empty source get tattooColor. Stickers added from a file
        // path keep the white set in TattooData.
        if (str.length == 0 || str == "//") {
            updateColor(this.tattooColor)
        }
    }

    /**
     * Tears down tattoo mode and returns control to the activity. An edited sticker leaves edit
     * mode before the stickers are removed, because setStickerEditMode reads its position to put
     * rlMain's zoom back. After mBitmap is recycled this instance cannot take snapshots again.
     */
    fun cancelOperation() {
        hideTattooSheet()
        colorTouchListener?.let { recyclerViewColor?.removeOnItemTouchListener(it) }
        colorTouchListener = null
        val recyclerView = context.toolRecycler
        recyclerView?.setVisibility(View.VISIBLE)
        context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.GONE)
        mDoneButton.setVisibility(View.VISIBLE)
        ivControls.setVisibility(View.GONE)
        rlContainer.setVisibility(View.GONE)
        hsvFooterSticker.setVisibility(View.GONE)
        llOpacitySticker.setVisibility(View.GONE)
        llControlsSticker.setVisibility(View.GONE)
        llColorSticker.setVisibility(View.GONE)
        rlErase.setVisibility(View.GONE)
        hideEraseTools()
        // For the sticker in edit mode, it dims the transform and eraser tools and calls
        // setStickerEditMode(false). That resets rlMain to scale 1 with no translation.
        for (i2 in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i2)
            if (childAt1 is AdjustableSticker) {
                val adjustableSticker: AdjustableSticker = childAt1
                if (adjustableSticker.getBorderVisibility() && adjustableSticker.getEditStickerMode()) {
                    val imageView = toolIcons[3]
                    if (imageView != null) {
                        imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
                    }
                    val textView = toolLabels[3]
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                    }
                    val imageView2 = toolIcons[4]
                    if (imageView2 != null) {
                        imageView2.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
                    }
                    val textView2 = toolLabels[4]
                    if (textView2 != null) {
                        textView2.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                    }
                    setStickerEditMode(childAt1, false)
                }
            }
        }
        deselectAllStickers()
        rlStickerMain.setVisibility(View.GONE)
        hsvFooterSticker.setVisibility(View.GONE)
        llFooterMain.setVisibility(View.VISIBLE)
        flSticker.removeAllViews()
        shaderView = null
        // Deletes snapshot files tool_0 up to lastIndex; with lastIndex 3 that is four files. A
        // negative lastIndex deletes nothing.
        val i3 = lastIndex
        if (i3 >= 0) {
            var i = 0
            while (true) {
                context.deleteFile("tool_" + i + ".png")
                if (i == i3) {
                    break
                }
                i++
            }
        }
        savedIndex = -1
        val workingBitmap = mBitmap
        workingBitmap?.recycle()
        undoStack.clear()

        // Hands the undo, redo, back, save and compare controls back to the activity, and later
        // clears this object from cancel and done.
        context.undoLayout?.setOnClickListener(context)
        context.redoLayout?.setOnClickListener(context)
        context.topPanel?.setVisibility(View.VISIBLE)
        context.findViewById<View>(R.id.buttonsLayout).setVisibility(View.VISIBLE)
        scaleImage.setVisibility(View.VISIBLE)
        rlCreatePicture.setVisibility(View.GONE)
        // Gives rlMain the current size of rlCreatePicture. requestLayout makes the new layout
        // params take effect.
        val layoutParams = rlMain.getLayoutParams()
        layoutParams.width = rlCreatePicture.getWidth()
        val layoutParams2 = rlMain.getLayoutParams()
        layoutParams2.height = rlCreatePicture.getHeight()
        rlMain.postInvalidate()
        rlMain.requestLayout()
        scaleImage.setScaleModeEnabled(true)
        rlCreatePictureMenu.setVisibility(View.GONE)
        context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.GONE)
        scaleImage.setImageBitmap(context.mainBitmap)

        mCancelButton.setOnClickListener(null as View.OnClickListener?)
        mDoneButton.setOnClickListener(null as View.OnClickListener?)
        context.backLayout?.setOnClickListener(context)
        context.saveLayout?.setOnClickListener(context)
        context.compareLayout?.setOnTouchListener(context)

        context.showDefaultView()
        Log.e("cancelOperation", "cancelOperation")
    }

    /**
     * Confirms exit only when a sticker was added. The positive button runs DialogActionListener
     * mode 0. Without changes it tears down at once.
     */
    fun showExitDialog() {
        if (this.hasChanges) {
            val context: Context = this.context
            val spannableString = SpannableString(context.getString(R.string.tattoo_exit_yes))
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#27c886")),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val spannableString2 = SpannableString(context.getString(R.string.tattoo_cancel))
            spannableString2.setSpan(
                ForegroundColorSpan(Color.parseColor("#27c886")),
                0,
                spannableString2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
            val localizedMessage: String = context.getString(R.string.tattoo_exit_message)
            builder.setMessage(localizedMessage)
            val create: AlertDialog.Builder = builder.setTitle(context.getString(R.string.tattoo_exit_title))
            create.setCancelable(false)
            create.setPositiveButton(spannableString, DialogActionListener(this, 0))
            create.setNegativeButton(spannableString2, DialogDismissListener3(4))
            create.show()
            return
        }
        cancelOperation()
    }

    /**
     * Cuts the part of cropBitmap lying under the sticker's scaled box and gives it to the sticker
     * at the view's own size. Scaling happens about the centre, so the box's left edge is x -
     * (scaledWidth - width) / 2. For example, width 200, scaleX 1.5 and x 20 give a 300 px box
     * with its left edge at -30. The crop then starts at 0 and is drawn 30 px in, leaving that
     * strip transparent. A box fully outside cropBitmap makes createBitmap throw.
     */
    fun cropStickerBitmap(view: View) {
        val adjustableSticker: AdjustableSticker = view as AdjustableSticker
        val width: Float = view.getWidth().toFloat()
        val scaledWidth: Float = adjustableSticker.getScaleX() * width
        val height: Float = view.getHeight().toFloat()
        val scaledHeight: Float = adjustableSticker.getScaleY() * height
        view.getX()
        view.getWidth()
        val x2: Float = view.getX() - ((scaledWidth - view.getWidth()) / 2.0f)
        val y: Float = view.getY() - ((scaledHeight - view.getHeight()) / 2.0f)
        val bitmap: Bitmap? = cropBitmap
        val valueOf: Float? = if (bitmap != null) bitmap.getWidth().toFloat() else null
        val bitmap2: Bitmap? = cropBitmap
        val valueOf2: Float? = if (bitmap2 != null) bitmap2.getHeight().toFloat() else null
        var top: Float = 0.0f
        var cropWidth: Float
        val x3: Float
        if (x2 < 0.0f) {
            cropWidth = scaledWidth + 0.0f
            x3 = 0.0f
        } else {
            x3 = x2
            cropWidth = scaledWidth
        }
        var height3: Float
        if (y < 0.0f) {
            height3 = scaledHeight + 0.0f
        } else {
            height3 = scaledHeight
            top = y
        }
        // The crop is clamped to the bitmap's right and bottom edges. The min() calls below clamp
        // again against the source's size.
        if (x3 + cropWidth > valueOf!!) {
            cropWidth = valueOf - x3
        }
        if (top + height3 > valueOf2!!) {
            height3 = valueOf2 - top
        }
        val createBitmap: Bitmap = Bitmap.createBitmap(
            scaledWidth.roundToInt(),
            scaledHeight.roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        x3.roundToInt()
        top.roundToInt()
        cropWidth.roundToInt()
        height3.roundToInt()
        val bitmap3: Bitmap? = cropBitmap
        val source: Bitmap = bitmap3!!
        val cropLeft: Int = x3.roundToInt()
        val cropTop: Int = top.roundToInt()
        val createBitmap2: Bitmap = Bitmap.createBitmap(
            source,
            cropLeft,
            cropTop,
            min(cropWidth.roundToInt(), source.getWidth() - cropLeft),
            min(height3.roundToInt(), source.getHeight() - cropTop)
        )
        val canvas = Canvas(createBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setAntiAlias(true)
        // The offsets are zero unless the box was clipped at the left or top edge. In that case
        // the crop is shifted so it stays aligned with the box.
        canvas.drawBitmap(createBitmap2, x3 - x2, top - y, paint)
        adjustableSticker.setCropeUserImageBitmap(
            Bitmap.createScaledBitmap(
                createBitmap,
                view.getWidth(),
                view.getHeight(),
                true
            )
        )
    }

    /**
     * Shows a wait dialog that cannot be cancelled and processes the image file at the given path
     * on a new thread. The dialog's dismissal is handled by DismissListener mode 1.
     */
    fun loadImageFromPath(str: String) {
        val context: EditorActivity = this.context
        val progressDialog: ProgressDialog = ProgressDialog(context)
        progressDialog.setMessage(context.getResources().getString(R.string.tattoo_please_wait))
        progressDialog.setCancelable(false)
        progressDialog.show()
        Thread(tasks.EditorImageTask(14, this, str, progressDialog)).start()
        progressDialog.setOnDismissListener(DismissListener(this, 1))
    }

    /**
     * Hides the first AdjustableSticker in child order, whether it is selected or not. Six-pack
     * mode calls it before adding a replacement.
     */
    fun resetSticker() {
        for (i in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i)
            if (childAt1 is AdjustableSticker) {
                childAt1.hideSticker()
                return
            }
        }
    }

    /**
     * Returns the first sticker that is both selected and in edit mode, or null. Undo, redo, the
     * erase tools and the controls slide all check it first.
     */
    fun getEditingSticker(): View? {
        for (i in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i)
            if (childAt1 is AdjustableSticker) {
                if (childAt1.getBorderVisibility() && childAt1.getEditStickerMode()) {
                    return childAt1
                }
            }
        }
        return null
    }

    /**
     * Entering edit mode zooms rlMain so the sticker's diagonal, minus its anchors and margins,
     * fills the parent's shorter side, and moves the sticker's centre to the parent's centre.
     * Leaving edit mode undoes this. In both cases the other stickers lose their touch listeners,
     * and leaving also relocks any that were unlocked.
     */
    fun setStickerEditMode(view: View, enable: Boolean) {
        val adjustableSticker: AdjustableSticker = view as AdjustableSticker

        adjustableSticker.setMode(enable)
        adjustableSticker.setEnableButtons(enable)
        val x: Float = view.getX() + (view.getWidth() / 2)
        val y: Float = view.getY() + (view.getHeight() / 2)
        val relativeLayout: RelativeLayout = rlMain.getParent() as RelativeLayout
        val minimumWidth: Float =
            min(relativeLayout.getWidth(), relativeLayout.getHeight()).toFloat()
        val width2: Int = view.getWidth()
        val height2: Int = view.getHeight()
        val sqrt: Float = sqrt(((height2 * height2) + (width2 * width2)).toDouble()).toFloat()
        val width3: Float = (relativeLayout.getWidth() / 2) - x
        val width4: Float = width3 - rlMain.getX()
        val height3: Float = (relativeLayout.getHeight() / 2) - y
        val height4: Float = height3 - rlMain.getY()
        if (enable) {
            // Example: parent 1080×1920, a 300×300 sticker (diagonal about 424.3) with scale
            // factor 1, and anchors plus margins totalling 60 px give 1080 / 364.3 ≈ 2.96. A
            // factor below 1 leaves rlMain unzoomed and the sticker's parent scale unchanged.
            val scaledDiagonal: Float = adjustableSticker.getScaleFactor() * sqrt
            val scaledSize: Float = context.getResources().getDimension(R.dimen.tattoo_sticker_margin) * 2.0f
            val scaleFactor: Float = minimumWidth /
                    (scaledDiagonal - (context.getResources().getDimension(R.dimen.tattoo_anchor_radius) * 2.0f + scaledSize))
            if (scaleFactor >= 1.0f) {
                // The pivot is the sticker's centre, so scaling keeps it in place. The translation
                // then moves it by the gap between the parent's centre and the sticker's centre,
                // corrected by rlMain's offset.
                applyTransform(rlMain, scaleFactor, scaleFactor, x, y, width4, height4)
                adjustableSticker.scaleTo(scaleFactor)
                adjustableSticker.setParentScale(scaleFactor)
            }
        } else {
            applyTransform(rlMain, 1.0f, 1.0f, x, y, 0.0f, 0.0f)
            // The stored parent scale is passed back as its reciprocal and then reset to 1. It
            // must be read before setParentScale overwrites it.
            adjustableSticker.scaleTo(1.0f / adjustableSticker.getParentScale())
            adjustableSticker.setParentScale(1.0f)
            shaderView?.setShaderVisiblity(false)
        }
        for (i in 0 until flSticker.getChildCount()) {
            val childAt: View? = flSticker.getChildAt(i)
            if (childAt is AdjustableSticker && childAt !== view) {
                if (!enable) {
                    if (childAt.getLockUnlockStatus() == "UNLOCKED") {
                        childAt.setLockMode(true)
                    }
                }
                childAt.setOnTouchListener(null)
            }
        }
    }

    /**
     * Tries the string as a file path first. BitmapFactory.decodeFile returns null when the file
     * cannot be decoded, and addSticker's bitmap!! then throws. The catch retries with a drawable
     * resource of that name, rasterised to its intrinsic size.
     */
    fun addTattooFromFile(str: String) {
        ivControls.setVisibility(View.VISIBLE)
        colorType = "white"
        try {
            addSticker(BitmapFactory.decodeFile(str), str)
        } catch (e2: Exception) {
            e2.printStackTrace()
            val e: EditorActivity = this.context
            var bitmap2: Bitmap? = null
            val drawable: Drawable? =
                ContextCompat.getDrawable(
                    e,
                    e.getResources().getIdentifier(str, "drawable", e.getPackageName())
                )
            if (drawable != null) {
                val intrinsicWidth: Int = drawable.getIntrinsicWidth()
                val intrinsicHeight: Int = drawable.getIntrinsicHeight()
                // A BitmapDrawable is rescaled only when its bitmap's size differs from the
                // intrinsic size. Any other drawable is drawn into a new ARGB_8888 bitmap, and its
                // original bounds are put back afterwards.
                if (drawable is BitmapDrawable) {
                    val bitmapDrawable: BitmapDrawable = drawable
                    if (bitmapDrawable.getBitmap() == null) {
                        throw IllegalArgumentException("bitmap is null")
                    } else if (intrinsicWidth != bitmapDrawable.getBitmap()
                            .getWidth() || intrinsicHeight != bitmapDrawable.getBitmap()
                            .getHeight()
                    ) {
                        bitmap2 = Bitmap.createScaledBitmap(
                            bitmapDrawable.getBitmap(),
                            intrinsicWidth,
                            intrinsicHeight,
                            true
                        )
                    } else {
                        bitmap2 = bitmapDrawable.getBitmap()
                    }
                } else {
                    val bounds: Rect = drawable.getBounds()
                    val left: Int = bounds.left
                    val top: Int = bounds.top
                    val right: Int = bounds.right
                    val bottom: Int = bounds.bottom
                    bitmap2 =
                        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    drawable.draw(Canvas(bitmap2))
                    drawable.setBounds(left, top, right, bottom)
                }
            }
            addSticker(bitmap2, str)
        }
    }

    /**
     * Closes the sticker panel, shows the main footer and deselects all stickers. It runs when the
     * empty area is tapped while no sticker is in edit mode.
     */
    fun applyErase() {
        if (rlStickerMain.getVisibility() == View.VISIBLE) {
            rlStickerMain.setVisibility(View.GONE)
            hsvFooterSticker.setVisibility(View.GONE)
            llFooterMain.setVisibility(View.VISIBLE)
        }
        Log.d("Erase", "onTouchApply: ")
        deselectAllStickers()
    }

    /**
     * Only acts while a sticker is in edit mode. It hides the erase row, dims the transform and
     * eraser tools, and leaves edit mode, which also unzooms rlMain.
     */
    fun hideEraseTools() {
        val view: View? = getEditingSticker()
        if (view != null) {
            rlErase.setVisibility(View.GONE)
            val imageView = toolIcons[3]
            if (imageView != null) {
                imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
            }
            val imageView2 = toolIcons[4]
            if (imageView2 != null) {
                imageView2.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
            }
            val textView = toolLabels[3]
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
            val textView2 = toolLabels[4]
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
            setStickerEditMode(view, false)
        }
    }

    /**
     * Dispatches on the id of the tapped view. Taps on editorImage, and on any id not listed, do
     * nothing.
     */
    override fun onClick(view: View) {
        val id: Int = view.getId()
        if (id != R.id.editorImage) {
            // The brush bar moves by 5. SeekBar clamps values to its 0–40 range, and
            // onProgressChanged raises anything below 5 to 5, so going from 8 to 3 leaves the bar
            // at 3 with a brush of 5. centerSticker then shows the brush cursor.
            if (id == R.id.ivEraserMinus) {
                eraseSeekbar.setProgress(eraseSeekbar.getProgress() - 5)
                centerSticker()
                return
            } else if (id == R.id.ivEraserAdd) {
                eraseSeekbar.setProgress(eraseSeekbar.getProgress() + 5)
                centerSticker()
                return
            } else if (id == R.id.ivOpacityAdd) {
                alphaSeekBar.setProgress(alphaSeekBar.getProgress() + 30)
                return
            } else if (id == R.id.ivOpacityMinus) {
                alphaSeekBar.setProgress(alphaSeekBar.getProgress() - 30)
                return
            } else if (id == R.id.redoImageView) {
                val i5: Int = currentIndex
                if (i5 == savedIndex && i5 < lastIndex) {
                    if (hasPendingState) {
                        saveToolState()
                        return
                    }
                    currentIndex = i5 + 1
                    HistoryNavigator.navigate(i5, currentIndex, context, this, "tool_" + currentIndex + ".png")
                }
                return
            } else if (id == R.id.undoImageView) {
                context.toolRecycler?.setVisibility(View.VISIBLE)
                saveToolState()
                val i5: Int = currentIndex
                if (i5 == savedIndex && i5 > 0) {
                    currentIndex = i5 - 1
                    HistoryNavigator.navigate(i5, currentIndex, context, this, "tool_" + (currentIndex + 1) + ".png")
                }
                return
            } else if (id == R.id.ivImagesDone) {
                if (!tattooAdapter.selected.isEmpty()) {
                    for (s in tattooAdapter.selected as ArrayList<String>) {
                        Log.e("initUI", "Output : " + s)
                        if (isReplace) {
                            for (i1 in 0 until flSticker.getChildCount()) {
                                val childAt: View? = flSticker.getChildAt(i1)
                                if (childAt is AdjustableSticker) {
                                    if (childAt.getBorderVisibility()) {
                                        childAt.setBgDrawable(s)
                                        childAt.setBorderTattooVisibility(true)
                                        break
                                    }
                                }
                            }
                            continue
                        }
                        if (this.isSixPack) {
                            resetSticker()
                            tvSixPack.setText("Replace six pack abs")
                            addTattooFromFile(s)
                            highlightTool(R.id.ivMove)
                            continue
                        }
                        addTattooFromFile(s)
                    }
                    hideTattooSheet()
                }
                return
            } else if (id == R.id.ivImagesBack) {
                hideTattooSheet()
                return
            } else if (id == R.id.cancelArea) {
                showExitDialog()
                return
            } else if (id == R.id.applyArea) {
                val ab = SpannableString(context.getString(R.string.tattoo_apply_yes))
                ab.setSpan(
                    ForegroundColorSpan(Color.parseColor("#27c886")),
                    0, ab.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val cd = SpannableString(context.getString(R.string.tattoo_cancel))
                cd.setSpan(
                    ForegroundColorSpan(Color.parseColor("#27c886")),
                    0, cd.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setTitle(context.getString(R.string.tattoo_apply_title))
                alertDialog.setMessage(context.getString(R.string.tattoo_apply_message))
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(ab, DialogActionListener(this, 3))
                alertDialog.setNegativeButton(cd, DialogDismissListener3(5))
                alertDialog.show()
                return
            } else if (id == R.id.btnCancel) {
                colorListAdapter.selectedPosition = -1
                colorListAdapter.notifyDataSetChanged()
                for (i in 0 until flSticker.getChildCount()) {
                    val childAt8: View? = flSticker.getChildAt(i)
                    if (childAt8 is AdjustableSticker) {
                        val adjustableSticker4: AdjustableSticker = childAt8
                        if (adjustableSticker4.getBorderVisibility()) {
                            hueSeekbar.setProgress(1)
                            adjustableSticker4.setColorType("white")
                            adjustableSticker4.setHueProgress(1)
                            return
                        }
                    }
                }
                return
            } else if (id == R.id.ivControls) {
                if (getEditingSticker() == null) {
                    deselectAllStickers()
                    if (rlStickerMain.getVisibility() == View.VISIBLE) {
                        llFooterMain.setVisibility(View.VISIBLE)
                        rlStickerMain.setVisibility(View.GONE)
                        hsvFooterSticker.setVisibility(View.GONE)
                    }
                    if (rlContainer.getVisibility() == View.GONE) {
                        ivControls.setVisibility(View.GONE)
                        dragListFragment?.refreshItems()
                        rlContainer.setVisibility(View.VISIBLE)
                        rlContainer.animate()
                            .translationX(rlContainer.getLeft().toFloat())
                            .setDuration(200L)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                        return
                    }
                    rlContainer.setVisibility(View.VISIBLE)
                    rlContainer.animate()
                        .translationX((-rlContainer.getRight()).toFloat())
                        .setDuration(200L)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                    Handler(Looper.getMainLooper()).postDelayed(
                        CropUpdateRunnable(this, 0),
                        200L
                    )
                    return
                }
                return
            } else if (id == R.id.ibPickColor) {
                if (isClickAllowed()) {
                    // The loop does not break, so the last selected index wins. With no selection
                    // the index sent is 0.
                    var childCount = 0
                    for (i in 0 until flSticker.getChildCount()) {
                        val childAt: View? = flSticker.getChildAt(i)
                        if (childAt is AdjustableSticker && childAt.getBorderVisibility()) {
                            childCount = i
                        }
                    }
                    // Borders are cleared before the snapshot so they do not appear in the image
                    // the picker samples. rlMain must already have a non-zero size, or
                    // createBitmap throws.
                    deselectAllStickers()
                    val y: View = this.rlMain
                    val createBitmap: Bitmap = try {
                        val created = Bitmap.createBitmap(
                            y.getWidth(), y.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        y.draw(Canvas(created))
                        created
                    } finally {
                        y.destroyDrawingCache()
                    }
                    bitmapHold = createBitmap

                    val intent = Intent(context, ImageColorPickerActivity::class.java)
                    intent.putExtra("way", "stkr")
                    intent.putExtra("visiblePosition", childCount)
                    intent.putExtra("color", stickerColor)
                    context.startActivityForResult(intent, 1019)
                    return
                }
                return
            } else if (id == R.id.ibTextColor) {
                if (isClickAllowed()) {
                    ColorPickerDialog(context, stickerColor, ClickOption(3, this)).dialog.show()
                }
                return
            } else if (id == R.id.rlTattoo) {
                showTattooSheet()
                return
            } else if (id == R.id.rlColor) {
                ivControls.setVisibility(View.VISIBLE)
                hideEraseTools()
                llOpacitySticker.setVisibility(View.GONE)
                llControlsSticker.setVisibility(View.GONE)
                rlErase.setVisibility(View.GONE)
                llColorSticker.setVisibility(View.VISIBLE)
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.VISIBLE)
                highlightTool(R.id.ivColor)
                return
            } else if (id == R.id.rlControls) {
                ivControls.setVisibility(View.VISIBLE)
                hideEraseTools()
                llOpacitySticker.setVisibility(View.GONE)
                llControlsSticker.setVisibility(View.VISIBLE)
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.VISIBLE)
                llColorSticker.setVisibility(View.GONE)
                rlErase.setVisibility(View.GONE)
                highlightTool(R.id.ivMove)
                return
            } else if (id == R.id.rlTransformSticker) {
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.INVISIBLE)
                ivControls.setVisibility(View.GONE)
                llOpacitySticker.setVisibility(View.GONE)
                llControlsSticker.setVisibility(View.GONE)
                llColorSticker.setVisibility(View.GONE)
                highlightTool(0)
                for (i2 in 0 until flSticker.getChildCount()) {
                    val childAt: View? = flSticker.getChildAt(i2)
                    if (childAt is AdjustableSticker && childAt.getBorderVisibility()) {
                        val imageView = toolIcons[3]
                        if (imageView != null) {
                            imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.tattoo_selected))
                        }
                        val textView = toolLabels[3]
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(context, R.color.tattoo_selected))
                        }
                        setStickerEditMode(childAt, true)
                        if (childAt.getCheckMode()) {
                            llOpacitySticker.setVisibility(View.GONE)
                            llControlsSticker.setVisibility(View.GONE)
                            llColorSticker.setVisibility(View.GONE)
                            rlErase.setVisibility(View.GONE)
                            highlightTool(0)
                            return
                        }
                    }
                }
                return
            } else if (id == R.id.rlEraser) {
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.INVISIBLE)
                ivControls.setVisibility(View.GONE)
                llOpacitySticker.setVisibility(View.GONE)
                llControlsSticker.setVisibility(View.GONE)
                llColorSticker.setVisibility(View.GONE)
                resetToolTints()
                for (i4 in 0 until flSticker.getChildCount()) {
                    val childAt2: View? = flSticker.getChildAt(i4)
                    if (childAt2 is AdjustableSticker && childAt2.getBorderVisibility()) {
                        setStickerEditMode(childAt2, true)
                    }
                }
                val editing: View? = getEditingSticker()
                if (editing != null) {
                    // Switch the sticker's drawing view into erase mode.
                    val stickerView: TattooEditView = (editing as AdjustableSticker).stickerView
                    stickerView.editing = false
                    val inset: Float = stickerView.transformMargin
                    // The image is fitted inside the view minus transformMargin on each side. A
                    // 400 px wide view with a 30 px margin gives a 340 px fit width, offset 30.
                    val fitWidth: Int = (stickerView.getWidth() - stickerView.transformMargin * 2.0f).toInt()
                    val fitHeight: Int = (stickerView.getHeight() - 2.0f * inset).toInt()
                    stickerView.fitMatrix = TattooEditView.createFitMatrix(
                        stickerView.imageWidth,
                        stickerView.imageHeight,
                        fitWidth,
                        fitHeight,
                        inset,
                        inset
                    )
                    // editMode alternates between 1 (anchors) and 2 (erase). Leaving mode 1 applies
                    // the mask only when something was erased.
                    if (stickerView.editMode == 1) {
                        val eraseBitmap: Bitmap? = stickerView.maskBitmap
                        if (eraseBitmap != null && stickerView.strokeIndex >= 0) {
                            stickerView.maskBitmap = stickerView.renderStrokes(eraseBitmap)
                        }
                        stickerView.editMode = 2
                    } else {
                        stickerView.setEditMode(true)
                        stickerView.editMode = 1
                    }
                    stickerView.invalidate()
                    llOpacitySticker.setVisibility(View.GONE)
                    llControlsSticker.setVisibility(View.GONE)
                    llColorSticker.setVisibility(View.GONE)
                    rlErase.setVisibility(View.VISIBLE)
                    resetToolTints()
                    try {
                        cropStickerBitmap(editing)
                        return
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        return
                    }
                }
                return
            } else if (id == R.id.rlReplace) {
                this.isReplace = true
                showTattooSheet()
                return
            } else if (id == R.id.rlSixPacks) {
                this.isSixPack = true
                showTattooSheet()
                return
            } else if (id == R.id.rlDelete) {
                hideEraseTools()
                llOpacitySticker.setVisibility(View.GONE)
                llControlsSticker.setVisibility(View.GONE)
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.VISIBLE)
                llColorSticker.setVisibility(View.GONE)
                rlErase.setVisibility(View.GONE)
                highlightTool(R.id.ivDelete)
                val ab2 = SpannableString(context.getString(R.string.tattoo_delete_yes))
                ab2.setSpan(
                    ForegroundColorSpan(Color.parseColor("#27c886")),
                    0, ab2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val cd2 = SpannableString(context.getString(R.string.tattoo_cancel))
                cd2.setSpan(
                    ForegroundColorSpan(Color.parseColor("#27c886")),
                    0, cd2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val alertDialog2 = AlertDialog.Builder(context, R.style.AlertDialogCustom)
                alertDialog2.setMessage(context.getString(R.string.tattoo_delete_message))
                val create: AlertDialog.Builder = alertDialog2.setTitle(context.getString(R.string.tattoo_delete_title))
                create.setCancelable(false)
                create.setPositiveButton(ab2, DialogActionListener(this, 1))
                create.setNegativeButton(cd2, DialogActionListener(this, 2))
                create.show()
                return
            } else if (id == R.id.rlOpacity) {
                ivControls.setVisibility(View.VISIBLE)
                hideEraseTools()
                llOpacitySticker.setVisibility(View.VISIBLE)
                llControlsSticker.setVisibility(View.GONE)
                llColorSticker.setVisibility(View.GONE)
                rlErase.setVisibility(View.GONE)
                context.findViewById<View>(R.id.saveFaceImage).setVisibility(View.VISIBLE)
                highlightTool(R.id.ivOpacity)
                return
            } else if (id == R.id.rlTextTattoo) {
                if (isClickAllowed()) {
                    deselectAllStickers()
                    rlStickerMain.setVisibility(View.GONE)
                    hsvFooterSticker.setVisibility(View.GONE)
                    Log.e("TAG", "Text Tattoo ")
                    val fireAnalyticObj: FirebaseAnalytics? = CustomApp.analytics
                    if (fireAnalyticObj != null) {
                        AppUtils.logEventWithParam(fireAnalyticObj, "text_tattoo")
                    }
                    val intent: Intent = Intent(context, TattooTextActivity::class.java)
                    val bundle: Bundle = Bundle()
                    var dimensionPixelSize: Int =
                        context.getResources().getDimension(R.dimen.tattoo_sticker_size).toInt()
                    if (dimensionPixelSize > flSticker.getHeight()) {
                        dimensionPixelSize = flSticker.getHeight()
                    }
                    val i: Int = dimensionPixelSize / 2
                    bundle.putFloat("X_VAL", ((flSticker.getWidth() / 2) - i).toFloat())
                    bundle.putFloat("Y_VAL", ((flSticker.getHeight() / 2) - i).toFloat())
                    bundle.putInt("width", dimensionPixelSize)
                    bundle.putInt("height", dimensionPixelSize)
                    bundle.putString("text", "")
                    bundle.putString("fontName", fontName)
                    bundle.putInt("tattooColor", tattooColor)
                    bundle.putInt("tattooAlpha", tattooAlpha)
                    bundle.putInt("shadowColor", shadowColor)
                    bundle.putInt("shadowProgress", shadowProgress)
                    bundle.putString("backgroundDrawable", backgroundDrawable)
                    bundle.putInt("backgroundColor", backgroundColor)
                    bundle.putInt("backgroundAlpha", backgroundAlpha)
                    bundle.putFloat("rotation", currentRotation)
                    bundle.putString("view", "tattoo")
                    intent.putExtras(bundle)
                    context.startActivityForResult(intent, 908)
                    return
                }
                return
            } else if (id == R.id.rlTouchRemove) {
                if (getEditingSticker() == null) {
                    applyErase()
                }
                return
            } else if (id == R.id.rlMyTattoo) {
                Log.e("TAG", "My Tattoo")
                val fireAnalyticObj2: FirebaseAnalytics? = CustomApp.analytics
                if (fireAnalyticObj2 != null) {
                    AppUtils.logEventWithParam(fireAnalyticObj2, "my_tattoo")
                }
                if (isClickAllowed()) {
                    rlStickerMain.setVisibility(View.GONE)
                    hsvFooterSticker.setVisibility(View.GONE)
                    llFooterMain.setVisibility(View.VISIBLE)
                    deselectAllStickers()
                    val intent3: Intent = Intent(context, AlbumCollectionActivity::class.java)
                    intent3.putExtra("intent_limit", 1)
                    context.startActivityForResult(intent3, 2000)
                }
                return
            } else if (id == R.id.ivRedo) {
                // Acts only on the sticker in edit mode. invalidate schedules the redraw that acts
                // on the flag.
                val childAt5: View? = getEditingSticker()
                if (childAt5 != null) {
                    val stickerView4: TattooEditView = (childAt5 as AdjustableSticker).stickerView
                    // In TattooEditView, undoPending steps forward to the next kept stroke (redo)
                    // and redrawPending steps back one stroke (undo).
                    stickerView4.undoPending = true
                    stickerView4.invalidate()
                }
                return
            } else if (id == R.id.ivUndo) {
                val childAt6: View? = getEditingSticker()
                if (childAt6 != null) {
                    val stickerView5: TattooEditView = (childAt6 as AdjustableSticker).stickerView
                    stickerView5.redrawPending = true
                    stickerView5.invalidate()
                }
            }
        }
    }

    /**
     * fromUser is ignored, so setProgress calls made elsewhere in this class also reach the
     * sticker. Each bar changes only the first selected sticker.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val id: Int = seekBar.getId()
        if (id == R.id.alphaSeekBar) {
            for (i4 in 0 until flSticker.getChildCount()) {
                val childAt: View? = flSticker.getChildAt(i4)
                if (childAt is AdjustableSticker) {
                    if (childAt.getBorderVisibility()) {
                        childAt.setAlphaProgress(progress)
                        return
                    }
                }
            }
        } else if (id == R.id.eraseSeekbar) {
            for (i3 in 0 until flSticker.getChildCount()) {
                val childAt: View? = flSticker.getChildAt(i3)
                if (childAt is AdjustableSticker) {
                    if (childAt.getBorderVisibility()) {
                        // Any brush value under 5 is sent as 5.
                        if (progress < 5) {
                            childAt.setChangeBrushSize(5)
                            return
                        }
                        childAt.setChangeBrushSize(progress)
                        return
                    }
                }
            }
        } else if (id == R.id.hueSeekbar) {
            for (i2 in 0 until flSticker.getChildCount()) {
                val childAt2: View? = flSticker.getChildAt(i2)
                if (childAt2 is AdjustableSticker) {
                    if (childAt2.getBorderVisibility()) {
                        // Moving the hue bar sets the sticker's colour type to "white" along with
                        // the hue.
                        childAt2.setColorType("white")
                        childAt2.setHueProgress(progress)
                        return
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * When the brush bar is released, the brush cursor is shown at the centre of the first
     * selected sticker's drawing view.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (seekBar.getId() == R.id.eraseSeekbar) {
            for (i in 0 until flSticker.getChildCount()) {
                val childAt1: View? = flSticker.getChildAt(i)
                if (childAt1 is AdjustableSticker) {
                    if (childAt1.getBorderVisibility()) {
                        val stickerView: TattooEditView = childAt1.stickerView
                        stickerView.showCursor(
                            (stickerView.getWidth() / 2).toFloat(),
                            (stickerView.getHeight() / 2).toFloat(),
                            true
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Dims the transform and eraser tools and, for every sticker, hides the border, turns edit
     * mode off and relocks any unlocked one. It does not undo rlMain's zoom; callers that need
     * that call hideEraseTools first. Exceptions are caught and printed.
     */
    fun deselectAllStickers() {
        try {
            val imageView = toolIcons[3]
            if (imageView != null) {
                imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
            }
            val textView = toolLabels[3]
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
            val imageView2 = toolIcons[4]
            if (imageView2 != null) {
                imageView2.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
            }
            val textView2 = toolLabels[4]
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
            for (i in 0 until flSticker.getChildCount()) {
                val childAt: View? = flSticker.getChildAt(i)
                if (childAt is AdjustableSticker) {
                    childAt.setBorderTattooVisibility(false)
                    childAt.setEditStickerMode(false)
                    if (childAt.getLockUnlockStatus() == "UNLOCKED") {
                        childAt.setLockMode(true)
                    }
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Writes at most one snapshot per pending change. Snapshots newer than the current one are
     * discarded, so the redo branch is lost. Example: savedIndex 2 and lastIndex 5 become
     * savedIndex, lastIndex and currentIndex 3, tool_3 to tool_5 are deleted, and tool_3.png is
     * written again. The no-argument Handler needs a thread with a Looper.
     */
    fun saveToolState() {
        if (hasPendingState) {
            hasPendingState = false
            val i = savedIndex + 1
            savedIndex = i
            for (i2 in i..lastIndex) {
                context.deleteFile("tool_$i2.png")
            }
            lastIndex = savedIndex
            currentIndex = lastIndex
            // Bitmap.copy gives the background task its own pixels. A null mBitmap passes null on
            // to SaveBitmapTask.
            val bitmap2: Bitmap? = mBitmap?.copy(Bitmap.Config.ARGB_8888, true)
            val fileName = "tool_" + savedIndex + ".png"
            val saveBitmapTask: SaveBitmapTask = SaveBitmapTask(
                this,
                fileName,
                bitmap2,
                Handler(),
                1
            )
            Thread(saveBitmapTask).start()
        }
    }

    /**
     * Shows the brush cursor at the centre of the first selected sticker, so size changes from the
     * plus and minus buttons can be seen.
     */
    fun centerSticker() {
        for (i in 0 until flSticker.getChildCount()) {
            val childAt1: View? = flSticker.getChildAt(i)
            if (childAt1 is AdjustableSticker) {
                if (childAt1.getBorderVisibility()) {
                    val stickerView: TattooEditView = childAt1.stickerView
                    stickerView.showCursor(
                        (stickerView.getWidth() / 2).toFloat(),
                        (stickerView.getHeight() / 2).toFloat(),
                        true
                    )
                    return
                }
            }
        }
    }

    /**
     * Tints any tool whose view id is 0 as selected and dims the others. It then highlights the
     * eraser (slot 4) while a sticker is in edit mode.
     */
    fun resetToolTints() {
        for (i in toolIcons.indices) {
            val imageView2 = toolIcons[i]
            if (imageView2 != null && imageView2.getId() == 0) {
                val imageView3 = toolIcons[i]
                if (imageView3 != null) {
                    imageView3.setImageTintList(ContextCompat.getColorStateList(context, R.color.tattoo_selected))
                }
                val textView2 = toolLabels[i]
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor(context, R.color.tattoo_selected))
                }
            } else {
                val imageView4 = toolIcons[i]
                if (imageView4 != null) {
                    imageView4.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
                }
                val textView3 = toolLabels[i]
                if (textView3 != null) {
                    textView3.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                }
            }
        }
        if (getEditingSticker() != null) {
            val imageView = toolIcons[4]
            if (imageView != null) {
                imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.tattoo_selected))
            }
            val textView = toolLabels[4]
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.tattoo_selected))
            }
        }
    }

    /**
     * Highlights the sticker toolbar icon matching [viewId],
     * dims all other tools.
     */
    fun highlightTool(viewId: Int) {
        // Example: passing R.id.ivOpacity tints slot 2 and dims the other five.
        for (i in toolIcons.indices) {
            val imageView = toolIcons[i]
            if (imageView != null && imageView.getId() == viewId) {
                val imageView2 = toolIcons[i]
                if (imageView2 != null) {
                    imageView2.setImageTintList(ContextCompat.getColorStateList(context, R.color.tattoo_selected))
                }
                val textView = toolLabels[i]
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.tattoo_selected))
                }
            } else {
                val imageView3 = toolIcons[i]
                if (imageView3 != null) {
                    imageView3.setImageTintList(ContextCompat.getColorStateList(context, R.color.textColor))
                }
                val textView2 = toolLabels[i]
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                }
            }
        }
        // Passing 0 while a sticker is in edit mode leaves the transform tool (slot 3)
        // highlighted.
        if (getEditingSticker() != null && viewId == 0) {
            val imageView4 = toolIcons[3]
            if (imageView4 != null) {
                imageView4.setImageTintList(ContextCompat.getColorStateList(context, R.color.tattoo_selected))
            }
            val textView3 = toolLabels[3]
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(context, R.color.tattoo_selected))
            }
        }
    }

    /**
     * A single OK button on a dialog that cannot be cancelled, handled by DialogDismissListener3
     * mode 6.
     */
    fun showDiscardDialog() {
        val spannableString = SpannableString(context.getString(R.string.dialog_ok))
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#27c886")),
            0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        val localizedMessage: String = context.getString(R.string.tattoo_discard_message)
        builder.setMessage(localizedMessage)
        val create: AlertDialog.Builder = builder.setTitle(context.getString(R.string.tattoo_discard_title))
        create.setCancelable(false)
        create.setPositiveButton(spannableString, DialogDismissListener3(6))
        create.show()
    }

    /**
     * Logs an analytics event, hides the controls toggle, slides the sheet in and loads its folder
     * contents with TattooFolderTask, executed with an empty argument array.
     */
    fun showTattooSheet() {
        Log.e("TAG", "Tattoo Sheet: ")
        val fireAnalyticObj: FirebaseAnalytics? = CustomApp.analytics
        if (fireAnalyticObj != null) {
            AppUtils.logEventWithParam(fireAnalyticObj, "tattoo_sheet")
        }
        ivControls.setVisibility(View.GONE)
        constImagesSheet.setVisibility(View.VISIBLE)
        this.constLayout?.setVisibility(View.VISIBLE)
        val animationUtils: Animation = AnimationUtils.loadAnimation(context, body.editor.bodyshape.perfectbody.R.anim.tattoo_sheet_in)
        animationUtils.setInterpolator(DecelerateInterpolator())
        constImagesSheet.startAnimation(animationUtils)
        TattooFolderTask(this, context).execute(*arrayOfNulls<Void?>(0))
    }

    /**
     * A 1500 ms debounce on elapsedRealtime, which wall-clock changes do not affect. A rejected
     * tap does not move the stamp: taps at 10 000 and 11 000 ms leave it at 10 000, so a tap at 11
     * 600 ms is accepted.
     */
    fun isClickAllowed(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500L) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Slides the sheet out. What happens when the animation ends is left to
     * ImagesAnimationListener.
     */
    fun hideTattooSheet() {
        val loadAnimation: Animation = AnimationUtils.loadAnimation(context, body.editor.bodyshape.perfectbody.R.anim.tattoo_sheet_out)
        loadAnimation.setInterpolator(DecelerateInterpolator())
        constImagesSheet.startAnimation(loadAnimation)
        loadAnimation.setAnimationListener(ImagesAnimationListener(this))
    }

    /**
     * With "hideBorder", every other sticker loses its border, edit mode and mode. Then the bars
     * and palette are loaded from the given sticker. A "white" sticker highlights its packed
     * colour in the palette as decimal text, so white is "-1". Otherwise the hue bar is set. These
     * setProgress calls also run onProgressChanged for the first selected sticker.
     */
    fun selectSticker(view: View, str: String) {
        if (str == "hideBorder") {
            for (i in 0 until flSticker.getChildCount()) {
                val v: View? = flSticker.getChildAt(i)
                if (v is AdjustableSticker && v !== view) {
                    v.setBorderTattooVisibility(false)
                    v.setEditStickerMode(false)
                    v.setMode(false)
                }
            }
        }
        if (view is AdjustableSticker) {
            colorListAdapter.selectedPosition = -1
            colorListAdapter.notifyDataSetChanged()
            val adjustableSticker: AdjustableSticker = view
            alphaSeekBar.setProgress(adjustableSticker.getAlphaProgress())
            Log.e(
                "touchDownOperate",
                "stkrColorSet: " + stickerColor + " : " + adjustableSticker.getColor()
            )
            stickerColor = adjustableSticker.getColor()
            Log.e(
                "touchDownOperate",
                "stkrColorSet: " + stickerColor + " : " + adjustableSticker.getColor()
            )
            if (adjustableSticker.getColorType() == "white") {
                colorListAdapter.select(stickerColor.toString())
            } else {
                hueSeekbar.setProgress(adjustableSticker.getHueProgress())
            }
            eraseSeekbar.setProgress(adjustableSticker.getChangeBrushSize())
            // Swaps the main footer for the sticker panel if the panel is hidden.
            if (rlStickerMain.getVisibility() == View.GONE) {
                llFooterMain.setVisibility(View.GONE)
                rlStickerMain.setVisibility(View.VISIBLE)
                hsvFooterSticker.setVisibility(View.VISIBLE)
            }
        }
    }
}
