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
}
