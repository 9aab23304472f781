package bc;

import android.os.Build;
import android.view.Window;

import app.cutout.DefaultCutoutStrategy;
import app.cutout.DisplayCutoutInsetStrategy;
import window.WindowMeasurer;

/**
 * The height of the screen's unsafe top area (notch, cutout) that H5 pages keep clear
 * (JsBridge.safeAreaTopInset): measured with DisplayCutout from API 28, else 0.
 */
public class SafeAreaHelper {

    private static final SafeAreaHelper INSTANCE = new SafeAreaHelper();

    private final WindowMeasurer measurer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? new DisplayCutoutInsetStrategy() : new DefaultCutoutStrategy();

    public static SafeAreaHelper getInstance() {
        return INSTANCE;
    }

    public int getSafeInsetTop(Window window) {
        return measurer.measureInsets(window);
    }
}
