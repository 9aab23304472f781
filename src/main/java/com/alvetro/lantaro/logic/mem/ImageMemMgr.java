/*
 * Supplies display configurations for image loading. Each getter builds a fresh DisplayOptions
 * through its builder, so callers never share one options object, and the singleton itself holds
 * no state, so getters may be called in any order. Most profiles cache on disk only and decode to
 * RGB_565. The interact-lesson, no-fading and unit-icon profiles also cache in memory, and the
 * last two decode to ARGB_8888. Profiles differ mainly in the placeholder resource or colour
 * drawable used for the loading, empty and failed states, the scale type, whether EXIF params are
 * considered, and which displayer is attached.
 */
package com.alvetro.lantaro.logic.mem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.context.AppContextHolder;
import app.log.Logger;
import app.res2.DimenIds;
import app.res2.LayoutIds;

import display.DisplayOptions;

import displayer.FadeDisplayer;
import displayer.RoundedDisplayer;

/**
 * biz图片内存管理，存放Universal Image Loader的一些options配置
 */
public class ImageMemMgr {
    /**
     * Log tag, used by init.
     */
    public static final String TAG = ImageMemMgr.class.getSimpleName();
    /**
     * Created lazily by getInstance and stays null until the first call.
     */
    private static ImageMemMgr INSTANCE = null;

