/*
 * Detects the device vendor or system skin through a lazily created shared instance. The Huawei,
 * Oppo and Samsung checks read Build.MANUFACTURER directly. The MIUI and Vivo checks ask
 * SystemPropertyReader for a system property and treat any non-empty value as a match.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

public class RomInfo {
    private static RomInfo instance = null;

    public static RomInfo getInstance() {
        if (instance == null) {
            synchronized (RomInfo.class) {
                if (instance == null) {
                    instance = new RomInfo();
                }
            }
        }
        return instance;
    }

    private String readSystemProperty(String propName) {
        return SystemPropertyReader.getInstance().getProperty(propName);
    }

    /**
     * Substring match that is case-sensitive, so "HUAWEI" must appear upper-case; the Oppo and
     * Samsung checks instead need the whole value to match, ignoring case.
     */
    public final boolean isHuawei() {
        return (!TextUtils.isEmpty(Build.MANUFACTURER)) && Build.MANUFACTURER.contains("HUAWEI");
    }

    public final boolean isMiui() {
        return !TextUtils.isEmpty(readSystemProperty("ro.miui.ui.version.name"));
    }

    public final boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public final boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public final boolean isVivo() {
        return !TextUtils.isEmpty(readSystemProperty("ro.vivo.os.name"));
    }


}
