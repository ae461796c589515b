package app.editor.brush

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import body.editor.bodyshape.perfectbody.utils.ScaleImage
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar

/*
 * The start of a slider change for the geometric tools: SchemaHelper's seek role only moves an
 * edit that has been started and ends it when the slider is let go. Starting
 * cuts the selected region out of the tool's picture and builds the mesh that the slider then
 * moves. The colour brushes (kinds 1 and 5) need no start.
 */

/** Mesh cells per side of the waist, hips and enhance regions. */
private const val MESH_CELLS = 20

/** Largest sideways move of the waist and hips mesh at the slider's end, as part of the region width. */
private const val SIDE_SHIFT = 0.12f

/** Largest outward move of the enhance mesh at a slider value of 75, as part of the distance to the centre. */
private const val BULGE = 0.5f

fun SchemaHelper.onSeekStart(bar: StartPointSeekBar) {
    when (kind) {
        0 -> (data as ImageEditor).startEnhance()
        2 -> (data as StretchTool).startStretch()
        3 -> (data as UndoableBitmapEditor).startSideMesh()
        4 -> (data as effects.RefineEditor).startBrushPreview()
        6 -> (data as MeshWarpTool).startSideMesh()
        else -> {}
    }
}

/** The view that shows the tool's picture, redrawn after each slider step. */
fun SchemaHelper.seekTargetView(): View? = when (kind) {
    0 -> (data as ImageEditor).imageView
    2 -> (data as StretchTool).imageView
    3 -> (data as UndoableBitmapEditor).scaleImage
    4 -> (data as effects.RefineEditor).scaleImage
    6 -> (data as MeshWarpTool).imageView
    else -> null
}

/** The bitmap rectangle under a view-space box of the picture view, clipped to the bitmap. */
internal fun ScaleImage.bitmapRect(left: Float, top: Float, width: Float, height: Float, bitmap: Bitmap): Rect {
    val values = FloatArray(9)
    imageMatrix.getValues(values)
    val scale = values[0]
    val x0 = ((left - paddingLeft - values[2]) / scale).toInt()
    val y0 = ((top - paddingTop - values[5]) / scale).toInt()
    val x1 = ((left + width - paddingLeft - values[2]) / scale).toInt()
    val y1 = ((top + height - paddingTop - values[5]) / scale).toInt()
    return Rect(
        x0.coerceIn(0, bitmap.width), y0.coerceIn(0, bitmap.height),
        x1.coerceIn(0, bitmap.width), y1.coerceIn(0, bitmap.height)
    )
}

/** A rest grid of (cells + 1)² points over width × height, row by row. */
internal fun restGrid(columns: Int, rows: Int, width: Float, height: Float): FloatArray {
    val verts = FloatArray((columns + 1) * (rows + 1) * 2)
    var i = 0
    for (row in 0..rows) {
        for (column in 0..columns) {
            verts[i++] = column * width / columns
            verts[i++] = row * height / rows
        }
    }
    return verts
}

/**
 * Sideways directions for the waist and hips mesh: points left of the middle point left and points
 * right of it point right, strongest a quarter in from each side and half-way down, zero on the
 * region's border and middle line, so the warped region joins the picture seamlessly. Moving along
 * them widens; moving against them slims. Only x entries are set.
 */
internal fun sideDirections(columns: Int, rows: Int, width: Float): FloatArray {
    val directions = FloatArray((columns + 1) * (rows + 1) * 2)
    var i = 0
    for (row in 0..rows) {
        val v = row.toFloat() / rows
        for (column in 0..columns) {
            val u = column.toFloat() / columns
            directions[i] = (-SIDE_SHIFT * width * Math.sin(2 * Math.PI * u) * Math.sin(Math.PI * v)).toFloat()
            i += 2
        }
    }
    return directions
}

private fun copyRegion(source: Bitmap, rect: Rect): Bitmap =
    Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height()).let {
        if (it === source || !it.isMutable) it.copy(Bitmap.Config.ARGB_8888, true) else it
    }

/** Waist: cuts the framed region and builds its mesh. */
private fun MeshWarpTool.startSideMesh() {
    if (pending) return
    val rect = imageView.bitmapRect(resizeLayout.translationX, resizeLayout.translationY,
        resizeLayout.width.toFloat(), resizeLayout.height.toFloat(), currentBitmap)
    if (rect.width() < 2 || rect.height() < 2) return
    savedBitmap = copyRegion(currentBitmap, rect)
    dragX = rect.left
    dragY = rect.top
    colorIndex = MESH_CELLS
    stepIndex = MESH_CELLS
    meshVerts = restGrid(MESH_CELLS, MESH_CELLS, rect.width().toFloat(), rect.height().toFloat())
    meshPoints = sideDirections(MESH_CELLS, MESH_CELLS, rect.width().toFloat())
    lastTime = 0L
    pending = true
    rootLayout.visibility = View.GONE
}

