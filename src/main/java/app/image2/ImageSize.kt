/*
 * Holds a target width and height for image requests, clamping non-positive values to 0.
 */
package app.image2

class ImageSize(
    width: Int,
    height: Int
) {
    private var width: Int = 0
    private var height: Int = 0

    /**
     * Each dimension is clamped on its own, so (-5, 300) becomes width 0 and height 300.
     */
    init {
        if (width <= 0) {
            this.width = 0
        }
        if (height <= 0) {
            this.height = 0
        }
        if (height > 0) {
            this.height = height
        }
        if (width > 0) {
            this.width = width
        }
    }

    fun getWidth(): Int {
        return width
    }

    fun getHeight(): Int {
        return height
    }
}
