/*
 * Draws the crop frame over the image: a centred square 80% of the shorter side, with everything
 * outside it dimmed, a white border, rule-of-thirds lines and thicker corner brackets. Its
 * geometry matches the square ConfirmCropAction cuts, so the framed area is what gets saved.
 */
package com.renvavex.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal object DrawCropOverlay : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val min    = scope.size.minDimension * 0.80f
        val left   = (scope.size.width  - min) / 2f
        val top    = (scope.size.height - min) / 2f
        val right  = left + min
        val bottom = top  + min

        // Dim everything outside the crop square
        val dimClip = ClipOp.Difference
        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        // The Difference clip limits the next fill to the area outside the square, leaving the
        // square itself undimmed.
        drawContext.transform.clipRect(left, top, right, bottom, clipOp = dimClip)
        scope.drawRect(Color.Black.copy(alpha = 0.60f))
        // Restoring the canvas drops the clip, so the border, grid and brackets that follow are
        // drawn without it.
        drawContext.canvas.restore()
        drawContext.size = previousSize

        scope.drawRect(
            color = Color.White,
            topLeft = Offset(left, top),
            size = Size(min, min),
            style = Stroke(width = scope.run { 2.dp.toPx() })
        )

        val third = min / 3f
        val lc = Color.White.copy(alpha = 0.35f)
        val lw = scope.run { 1.dp.toPx() }
        for (i in 1..2) {
            scope.drawLine(lc, Offset(left + third * i, top), Offset(left + third * i, bottom), lw)
            scope.drawLine(lc, Offset(left, top + third * i), Offset(right, top + third * i), lw)
        }

        val len = scope.run { 20.dp.toPx() }
        // Each corner is paired with the ends of a horizontal and a vertical arm, each len long
        // and pointing into the square.
        val corners = listOf(
            Offset(left,  top)      to listOf(Offset(left + len, top),    Offset(left,  top + len)),
            Offset(right, top)      to listOf(Offset(right - len, top),   Offset(right, top + len)),
            Offset(left,  bottom)   to listOf(Offset(left + len, bottom), Offset(left,  bottom - len)),
            Offset(right, bottom)   to listOf(Offset(right - len, bottom),Offset(right, bottom - len))
        )

        corners.forEach { (pt, lines) ->
            lines.forEach { end ->
                scope.drawLine(
                    color = Color.White,
                    start = pt,
                    end = end,
                    strokeWidth = scope.run { 3.dp.toPx() }
                )
            }
        }
    }
}
