/*
 * Turns the current on-screen crop view into a cropped JPEG and hands its file Uri to onConfirm.
 * It reads the shared bitmap, canvas size, rotation, offset and scale states that the gesture,
 * zoom, rotate and size handlers write. It then rotates the bitmap, maps the centred crop square
 * back into bitmap pixels and writes the result to the cache directory.
 */
package com.renvavex.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.roundToInt

internal class ConfirmCropAction(
    private val onConfirm: (Uri) -> Unit,
    private val imageUri: Uri,
    private val context: Context,
    private val bitmapState: MutableState<Bitmap?>,
    private val canvasSizeState: MutableState<IntSize>,
    private val rotationState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
    private val scaleState: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        // With no decoded bitmap yet, the original Uri is passed on unchanged and no file is
        // written.
        val bmp = bitmapState.value ?: run { onConfirm(imageUri); return }
        try {
            val cs = canvasSizeState.value
            val cw = cs.width.toFloat()
            val ch = cs.height.toFloat()
            // The crop square is 80% of the shorter canvas side, the same fraction DrawCropOverlay
            // draws, so the saved area lines up with the visible frame.
            val cropPx = minOf(cw, ch) * 0.80f
            val matrix = Matrix().apply { postRotate(rotationState.value) }
            val rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            // Size of the rotated bitmap when fitted into the canvas
            val bwRatio = rotated.width.toFloat() / rotated.height
            // Fits the bitmap to the tighter dimension: a 2000x1000 rotated bitmap (ratio 2) in a
            // 1000x800 canvas (ratio 1.25) is width-bound and becomes 1000x500.
            val (bw, bh) = if (bwRatio > cw / ch) cw to (cw / bwRatio) else (bwRatio * ch) to ch
            // Converts canvas pixels to bitmap pixels, which gives 2 in that example.
            val imgScale = rotated.width / bw
            val canvasCx = cw / 2f
            val canvasCy = ch / 2f
            val off = offsetState.value
            val bmpCx = canvasCx + off.x / scaleState.value
            val bmpCy = canvasCy + off.y / scaleState.value
            // Map the centred crop square from canvas space back into bitmap pixels
            val halfCrop = cropPx / 2f / scaleState.value
            val cropCxInBmp = rotated.width / 2f + (canvasCx - bmpCx) * imgScale / scaleState.value
            val cropCyInBmp = rotated.height / 2f + (canvasCy - bmpCy) * imgScale / scaleState.value
            val left = (cropCxInBmp - halfCrop * imgScale).roundToInt()
            val top = (cropCyInBmp - halfCrop * imgScale).roundToInt()
            val sz = (cropPx * imgScale / scaleState.value).roundToInt()
            // Clamping keeps the rectangle inside the bitmap, because createBitmap throws
            // otherwise. With scale 1 and no offset, the example gives left 360 and top -140,
            // clamped to 0, with size 1280, so the width stays 1280 and the height is cut to 1000.
            val finalLeft = left.coerceIn(0, (rotated.width - 1).coerceAtLeast(0))
            val finalTop = top.coerceIn(0, (rotated.height - 1).coerceAtLeast(0))
            val finalWidth = sz.coerceIn(1, rotated.width - finalLeft)
            val finalHeight = sz.coerceIn(1, rotated.height - finalTop)
            val cropped = Bitmap.createBitmap(rotated, finalLeft, finalTop, finalWidth, finalHeight)
            // A random UUID name gives each confirm its own file rather than overwriting an
            // earlier crop.
            val file = File(context.cacheDir, "cropped_${UUID.randomUUID()}.jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 92, it) }
            onConfirm(Uri.fromFile(file))
        } catch (e: Exception) {
            // Any failure in rotating, cropping or writing falls back to the original Uri, so
            // onConfirm still receives a usable Uri.
            e.printStackTrace()
            onConfirm(imageUri)
        }
    }
}
