package u1

/**
 * The audio that the open H5 page plays in the background (InternalWebViewActivity's audioId and
 * audioRelease extras): its id and whether it is released when the page closes.
 */
object RouteWithParams {

    private var currentAudioId: String? = null

    private var currentAudioRelease: Boolean = true

    fun setAudioId(id: String) {
        currentAudioId = id
    }

    fun setAudioRelease(release: Boolean) {
        currentAudioRelease = release
    }
}