/** Hips: cuts the framed region and builds its mesh. */
private fun UndoableBitmapEditor.startSideMesh() {
    if (pendingCommit) return
    val rect = scaleImage.bitmapRect(cropBox.translationX, cropBox.translationY,
        cropBox.width.toFloat(), cropBox.height.toFloat(), maskBitmap)
    if (rect.width() < 2 || rect.height() < 2) return
    baseBitmap = copyRegion(maskBitmap, rect)
    lastOffsetX = rect.left
    lastOffsetY = rect.top
    meshColumns = MESH_CELLS
    strokeWidth = MESH_CELLS
    currentMatrix = restGrid(MESH_CELLS, MESH_CELLS, rect.width().toFloat(), rect.height().toFloat())
    cachedPoints = sideDirections(MESH_CELLS, MESH_CELLS, rect.width().toFloat())
    lastUpdateTime = 0L
    pendingCommit = true
    hintOverlay.visibility = View.GONE
}

/**
 * Enhance: cuts the square under the circle and builds a bulge: every point inside the circle is
 * pushed away from the centre, most half-way out, not at all at the centre and on the circle.
 */
private fun ImageEditor.startEnhance() {
    if (dirty) return
    val rect = imageView.bitmapRect(containerLayout.translationX, containerLayout.translationY,
        currentSize.toFloat(), currentSize.toFloat(), workingBitmap)
    val side = Math.min(rect.width(), rect.height())
    if (side < 2) return
    rect.right = rect.left + side
    rect.bottom = rect.top + side
    backupBitmap = copyRegion(workingBitmap, rect)
    offsetX = rect.left
    offsetY = rect.top
    meshSize = MESH_CELLS
    cellSize = side.toFloat() / MESH_CELLS
    pointsA = restGrid(MESH_CELLS, MESH_CELLS, side.toFloat(), side.toFloat())
    pointsB = FloatArray(pointsA.size)
    val centre = side / 2f
    var i = 0
    while (i < pointsA.size) {
        val dx = pointsA[i] - centre
        val dy = pointsA[i + 1] - centre
        val r = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat() / centre
        if (r < 1f) {
            val falloff = 1f - r * r
            pointsB[i] = dx * BULGE * falloff
            pointsB[i + 1] = dy * BULGE * falloff
        }
        i += 2
    }
    dirty = true
    containerLayout.setOnTouchListener(null)
    imageFrame.setOnTouchListener(null)
}

/**
 * Height: cuts the picture into the part above the band, the band and the part below it and
 * records the current layout as the one to return to (a stretch not yet committed keeps its
 * parts). The parts show in the preview column while the slider moves; the canvas is cleared and
 * releasing the slider draws them back.
 */
private fun StretchTool.startStretch() {
    if (!dirty) {
        val width = workingBitmap.width
        val bottomTop = cropTop + cropHeight
        val bottomHeight = workingBitmap.height - imageTop - bottomTop
        previousBitmap = if (cropTop > imageTop) Bitmap.createBitmap(workingBitmap, 0, imageTop, width, cropTop - imageTop) else null
        workBitmap = Bitmap.createBitmap(workingBitmap, 0, cropTop, width, cropHeight)
        backupBitmap = if (bottomHeight > 0) {
            Bitmap.createBitmap(workingBitmap, 0, bottomTop, width, bottomHeight)
        } else {
            // Nothing below the band: a transparent row keeps the later draw and recycle simple.
            Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888).also { it.eraseColor(Color.TRANSPARENT) }
        }
        scratchBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, true)
        savedTop = imageTop
        savedHeight = cropTop
        savedSize = cropHeight
        seqCounter = 0
        dirty = true
    }
    previewTop.setImageBitmap(previousBitmap)
    previewMiddle.setImageBitmap(scratchBitmap)
    previewBottom.setImageBitmap(backupBitmap)
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    overlay.visibility = View.INVISIBLE
    previewLayout.visibility = View.VISIBLE
    imageView.invalidate()
}

/** Refine: keeps a clean copy to wipe the radius preview with, and stops drags meanwhile. */
private fun effects.RefineEditor.startBrushPreview() {
    originalBitmap?.let { if (!keepOriginal && !it.isRecycled) it.recycle() }
    originalBitmap = brushBitmap?.copy(Bitmap.Config.ARGB_8888, true)
    keepOriginal = false
    scaleImage?.setOnTouchInterface(null)
}
