// Stand-in for PictureSelector (io.github.lucksiege:pictureselector), written from this app's callers. The
// served AAR's resources do not link under aapt v1 here (forward @id references in its layouts):
// the MIME types the callers name.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static String ofGIF() {
        return "image/gif";
    }

    public static String ofWEBP() {
        return "image/webp";
    }
}
