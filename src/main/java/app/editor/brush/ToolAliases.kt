package app.editor.brush

import android.graphics.Bitmap
import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * SchemaHelper's seek-bar role names the editor's tools and their fields as another version of the
 * app did. These aliases point those names at the tools and fields of this version.
 */

/** The enhance tool (SchemaHelper kind 0). */
typealias MeshEditor = ImageEditor

/** The hair colour brush (kind 1). */
typealias AlphaBlendEditor = BrushEditor

/** The height tool (kind 2). */
typealias HeightEditor = StretchTool

/** The hips tool (kind 3). */
typealias MeshExpandEditor = UndoableBitmapEditor

/** The refine tool (kind 4). */
typealias CircleBrushEditor = effects.RefineEditor

/** The skin colour brush (kind 5). */
typealias OverlayAlphaEditor = BrushMaskEditor

/** The waist tool (kind 6). */
typealias MeshShrinkEditor = MeshWarpTool

// kind 0, enhance
var ImageEditor.meshReady
    get() = dirty
    set(v) { dirty = v }
val ImageEditor.vertexCount get() = pointsA.size
val ImageEditor.meshVertices get() = pointsA
val ImageEditor.vertexOffsets get() = pointsB
val ImageEditor.sourceBitmap get() = backupBitmap
val ImageEditor.canvas get() = workingCanvas
val ImageEditor.previewView get() = imageView
val ImageEditor.touchView get() = containerLayout
val ImageEditor.overlayView get() = imageFrame

// kinds 1 and 5, the colour brushes
var BrushEditor.alphaLevel
    get() = alpha
    set(v) { alpha = v }
var BrushMaskEditor.alphaLevel
    get() = alpha
    set(v) { alpha = v }
val BrushMaskEditor.layers get() = layerDrawables

// kind 2, height
var StretchTool.stretching
    get() = dirty
    set(v) { dirty = v }
var StretchTool.topY
    get() = imageTop
    set(v) { imageTop = v }
var StretchTool.middleY
    get() = cropTop
    set(v) { cropTop = v }
var StretchTool.middleHeight
    get() = cropHeight
    set(v) { cropHeight = v }
var StretchTool.newTopY
    get() = savedTop
    set(v) { savedTop = v }
var StretchTool.newMiddleY
    get() = savedHeight
    set(v) { savedHeight = v }
var StretchTool.newMiddleHeight
    get() = savedSize
    set(v) { savedSize = v }
val StretchTool.minHeight get() = touchSlop
var StretchTool.stretchProgress
    get() = seqCounter
    set(v) { seqCounter = v }
val StretchTool.topBitmap get() = previousBitmap
val StretchTool.middleBitmap get() = workBitmap
var StretchTool.stretchedBitmap
    get() = scratchBitmap
    set(v) { scratchBitmap = v }
val StretchTool.bottomBitmap get() = backupBitmap
val StretchTool.frame get() = originalBitmap
val StretchTool.stretchView get() = previewMiddle
val StretchTool.scaleImage get() = imageView
val StretchTool.selectionView get() = overlay
val StretchTool.areaView get() = selectionBox
val StretchTool.offsetY get() = imageOffsetY
val StretchTool.handleOffset get() = handleHalfHeight
val StretchTool.overlayView get() = previewLayout

/** Largest shift of the band's edges at the slider's end: the free rows above the picture. */
val StretchTool.maxStretch: Int get() = Math.max(1, Math.min(imageTop, cropHeight / 2))

fun StretchTool.refreshUi() {
    imageView.invalidate()
}

// kind 3, hips
var UndoableBitmapEditor.meshReady
    get() = pendingCommit
    set(v) { pendingCommit = v }
var UndoableBitmapEditor.lastProgress
    get() = lastUpdateTime
    set(v) { lastUpdateTime = v }
val UndoableBitmapEditor.vertexCount get() = currentMatrix.size
val UndoableBitmapEditor.meshVertices get() = currentMatrix
val UndoableBitmapEditor.vertexDirections get() = cachedPoints
val UndoableBitmapEditor.sourceBitmap get() = baseBitmap
val UndoableBitmapEditor.meshWidth get() = meshColumns
val UndoableBitmapEditor.meshHeight get() = strokeWidth
val UndoableBitmapEditor.canvas get() = drawCanvas
val UndoableBitmapEditor.offsetX get() = lastOffsetX
val UndoableBitmapEditor.offsetY get() = lastOffsetY
val UndoableBitmapEditor.seekBar get() = opacitySeekBar
val UndoableBitmapEditor.controlsView get() = hintOverlay

fun UndoableBitmapEditor.refreshUi() {
    scaleImage.invalidate()
}

// kind 6, waist
var MeshWarpTool.meshReady
    get() = pending
    set(v) { pending = v }
var MeshWarpTool.lastProgress
    get() = lastTime
    set(v) { lastTime = v }
val MeshWarpTool.vertexCount get() = meshVerts.size
val MeshWarpTool.meshVertices get() = meshVerts
val MeshWarpTool.vertexDirections get() = meshPoints
val MeshWarpTool.sourceBitmap: Bitmap get() = savedBitmap
val MeshWarpTool.meshWidth get() = colorIndex
val MeshWarpTool.meshHeight get() = stepIndex
val MeshWarpTool.canvas get() = maskCanvas
val MeshWarpTool.offsetX get() = dragX
val MeshWarpTool.offsetY get() = dragY
val MeshWarpTool.seekBar get() = sizeSeekBar
val MeshWarpTool.controlsView get() = rootLayout

fun MeshWarpTool.refreshUi() {
    imageView.invalidate()
}

/** BottomSheetBehavior.setState under its minified name. */
fun BottomSheetBehavior<*>.I(state: Int) {
    this.state = state
}
