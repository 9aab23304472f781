package app.util6

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import qrcode.QrCodeEncoder

/**
 * Draws a QR code (black on white) of the given size; null for empty contents.
 */
object QrCodeUtils {
    fun createQrBitmap(contents: String?, size: Int): Bitmap? {
        if (contents.isNullOrEmpty()) return null
        val matrix = QrCodeEncoder().encode(contents, BarcodeFormat.QR_CODE, size, size, null)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * The QR code with [logo] drawn at its centre, scaled to [ratio] of the code's width.
     */
    fun createQrBitmapWithCenterImage(contents: String?, size: Int, logo: Bitmap?, ratio: Float): Bitmap? {
        val qr = createQrBitmap(contents, size) ?: return null
        if (logo == null || logo.width == 0 || logo.height == 0) return qr
        val logoSize = (qr.width * ratio).toInt()
        val canvas = android.graphics.Canvas(qr)
        val left = (qr.width - logoSize) / 2f
        val top = (qr.height - logoSize) / 2f
        canvas.drawBitmap(Bitmap.createScaledBitmap(logo, logoSize, logoSize, true), left, top, null)
        return qr
    }
}
