// Stand-in for uCrop as forked by lucksiege (io.github.lucksiege:ucrop, com.yalantis.ucrop; not served),
// written from this app's callers.
// There is no crop screen here: start() copies the source image unchanged to the destination and
// returns RESULT_OK with the output uri (extra EXTRA_OUTPUT_URI) to the fragment's onActivityResult,
// or RESULT_ERROR (extra EXTRA_ERROR) when the copy fails. The options are recorded.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private final Bundle options = new Bundle();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Unlike uCrop, which opens its crop screen from the fragment, this stub copies the source
     * bytes to the destination on the calling thread. It then calls the fragment's
     * onActivityResult on the main thread. The stored options, dataSource and imageEngine are
     * never read, and a success carries only EXTRA_OUTPUT_URI, without uCrop's crop size extras.
     */
    public void start(Activity activity, final Fragment fragment, final int requestCode) {
        final Intent data = new Intent();
        int resultCode;
        ContentResolver resolver = activity.getContentResolver();
        try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(destination)) {
            if (in == null || out == null) {
                throw new java.io.FileNotFoundException("cannot open " + source + " or " + destination);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    public static class Options {
        /**
         * The keys are bare names, without the package prefix that uCrop's own option keys carry.
         */
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() {
            return bundle;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("FreeStyleCrop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("ShowCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("CircleDimmedLayer", circle);
        }

        public void setCropOutputPathDir(String dir) {
            bundle.putString("CropOutputPathDir", dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            bundle.putBoolean("CropDragSmoothToCenter", smooth);
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            bundle.putStringArray("SkipCropMimeType", mimeTypes);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            bundle.putBoolean("ForbidCropGifWebp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            bundle.putBoolean("ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("MaxScaleMultiplier", multiplier);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("HideBottomControls", hide);
        }

        public void setToolbarTitle(String title) {
            bundle.putString("ToolbarTitle", title);
        }
    }
}
