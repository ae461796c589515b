package body.editor.bodyshape.perfectbody.activities

import app.editor.brush.MeshWarpTool
import app.editor.brush.UndoableBitmapEditor

/*
 * applyWaistEffect and applyHipsEffect set up the waist and hips tools under the field names of
 * another version of those tools; these point each name at the field that holds it here.
 */

// waist
@Suppress("UNCHECKED_CAST")
var MeshWarpTool.stepList: ArrayList<Any?>?
    get() = steps as ArrayList<Any?>?
    set(v) { steps = v }
var MeshWarpTool.scaleImage
    get() = imageView
    set(v) { imageView = v }
var MeshWarpTool.toolLayout
    get() = rootLayout
    set(v) { rootLayout = v }
var MeshWarpTool.cancelButton
    get() = leftHandle
    set(v) { leftHandle = v }
var MeshWarpTool.doneButton
    get() = rightPanel
    set(v) { rightPanel = v }
var MeshWarpTool.imageContainer
    get() = containerLayout
    set(v) { containerLayout = v }
var MeshWarpTool.seekBarLayout
    get() = toolPanel
    set(v) { toolPanel = v }
var MeshWarpTool.seekBar
    get() = sizeSeekBar
    set(v) { sizeSeekBar = v }
var MeshWarpTool.selectionLayout
    get() = resizeLayout
    set(v) { resizeLayout = v }
var MeshWarpTool.centerHandle
    get() = handleView
    set(v) { handleView = v }
var MeshWarpTool.selectionWidth
    get() = minWidth
    set(v) { minWidth = v }
var MeshWarpTool.selectionHeight
    get() = minHeight
    set(v) { minHeight = v }
var MeshWarpTool.viewWidth
    get() = maxWidth
    set(v) { maxWidth = v }
var MeshWarpTool.viewHeight
    get() = maxHeight
    set(v) { maxHeight = v }
var MeshWarpTool.workingBitmap
    get() = currentBitmap
    set(v) { currentBitmap = v }
var MeshWarpTool.workingCanvas
    get() = maskCanvas
    set(v) { maskCanvas = v }

// hips
@Suppress("UNCHECKED_CAST")
var UndoableBitmapEditor.stepList: ArrayList<Any?>?
    get() = history as ArrayList<Any?>?
    set(v) { history = v }
var UndoableBitmapEditor.toolLayout
    get() = hintOverlay
    set(v) { hintOverlay = v }
var UndoableBitmapEditor.cancelButton
    get() = undoArea
    set(v) { undoArea = v }
var UndoableBitmapEditor.doneButton
    get() = redoArea
    set(v) { redoArea = v }
var UndoableBitmapEditor.imageContainer
    get() = workspace
    set(v) { workspace = v }
var UndoableBitmapEditor.seekBarLayout
    get() = toolPanel
    set(v) { toolPanel = v }
var UndoableBitmapEditor.seekBar
    get() = opacitySeekBar
    set(v) { opacitySeekBar = v }
var UndoableBitmapEditor.selectionLayout
    get() = cropBox
    set(v) { cropBox = v }
var UndoableBitmapEditor.topHandle
    get() = handleTopLeft
    set(v) { handleTopLeft = v }
var UndoableBitmapEditor.bottomHandle
    get() = handleBottomLeft
    set(v) { handleBottomLeft = v }
var UndoableBitmapEditor.leftHandle
    get() = handleTopRight
    set(v) { handleTopRight = v }
var UndoableBitmapEditor.rightHandle
    get() = handleBottomRight
    set(v) { handleBottomRight = v }
var UndoableBitmapEditor.centerHandle
    get() = handleCenter
    set(v) { handleCenter = v }
var UndoableBitmapEditor.selectionWidth
    get() = minWidth
    set(v) { minWidth = v }
var UndoableBitmapEditor.selectionHeight
    get() = minHeight
    set(v) { minHeight = v }
var UndoableBitmapEditor.viewWidth
    get() = containerWidth
    set(v) { containerWidth = v }
var UndoableBitmapEditor.viewHeight
    get() = viewportHeight
    set(v) { viewportHeight = v }
var UndoableBitmapEditor.workingBitmap
    get() = maskBitmap
    set(v) { maskBitmap = v }
var UndoableBitmapEditor.workingCanvas
    get() = drawCanvas
    set(v) { drawCanvas = v }
