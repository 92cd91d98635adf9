// Stand-in for the outsbook canvas editor library (not served here): a View that stacks bitmap stickers.
package com.outsbook.libs.canvaseditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Each sticker is drawn centred and scaled to fit the canvas, over the ones added before it.
 * Undo takes back the last addition and redo puts it back, until a new sticker is added.
 */
class CanvasEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stickers = ArrayList<Bitmap>()
    private val undone = ArrayList<Bitmap>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    fun addBitmapSticker(bitmap: Bitmap) {
        stickers.add(bitmap)
        undone.clear()
        invalidate()
    }

    fun undo() {
        if (stickers.isEmpty()) return
        undone.add(stickers.removeAt(stickers.lastIndex))
        invalidate()
    }

    fun redo() {
        if (undone.isEmpty()) return
        stickers.add(undone.removeAt(undone.lastIndex))
        invalidate()
    }

    fun removeAll() {
        stickers.clear()
        undone.clear()
        invalidate()
    }

    /** The stickers in one bitmap of the view's size, or DEFAULT_SIZE square before layout. */
    fun downloadBitmap(): Bitmap {
        val laidOut = width > 0 && height > 0
        val w = if (laidOut) width else DEFAULT_SIZE
        val h = if (laidOut) height else DEFAULT_SIZE
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawStickers(Canvas(bitmap), w, h)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStickers(canvas, width, height)
    }

    private fun drawStickers(canvas: Canvas, w: Int, h: Int) {
        for (sticker in stickers) {
            val scale = min(w.toFloat() / sticker.width, h.toFloat() / sticker.height)
            val left = (w - sticker.width * scale) / 2
            val top = (h - sticker.height * scale) / 2
            val dst = RectF(left, top, left + sticker.width * scale, top + sticker.height * scale)
            canvas.drawBitmap(sticker, null, dst, paint)
        }
    }

    private companion object {
        const val DEFAULT_SIZE = 512
    }
}
