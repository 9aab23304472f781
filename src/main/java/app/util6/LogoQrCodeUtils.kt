/*
 * Encodes text into a square QR bitmap with no quiet margin, drawn in one colour on white. A logo
 * bitmap is then drawn over the centre at its own size.
 */
package app.util6

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR codes with the app's logo in the middle (high error correction, so the covered centre still
 * reads).
 */
object LogoQrCodeUtils {

    fun createQrWithLogo(content: String?, size: Int, color: Int, logo: Bitmap): Bitmap {
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 0
        )
        // Null content is encoded as an empty string rather than rejected.
        val matrix = QRCodeWriter().encode(content ?: "", BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Pixels are stored row by row, so pixel (x, y) sits at y * size + x; with size
                // 200, pixel (3, 1) is index 203.
                pixels[y * size + x] = if (matrix.get(x, y)) color else Color.WHITE
            }
        }
        val qr = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        qr.setPixels(pixels, 0, size, 0, 0, size, size)
        // The logo is not scaled, so a 40 px logo on a 200 px code starts at (80, 80) and covers
        // up to 120.
        Canvas(qr).drawBitmap(logo, (size - logo.width) / 2f, (size - logo.height) / 2f, null)
        return qr
    }
}