    /**
     * Private so that getInstance is the only way to obtain an instance; nothing is initialised
     * here.
     */
    private ImageMemMgr() {

    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the class lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ImageMemMgr getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageMemMgr.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageMemMgr();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Audio channel covers: channelCover shows while loading, but no empty or fail image is set.
     * The IN_SAMPLE_INT scaling and FadeDisplayer match getFlashChannelDios; only the placeholder
     * differs.
     */
    public DisplayOptions getAudioChannelDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.channelCover)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new FadeDisplayer())
                .build();
    }

    /**
     * Baby avatar: the same babyAvatar resource covers loading, empty and failed loads, so the
     * view always has an avatar image. RGB_565 stores 2 bytes per pixel with no alpha, so a
     * 200×200 avatar takes 80,000 bytes against 160,000 with ARGB_8888.
     */
    public DisplayOptions getBabyAvatarDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.babyAvatar)
                .setEmptyImageRes(DimenIds.babyAvatar)
                .setFailImageRes(DimenIds.babyAvatar)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Grey variant of getBabyAvatarDios; apart from the babyAvatarGrey resources, the settings are
     * identical.
     */
    public DisplayOptions getBabyAvatarGreyDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.babyAvatarGrey)
                .setEmptyImageRes(DimenIds.babyAvatarGrey)
                .setFailImageRes(DimenIds.babyAvatarGrey)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Same settings as getBabyAvatarGreyDios, but with its own babyAvatarGreyNoFading resources
     * and no setDisplayer call.
     */
    public DisplayOptions getBabyAvatarGreyDiosNoFading() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.babyAvatarGreyNoFading)
                .setEmptyImageRes(DimenIds.babyAvatarGreyNoFading)
                .setFailImageRes(DimenIds.babyAvatarGreyNoFading)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Banner images use EXACTLY scaling and a RoundedDisplayer built with 300, with only a loading
     * placeholder; empty and failed loads get no image of their own. The no-argument
     * getSmallThumbDios builds the same settings with the same resource.
     */
    public DisplayOptions getBannerDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.banner)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * CD loading background, shaped like getBannerDios but with cdLoadingBg as the loading
     * placeholder.
     */
    public DisplayOptions getCDLoadingBgDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.cdLoadingBg)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Course channel covers; unlike most profiles, EXIF params are switched off here.
     */
    public DisplayOptions getCourseChannelDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.courseChannel)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(false)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Course pages have no placeholder at all and use IN_SAMPLE_POWER_OF_2 scaling. This is the
     * only RoundedDisplayer here built with 1000 instead of 300.
     */
    public DisplayOptions getCoursePageOptions() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(false)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(1000))
                .build();
    }

    /**
     * Course sub-items show a ColorDrawable of loadingColor while loading. The colour is read
     * through the application context on every call, so AppContextHolder must already hold a
     * context. No displayer is set.
     */
    public DisplayOptions getCourseSubItemDios() {
        return new DisplayOptions.Builder()
                .setLoadingDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Flash channel covers, configured like getAudioChannelDios but with flashChannel as the
     * loading image.
     */
    public DisplayOptions getFlashChannelDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.flashChannel)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new FadeDisplayer())
                .build();
    }

    /**
     * Forum banners: like getBannerDios, but with IN_SAMPLE_POWER_OF_2 scaling and forumBanner as
     * the loading image.
     */
    public DisplayOptions getForumBannerDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.forumBanner)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Forum thumbnails use forumThumb for the loading, empty and failed states.
     */
    public DisplayOptions getForumThumbDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.forumThumb)
                .setEmptyImageRes(DimenIds.forumThumb)
                .setFailImageRes(DimenIds.forumThumb)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Generic images: a separate ColorDrawable is parsed from the same colour string for each of
     * the three states, so the three drawables are distinct objects.
     */
    public DisplayOptions getImageDios() {
        return new DisplayOptions.Builder()
                .setLoadingDrawable(new ColorDrawable(Color.parseColor("#1A000000")))
                .setEmptyDrawable(new ColorDrawable(Color.parseColor("#1A000000")))
                .setFailDrawable(new ColorDrawable(Color.parseColor("#1A000000")))
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Interact-lesson sub-items are among the few profiles cached in memory as well as on disk.
     * They have no placeholder and no displayer, and EXIF params are off.
     */
    public DisplayOptions getInteractLessonSubItemDios() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(true)
                .setCacheOnDisk(true)
                .setConsiderExifParams(false)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Match game items show the loadingColor drawable while loading and use the 300
     * RoundedDisplayer; empty and failed states get no image.
     */
    public DisplayOptions getMatchGameItemDios() {
        return new DisplayOptions.Builder()
                .setLoadingDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Cached in memory and on disk, and decoded to ARGB_8888, which keeps alpha at 4 bytes per
     * pixel. Uses the loadingColor drawable while loading and makes no setDisplayer call.
     */
    public DisplayOptions getNoFadingBgDios() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(true)
                .setLoadingDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .setCacheOnDisk(true)
                .setConsiderExifParams(false)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * Same as getBannerDios, but with no loading, empty or fail image.
     */
    public DisplayOptions getNoLoadingBgDios() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * No-argument small thumbnail, identical to getBannerDios including the banner resource. The
     * overload below takes its placeholder from a caller-given resource instead.
     */
    public DisplayOptions getSmallThumbDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.banner)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Uses loadingColor for the loading, failed and empty states, each as a separate ColorDrawable
     * built from its own context lookup, so a context must be available.
     */
    public DisplayOptions getTransparentLoadingBgDios() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .setLoadingDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .setFailDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .setEmptyDrawable(new ColorDrawable(AppContextHolder.getAppContext().getResources().getColor(LayoutIds.loadingColor)))
                .build();
    }

    /**
     * Unit icons are cached in memory and on disk and decoded to ARGB_8888, so transparency
     * survives decoding. unitIcon shows while loading, EXIF params are off, and no displayer is
     * set.
     */
    public DisplayOptions getUnitIconDios() {
        return new DisplayOptions.Builder()
                .setCacheInMemory(true)
                .setLoadingImageRes(DimenIds.unitIcon)
                .setCacheOnDisk(true)
                .setConsiderExifParams(false)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * User avatar uses userAvatar for all three states, with EXACTLY scaling and the 300
     * RoundedDisplayer: the same settings as getBabyAvatarDios with a different resource.
     */
    public DisplayOptions getUserAvatarDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.userAvatar)
                .setEmptyImageRes(DimenIds.userAvatar)
                .setFailImageRes(DimenIds.userAvatar)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * User info background: there is no loading image, but userInfoBg stands in for empty and
     * failed loads. Uses IN_SAMPLE_POWER_OF_2 scaling.
     */
    public DisplayOptions getUserInfoBgDios() {
        return new DisplayOptions.Builder()
                .setFailImageRes(DimenIds.userInfoBg)
                .setEmptyImageRes(DimenIds.userInfoBg)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * User profile image, with userProfile as the loading image only.
     */
    public DisplayOptions getUserProfileDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.userProfile)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

    /**
     * Video channel covers use a FadeDisplayer like the audio and flash channel profiles, but
     * EXACTLY scaling instead of IN_SAMPLE_INT.
     */
    public DisplayOptions getVideoChannelDios() {
        return new DisplayOptions.Builder()
                .setLoadingImageRes(DimenIds.videoChannel)
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new FadeDisplayer())
                .build();
    }

    /**
     * Only writes a verbose log line; calling getInstance().init() is what creates the singleton
     * early.
     */
    public void init() {
        Logger.verbose(TAG, "init()");
    }

    /**
     * Overload whose loading drawable comes from resid in the given context. The resource is
     * resolved immediately, so an unknown id throws Resources.NotFoundException here rather than
     * during loading. All other settings match the no-argument version.
     */
    public DisplayOptions getSmallThumbDios(Context context,int resid){
        return new DisplayOptions.Builder()
                .setLoadingDrawable(context.getResources().getDrawable(resid))
                .setCacheInMemory(false)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setResetViewBeforeLoading(false)
                .setImageScaleType(ImageScaleType.EXACTLY)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setDisplayer(new RoundedDisplayer(300))
                .build();
    }

}
