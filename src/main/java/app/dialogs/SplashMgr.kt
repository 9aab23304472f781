/*
 * Caches splash entries on local storage and picks one to display. requestSplash fetches entries
 * through SplashModel. On a GlobalScope coroutine, downloadImages then pulls each image through
 * Glide, and saveSplashs writes the entries that survived as JSON to the internal file named by
 * cacheKey. getSplash reads that file back and returns the first entry that is unclicked, inside
 * its date window and under its show count. One eagerly built instance is shared through
 * getInstance.
 */
package app.dialogs

import android.content.Context
import android.text.TextUtils
import app.image2.ImageSuffix
import app.log.Logger
import app.util6.DateUtil
import app.util6.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvetro.library.coremodel.http.data.SplashEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class SplashMgr private constructor() {

    private val cacheKey = "splash"

    /**
     * Glide's future get() blocks until the file is on disk, so this must run off the main thread.
     * An entry whose download throws is logged and left out, so the returned list may be shorter
     * than the input or even empty.
     */
    private fun downloadImages(ctx:Context, splashs:List<SplashEntity.Splash>) : List<SplashEntity.Splash>{
        val downloadSplashs = ArrayList<SplashEntity.Splash>()
        val suffix = ImageSuffix.suffix
        for(splash in splashs) {
            try {
                val realUrl = splash.img + suffix
                val target = Glide.with(ctx)
                    .load(realUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()

                // The entry is changed in place: path gets the local file and img gets the URL
                // with the suffix, so a saved entry's img already carries that suffix.
                splash.path = target.absolutePath
                splash.setImg(realUrl)
                Logger.debug("splash", "the image url is %s,path:%s", realUrl, splash.path)
                downloadSplashs.add(splash)
            } catch (e:Exception) {
                Logger.info("SplashMgr","[downloadImg] error:$e");
            }

        }
        return downloadSplashs
    }

    private fun saveSplashs(ctx:Context, splashs:List<SplashEntity.Splash>) {
        // first we need download the image into local.
        val downloadSplashs =  downloadImages(ctx, splashs)
        val gson = Gson()
        val splashsData = gson.toJson(downloadSplashs);
        // The whole file is overwritten on each save. If every download fails, "[]" is written and
        // replaces any earlier entries, and getSplash then returns null.
        val saveResult = FileUtils.writeInternalFile(ctx, cacheKey, splashsData);
        Logger.warn("SplashMgr","[saveSplash] downloadSplashs:${downloadSplashs.getOrNull(0)?.getUrl()},saveResult:$saveResult");
    }

    fun getSplash(context:Context) : SplashEntity.Splash?{
        val splashStr = FileUtils.readInternalFile(context, cacheKey)
        Logger.warn("SplashMgr","[getSplash],splashStr:$splashStr");
        if (TextUtils.isEmpty(splashStr)) {
            return null;
        }

        try {
            val gson = Gson();

            val splashList:List<SplashEntity.Splash> = gson.fromJson(splashStr, object : TypeToken<List<SplashEntity.Splash>>() {}.getType())
            // The order in the file decides priority, because the loop returns the first entry
            // that passes every check.
            for(i in splashList) {

                if (i.isClicked(i)) {
                    Logger.warn("SplashMgr","splash: ${i._id} 已经被点击过了");
                    continue;
                }


                val ending = DateUtil.parseUtcDate(i.getEnd())
                val starting = DateUtil.parseUtcDate(i.getStart())
                val now = Date()

                // Both bounds are exclusive, so an entry is not shown at the exact start or end
                // instant. Any exception from parsing leaves the loop, and the method returns
                // null.
                if (now.after(starting) && now.before(ending)) {
                    var splashShowCnt = i.getSplashShowCnt(i)
                    Logger.warn("SplashMgr","[getSplash],splash已经显示了 splashShowCnt:$splashShowCnt,splash 配置的显示次数:${i.showcnt}");
                    // For example, with showcnt 3, a shown count of 2 returns the entry and a
                    // count of 3 skips it.
                    if (splashShowCnt < i.showcnt) {
                        Logger.warn("SplashMgr","[getSplash],splash:${i.getUrl()}");
                        return i
                    } else {
                        Logger.warn("SplashMgr","splash超过了显示次数 splash hasShowCnt:${splashShowCnt},showCnt:${i.showcnt}")
                    }
                } else {
                    Logger.warn("SplashMgr", "splash不在有效期内")
                }
            }
            return null;
        } catch (e:Exception) {
            Logger.info("SplashMgr","[getSplash] e:${e}")
            e.printStackTrace();
        }
        return null;

    }

    fun requestSplash(ctx:Context) {
        Logger.warn("SplashMgr","[requestSplash]")
        SplashModel.requestSplash { splashs ->
            GlobalScope.launch {
                saveSplashs(ctx, splashs)
            }
        }
    }

    companion object {
        private val instance : SplashMgr = SplashMgr()
        fun getInstance() : SplashMgr{
            return instance
        }
    }
}
