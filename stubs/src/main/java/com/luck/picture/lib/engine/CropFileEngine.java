// Stand-in for PictureSelector (io.github.lucksiege:pictureselector), written from this app's callers. The
// served AAR's resources do not link under aapt v1 here (forward @id references in its layouts):
// the crop step a picker hands its selected images to.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
