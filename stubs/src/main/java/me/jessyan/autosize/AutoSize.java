// Stand-in for AndroidAutoSize (me.jessyan:autosize, JessYanCoding), written from this app's callers:
// sets an activity's (and the application's) density so that the design size in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private static boolean sInitialized;

    private AutoSize() {
    }

    /** Reads the starting density and adapts each activity as it is created, through the strategy. */
    public static void checkAndInit(Application application) {
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        AutoSizeConfig.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSizeConfig config = AutoSizeConfig.getInstance();
                onAdaptListener listener = config.getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                }
                // With no strategy set, this stub adapts every activity to the global design size.
                // AndroidAutoSize's default strategy first honours CancelAdapt, CustomAdapt and
                // external adapt info.
                AutoAdaptStrategy strategy = config.getAutoAdaptStrategy();
                if (strategy != null) {
                    strategy.applyAdapt(activity, activity);
                } else {
                    autoConvertDensity(activity, config.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), config.isBaseOnWidth());
                }
                if (listener != null) {
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
        float sizeInDp = customAdapt.getSizeInDp();
        if (sizeInDp <= 0) {
            AutoSizeConfig config = AutoSizeConfig.getInstance();
            sizeInDp = customAdapt.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        autoConvertDensity(activity, sizeInDp, customAdapt.isBaseOnWidth());
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
        float sizeInDp = info.getSizeInDp();
        if (sizeInDp <= 0) {
            AutoSizeConfig config = AutoSizeConfig.getInstance();
            sizeInDp = info.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        autoConvertDensity(activity, sizeInDp, info.isBaseOnWidth());
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        applyDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null) {
            applyDensity(application.getResources(), sizeInDp, isBaseOnWidth);
        }
    }

    /** Puts back the density found at start. */
    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getInitDensity() <= 0) {
            return;
        }
        setDensity(activity.getResources(), config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity(), config.getInitXdpi());
        if (config.getApplication() != null) {
            setDensity(config.getApplication().getResources(), config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity(), config.getInitXdpi());
        }
    }

    static void applyDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0 || config.getInitDensity() <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenSize <= 0) {
            return;
        }
        float targetDensity = screenSize * 1.0f / sizeInDp;
        // Only the starting font ratio is kept here; AndroidAutoSize can also apply a private font
        // scale.
        float targetScaledDensity = targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * 160);
        float targetXdpi = screenSize * 72f / sizeInDp;
        setDensity(resources, targetDensity, targetDensityDpi, targetScaledDensity, targetXdpi);
    }

    private static void setDensity(Resources resources, float density, int densityDpi, float scaledDensity, float xdpi) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
        metrics.xdpi = xdpi;
    }
}
