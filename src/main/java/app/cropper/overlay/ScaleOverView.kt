/*
 * Draws a resizable crop box over a full-size canvas and reports its bounds through cropBoxData
 * whenever the box is set or changed. A pointer-input coroutine only writes touch state: the
 * action phase, where the pointer is now and where it was last. The Canvas draw block reads that
 * state and does all the work: it hit-tests the touch against corners, edges and interior, then
 * resizes or moves the shared cropRect and draws the frame, handles and grid. On the first draw
 * the box is seeded at the canvas centre, before any touch is handled.
 */
package app.cropper.overlay

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

@Composable
internal fun scaleOverView(
    context: Context,
    showFrame: Boolean = true,
    showGrid: Boolean = true,
    frameColor: Color,
    outlineColor: Color,
    gridCount: Int,
    gridColor: Color,
    strokeWidth: Float,
    gridStrokeWidth: Float,
    handleImage: ImageBitmap? = null,
    cropBoxData: (RectF) -> Unit,
) {

    // Corner hit radius is 30dp converted to pixels, e.g. 60px at density 2.0; it is recomputed on
    // every recomposition from the current display metrics.
    val cornerTouchSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30f,
        context.resources.displayMetrics
    )
    // Which part of the box the current gesture drags: -1 none, 0-3 the corners in toCornerArray
    // order, 4-7 the top, right, bottom and left edges, 8 the whole box.
    val gridGroupIdState = remember { mutableStateOf(-1) }
    // 1 = down, 2 = move, 3 = up
    val actionGroupIdState = remember { mutableStateOf(0) }
    // Holds the most recent pointer position, written on the down event and on every later event,
    // not only the first touch.
    val firstTouchPointState = remember { mutableStateOf(Offset.Unspecified) }

    // Position used in the previous step, so that a whole-box drag (group 8) moves by the delta
    // between events rather than by the absolute position.
    val lastPointState = remember { mutableStateOf(Offset.Unspecified) }


    // The live crop box, mutated in place and passed as this same instance to cropBoxData; being a
    // plain RectF, changing it does not itself trigger a redraw.
    val cropRect = remember { RectF() }
    // Scratch candidate box that is validated before it is copied into cropRect.
    val tmpRect = remember { RectF() }

    // Four points used only to build the initial box; corners[3] still being null marks the first
    // draw.
    val corners = remember { arrayOfNulls<PointF>(4) }


    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .pointerInput(Unit) {
                // Each iteration handles one gesture, from first press until every pointer is
                // lifted.
                forEachGesture {
                    awaitPointerEventScope {
                        val downEvent = awaitFirstDown()
                        actionGroupIdState.value = 1
                        firstTouchPointState.value = downEvent.position
                        // After the down, the position is taken from the next event as well, and
                        // if a pointer is still pressed one more event is awaited before the loop
                        // starts.
                        var event = awaitPointerEvent()
                        firstTouchPointState.value = event.changes.last().position
                        if (event.changes.any { it.pressed }) event = awaitPointerEvent()
                        do {
                            val changes = event.changes
                            // With several pointers, the last change in the list decides the
                            // position.
                            val lastChange = changes.last()
                            var msg = "DOWN changedToDown: ${downEvent.changedToDown()} changedUp: ${downEvent.changedToUp()}\n"
                            for ((index, change) in changes.withIndex()) {
                                msg = msg + "Index: $index, id: ${change.id}, changedUp: ${change.changedToUp()}" + "pos: ${change.position}" + "\n"
                                // Consumes every change so other pointer handlers do not react to
                                // this gesture.
                                change.consumeAllChanges()
                            }

                            actionGroupIdState.value = 2
                            firstTouchPointState.value = lastChange.position

                            // The gesture ends when no pointer is pressed; phase 3 is published
                            // and the outer loop waits for a new down.
                            if (event.changes.none { change: PointerInputChange -> change.pressed }) {
                                actionGroupIdState.value = 3
                                break
                            }
                            event = awaitPointerEvent()
                        } while (true)
                    }
                }
            }
    ) {

        // The draw block reads these states, so Compose re-runs it when they change; hit-testing
        // and box updates happen here, during drawing.
        when (actionGroupIdState.value) {

            1 -> {
                Log.e("ScaleOverlayView: ", "Action Down")
                if (corners[0] == null) {
                    corners[0] = PointF().apply {
                        x = firstTouchPointState.value.x
                        y = firstTouchPointState.value.y
                    }
                    corners[1] = PointF().apply {
                        x = firstTouchPointState.value.x
                        y = firstTouchPointState.value.y + 200
                    }
                    corners[2]!!.apply {
                        x = firstTouchPointState.value.x
                        y = firstTouchPointState.value.y
                    }
                    corners[3] = PointF().apply {
                        x = firstTouchPointState.value.x + 200
                        y = firstTouchPointState.value.y
                    }

                    gridGroupIdState.value = 1

                    var minX = corners[0]!!.x
                    var minY = corners[0]!!.y
                    var maxX = corners[0]!!.x
                    var maxY = corners[0]!!.y
                    for (i in 1 until corners.size) {
                        val pt = corners[i]!!
                        minX = min(minX, pt.x)
                        minY = min(minY, pt.y)
                        maxX = max(maxX, pt.x)
                        maxY = max(maxY, pt.y)
                    }
                    cropRect.left = minX
                    cropRect.top = minY
                    cropRect.right = maxX
                    cropRect.bottom = maxY

                    cropBoxData.invoke(cropRect)
                } else {
                    // Clears the previous target so a touch that hits nothing leaves group -1 and
                    // later moves change nothing.
                    gridGroupIdState.value = -1
                    // Anchors the move delta at the down position.
                    lastPointState.value = firstTouchPointState.value
                    val touchX = firstTouchPointState.value.x
                    val touchY = firstTouchPointState.value.y
                    val cornerPoints = toCornerArray(cropRect)
                    // The radius shrinks to each closer hit, so the nearest corner wins; e.g. with
                    // left=100, top=100, a touch at (105,103) is about 5.8px from corner 0 and
                    // takes group 0.
                    var touchRadius = cornerTouchSize.toDouble()
                    var groupId = -1
                    // nearest corner in reach: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
                    for (i in 0 until 8 step 2) {
                        val distance = sqrt(
                            (touchY - cornerPoints[i + 1]).toDouble().pow(2.0) +
                                    (touchX - cornerPoints[i]).toDouble().pow(2.0)
                        )
                        if (distance < touchRadius) {
                            groupId = i / 2
                            touchRadius = distance
                        }
                    }
                    // no corner: inside (8) or an edge, 4 top, 5 right, 6 bottom, 7 left
                    if (groupId < 0) {
                        // When no corner is in reach, touchRadius is still the full 30dp. With a
                        // 60px radius and a box spanning x 100..500, a touch at (300,110) fails
                        // the interior test (110 is not above top+60) but is within 10px of the
                        // top edge, so it gives 4. Dragging the interior requires showFrame.
                        groupId = when {
                            showFrame &&
                                    touchY > cropRect.top + touchRadius &&
                                    touchY < cropRect.bottom - touchRadius &&
                                    touchX > cropRect.left + touchRadius &&
                                    touchX < cropRect.right - touchRadius -> 8

                            abs(touchY - cropRect.top) < touchRadius &&
                                    touchX > cropRect.left + touchRadius &&
                                    touchX < cropRect.right - touchRadius -> 4

                            abs(touchX - cropRect.right) < touchRadius &&
                                    touchY > cropRect.top + touchRadius &&
                                    touchY < cropRect.bottom - touchRadius -> 5

                            abs(touchY - cropRect.bottom) < touchRadius &&
                                    touchX > cropRect.left + touchRadius &&
                                    touchX < cropRect.right - touchRadius -> 6

                            abs(touchX - cropRect.left) < touchRadius &&
                                    touchY > cropRect.top + touchRadius &&
                                    touchY < cropRect.bottom - touchRadius -> 7

                            else -> -1
                        }
                    }
                    gridGroupIdState.value = groupId
                    Log.e("ScaleOverlayView: ", "groupId: ${gridGroupIdState.value}")
                }
            }

            2 -> {
                if (firstTouchPointState.value != Offset.Unspecified) {
                    // Starts from the current box so that group -1 or an unmatched id leaves the
                    // box unchanged.
                    tmpRect.set(cropRect)
                    // Corner groups move the two touched edges to the pointer while the opposite
                    // corner stays fixed; edge groups move only that one edge.
                    when (gridGroupIdState.value) {
                        0 -> tmpRect.set(
                            firstTouchPointState.value.x,
                            firstTouchPointState.value.y,
                            cropRect.right,
                            cropRect.bottom
                        )
                        1 -> tmpRect.set(
                            cropRect.left,
                            firstTouchPointState.value.y,
                            firstTouchPointState.value.x,
                            cropRect.bottom
                        )
                        2 -> tmpRect.set(
                            cropRect.left,
                            cropRect.top,
                            firstTouchPointState.value.x,
                            firstTouchPointState.value.y
                        )
                        3 -> tmpRect.set(
                            firstTouchPointState.value.x,
                            cropRect.top,
                            cropRect.right,
                            firstTouchPointState.value.y
                        )
                        4 -> tmpRect.set(
                            cropRect.left,
                            firstTouchPointState.value.y,
                            cropRect.right,
                            cropRect.bottom
                        )
                        5 -> tmpRect.set(
                            cropRect.left,
                            cropRect.top,
                            firstTouchPointState.value.x,
                            cropRect.bottom
                        )
                        6 -> tmpRect.set(
                            cropRect.left,
                            cropRect.top,
                            cropRect.right,
                            firstTouchPointState.value.y
                        )
                        7 -> tmpRect.set(
                            firstTouchPointState.value.x,
                            cropRect.top,
                            cropRect.right,
                            cropRect.bottom
                        )
                        // Whole-box move by the pointer delta since the last event; width and
                        // height stay the same.
                        8 -> {
                            tmpRect.offset(
                                (firstTouchPointState.value.x - lastPointState.value.x),
                                (firstTouchPointState.value.y - lastPointState.value.y)
                            )
                            // The moved box is kept only if it lies strictly inside the canvas;
                            // otherwise the candidate reverts, so the box stops at the border
                            // rather than clipping.
                            if (tmpRect.left > 0 && tmpRect.top > 0 && tmpRect.right < size.width && tmpRect.bottom < size.height) cropRect.set(
                                tmpRect
                            ) else tmpRect.set(cropRect)
                        }
                    }

                    val minSize = 100
                    // Minimum box side is 100dp, e.g. 200px at density 2.0.
                    val minSizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        minSize.toFloat(),
                        context.resources.displayMetrics
                    )
                    // A width or height below the minimum, including a negative one from dragging
                    // an edge past its opposite edge, is rejected on that axis only; e.g. a
                    // right-edge drag to width 150px at density 2.0 keeps the old left and right.
                    val new_left = tmpRect.width() >= minSizePx
                    val new_top = tmpRect.height() >= minSizePx
                    cropRect.set(
                        if (new_left) tmpRect.left else cropRect.left,
                        if (new_top) tmpRect.top else cropRect.top,
                        if (new_left) tmpRect.right else cropRect.right,
                        if (new_top) tmpRect.bottom else cropRect.bottom
                    )
                    // The next move measures its delta from here.
                    lastPointState.value = firstTouchPointState.value
                    // Reported after every move event, even when the box did not change.
                    cropBoxData.invoke(cropRect)
                }
            }

            3 -> {
                // Ending the gesture clears the anchor and the target, so later move phases do
                // nothing until the next down.
                lastPointState.value = Offset.Unspecified
                gridGroupIdState.value = -1
            }
        }

        // First draw: seeds a 200px box whose top-left corner is at the canvas centre, e.g. a
        // 1080x1920 canvas gives left 540, top 960, right 740, bottom 1160.
        if(corners[3] == null) {
            run {
                corners[0] =
                    PointF().apply {
                        x =
                            size.width / 2f
                        y =
                            size.height / 2f
                    }
                corners[1] = PointF().apply {
                    x =
                        size.width / 2f
                    y =
                        (size.height / 2f) + 200
                }
                corners[2] = PointF().apply {
                    x =
                        size.width / 2f
                    y =
                        size.height / 2f
                }
                corners[3] = PointF().apply {
                    x =
                        (size.width / 2f) + 200
                    y =
                        size.height / 2f
                }

                // Group 1 stays until a down phase runs the hit-test again or an up clears it.
                gridGroupIdState.value = 1

                // The box is the bounding rectangle of the four seed points.
                var minX = corners[0]!!.x
                var minY = corners[0]!!.y
                var maxX = corners[0]!!.x
                var maxY = corners[0]!!.y
                for (i in 1 until corners.size) {
                    val pt = corners[i]!!
                    minX = min(minX, pt.x)
                    minY = min(minY, pt.y)
                    maxX = max(maxX, pt.x)
                    maxY = max(maxY, pt.y)
                }
                cropRect.left = minX
                cropRect.top = minY
                cropRect.right = maxX
                cropRect.bottom = maxY
                // the first box is the crop until the user changes it (the down branch that would
                // report it is not reached, see above)
                cropBoxData.invoke(cropRect)
            }
        }
        // Frame outline stroked along the box with rounded joins.
        drawRect(
            color = frameColor,
            topLeft = Offset(
                cropRect.left,
                cropRect.top
            ), size = Size(
                cropRect.width(),
                cropRect.height()
            ),
            style = Stroke(width = strokeWidth, join = StrokeJoin.Round)
        )
        // With no style given this fills the whole box with outlineColor, drawn after the frame
        // stroke.
        drawRect(
            color = outlineColor,
            topLeft = Offset(
                cropRect.left,
                cropRect.top
            ), size = Size(
                cropRect.width(),
                cropRect.height()
            ),
        )
        // Each handle's top-left corner is moved back by half the image width on both axes from
        // its corner point, so a square image is centred on the corner.
        if (handleImage != null) {
            val handlePoints = toCornerArray(cropRect)
            for (i in 0..7 step 2) {
                drawImage(
                    handleImage,
                    topLeft =
                        Offset(
                            handlePoints[i]
                                    - handleImage.width / 2,
                            handlePoints[i + 1]
                                    - handleImage.width / 2
                        )
                )
            }
        }
        // gridCount lines per direction at fractions (i+1)/(gridCount+1); e.g. with 2 lines,
        // height 300 and top 100, the horizontal lines fall at y 200 and 300. A count of zero
        // draws no lines.
        if (showGrid) {
            for (i in 0 until gridCount) {
                drawLine(
                    color = gridColor,
                    start = Offset(
                        cropRect.left,
                        (i + 1.0f) / (gridCount + 1) * cropRect.height() + cropRect.top
                    ),
                    end = Offset(
                        cropRect.right,
                        (i + 1.0f) / (gridCount + 1) * cropRect.height() + cropRect.top
                    ),
                    strokeWidth = gridStrokeWidth
                )
            }
            for (i in 0 until gridCount) {
                drawLine(
                    color = gridColor,
                    start = Offset(
                        (i + 1.0f) / (gridCount + 1) * cropRect.width() + cropRect.left,
                        cropRect.top
                    ),
                    end = Offset(
                        (i + 1.0f) / (gridCount + 1) * cropRect.width() + cropRect.left,
                        cropRect.bottom
                    ),
                    strokeWidth = gridStrokeWidth
                )
            }
        }

    }
}

/**
 * Returns the corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
 * pair index i/2 matches corner groups 0-3.
 */
fun toCornerArray(r: RectF): FloatArray {
    return floatArrayOf(
        r.left,
        r.top,
        r.right,
        r.top,
        r.right,
        r.bottom,
        r.left,
        r.bottom
    )
}
