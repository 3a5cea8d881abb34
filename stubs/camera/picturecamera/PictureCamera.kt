// Stand-in for the device camera behind the home screen's preview, which a desktop run has not: it
// yields the picture (JPEG bytes) that was held up to it with show() (by a test or a try), each time a
// picture is taken, until another one is shown.
package picturecamera

object PictureCamera {
    @Volatile
    private var picture: ByteArray? = null

    /** Holds [picture] up to the camera; null takes it away. */
    fun show(picture: ByteArray?) {
        this.picture = picture
    }

    /** The picture the camera sees now, or null when there is nothing to take. */
    fun capture(): ByteArray? = picture?.copyOf()
}
