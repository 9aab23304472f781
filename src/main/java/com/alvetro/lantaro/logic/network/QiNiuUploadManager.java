/*
 * Uploads one local file at a time to Qiniu cloud storage and reports the outcome to a
 * QiniuUploadListener. A public request method first refuses the call if an upload is running.
 * Otherwise it records the file path, listener and a copy of the params, then asks a REST endpoint
 * for an upload token, either the qiniu one or the deepgram one. The token answer stores the token
 * in the static auth, and the key and URL prefix in fields. doUpload(File) then passes the file to
 * SubtitleLoader with progress and cancel hooks, and its completion calls onSucceed with prefix
 * plus key, or onFailed with phase 1. uploadFileWithToken skips the token request and uses a
 * caller-supplied key and token; the uploading flag, listener, params, key, prefix and fileName
 * all belong to the one running upload.
 */
package com.alvetro.lantaro.logic.network;

import android.net.Uri;
import android.text.TextUtils;

import storage.CancelChecker;
import storage.ProgressListener;
import storage.ScreenSizeHelper;
import storage.SubtitleLoader;
import storage.UploadCompleteListener;
import storage.UploadConfig;

import com.alvetro.lantaro.logic.network.json.QiNiuTokenTemplate;
import com.alvetro.lantaro.logic.network.qiniu.QiNiuRestApi;
import com.bravomex.android.platform.arouter.api.IGetAccountService;

import java.io.File;
import java.util.HashMap;

import transfer.PopupManager;
import transfer.UploadCallback;
import transfer.UploadError;
import transfer.UploadResult;

import subscription.FlavorViewModel;

import org.json.JSONObject;

import rx.Subscriber;

import app.util7.FileUtils;
import app.util7.IoUtils;
import app.util7.Md5Hasher;
import app.util7.SubscriptionUtils;

import config.AppConfig;

import app.context.AppContextHolder;
import app.log.Logger;

import router.RouteManager;

import response.UploadResponse;
import credentials.UploadAuth;
import client.UploadClient;
import schedulers.SchedulerProvider;
import mainthread.MainThreadScheduler;
import zone.UploadZone;

public class QiNiuUploadManager {
    private static final String TAG = QiNiuUploadManager.class.getSimpleName();
    private static final String DEV = "dev";
    private static final String PROD = "prod";
    /**
     * Debug builds give "dev" and others "prod"; it is fixed when the class loads and becomes the
     * first path segment of every key built by generateKey and constructUrl.
     */
    private static final String BRANCH = AppConfig.isDebug() ? DEV : PROD;

    /**
     * Holds the token request's subscription; onCompleted and onError unsubscribe it, and
     * getSubscriptions supplies a usable one for the next request.
     */
    private FlavorViewModel mSubscriptions = new FlavorViewModel();
    private SubtitleLoader mManager;
    /**
     * Object key for the running upload, set by a token answer, by uploadFileWithToken or by
     * constructUrl, and read by doUpload when it hands the file over.
     */
    private String mKey;
    /**
     * Put in front of the returned key to form the success URL; a token answer replaces it with
     * its own prefix, and uploadFileWithToken restores PREFIX_ADDRESS.
     */
    private String mPrefix = PREFIX_ADDRESS;
    /**
     * Set true by doUpload and false by the completion callbacks; refusedWhileUploading and the
     * doUpload guards read it, and volatile makes each write visible to reads on other threads.
     */
    volatile boolean uploading = false;
    private QiniuUploadListener mListener;
    /**
     * Path of the current file; generateKey hashes this field rather than any argument, and the
     * file-upload failure callbacks report it.
     */
    private String fileName = "";
    /**
     * Static, so every instance shares one token: whichever request last set it supplies the token
     * that any instance's next doUpload sends.
     */
    public static UploadAuth auth = new UploadAuth();
    /**
     * cancel() sets this flag and each new request clears it. An upload started after cancel()
     * and before the next request gets a checker that returns true.
     */
    private volatile boolean isCancelled = false;

    /**
     * Values handed back unchanged through onSucceed(url, params); clone builds a fresh instance
     * through Builder from the four fields instead of calling super.clone.
     */
    public static class QiniuUploadParams implements Cloneable {
        private String sectionID;
        private String sessionID;
        private int realScore;
        private String fileName;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new Builder(sectionID, sessionID, realScore, fileName).build();
        }

        public String getFileName() {
            return fileName;
        }

        public int getRealScore() {
            return realScore;
        }

        public String getSectionID() {
            return sectionID;
        }

        public String getSessionID() {
            return sessionID;
        }

        private QiniuUploadParams(Builder builder) {
            this.sectionID = builder.sectionID;
            this.sessionID = builder.sessionID;
            this.realScore = builder.realScore;
            this.fileName = builder.fileName;
        }

        /**
         * The no-argument constructor leaves both IDs and fileName null and realScore 0; each
         * setter returns the builder so calls can be chained.
         */
        public static class Builder {
            private String sectionID;
            private String sessionID;
            private int realScore;
            private String fileName;

            public Builder(String sectionID_, String sessionID_, int realScore_, String fileName_) {
                this.sectionID = sectionID_;
                this.sessionID = sessionID_;
                this.realScore = realScore_;
                this.fileName = fileName_;
            }

            public Builder() {

            }

            public QiniuUploadParams build() {
                return new QiniuUploadParams(this);
            }

            public Builder setFileName(String fileName) {
                this.fileName = fileName;
                return this;
            }

            public Builder setRealScore(int realScore) {
                this.realScore = realScore;
                return this;
            }

            public Builder setSectionID(String sectionID) {
                this.sectionID = sectionID;
                return this;
            }

            public Builder setSessionID(String sessionID) {
                this.sessionID = sessionID;
                return this;
            }
        }
    }

    private QiniuUploadParams mParams;

    /**
     * Path segments for constructUrl; type 6 joins two of them into "group/avatar".
     */
    private interface FOLDER {
        String AVATAR = "avatar";
        String POST = "post";
        String USER_BG = "user_bg";
        String AUDIO_MSG = "audio_msg";
        String GROUP = "group";
        String GLOBALLOG = "globallog";
    }


    /**
     * Each instance owns its own SubtitleLoader, configured for up to 10 retries, HTTPS, a timeout
     * of 60 and zones from UploadZone.
     */
    public QiNiuUploadManager() {
        UploadConfig config = new UploadConfig
                .Builder()
                .setRetryCount(10)
                .setUseHttps(true)
                .setTimeout(60)
                .setZoneProvider(new UploadZone())
                .build();
        mManager = new SubtitleLoader(config);

    }

    //图片单传
    public void requestForUploadToken(final int fileType, final String filePath, final QiniuUploadListener listener) {
        // The refusal check comes before any field is written, so a running upload keeps its
        // listener and file.
        if (refusedWhileUploading(filePath, listener)) return;
        // No params go with this request, so success is reported through the one-argument onSucceed.
        mParams = null;
        this.fileName = filePath;
        this.mListener = listener;
        requestQiniuUploadToken(fileType, filePath);
    }

    //图片单传
    public void requestForUploadToken(final int fileType, final String filePath, String sectionID, final QiniuUploadListener listener) {
        // Uses an empty sessionID and a realScore of -1 as defaults.
        requestForUploadTokenWithParams(fileType, filePath, sectionID, "", -1, listener);
    }

    //图片单传
    public void requestForUploadTokenWithParams(final int fileType, final String filePath, String sectionID, String sessionID, int realScore, final QiniuUploadListener listener) {
        // filePath is also stored as the params' fileName.
        requestForUploadTokenWithQiniuParams(fileType, filePath, new QiniuUploadParams.Builder(sectionID, sessionID, realScore, filePath).build(), listener);
    }

    //图片单传
    public void requestForUploadTokenWithQiniuParams(final int fileType, final String filePath, final QiniuUploadParams params, final QiniuUploadListener listener) {
        if (refusedWhileUploading(filePath, listener)) return;
        this.fileName = filePath;
        this.mListener = listener;
        try {
            // The copy is what onSucceed later receives, not the caller's object; if cloning fails
            // the request goes on without params and success uses the one-argument onSucceed.
            mParams = (QiniuUploadParams) params.clone();
        } catch (CloneNotSupportedException e) {
            mParams = null;
        }
        requestQiniuUploadToken(fileType, filePath);
    }

    //图片单传,走深度deepgram
    public void requestDeepGramUpload(int fileType, String filePath, String fileName, QiniuUploadListener listener) {
        // Takes the same "" and -1 defaults as the token path.
        requestDeepGramUploadWithParams(fileType, filePath, fileName, "", -1, listener);
    }

    //图片单传,走深度deepgram
    public void requestDeepGramUploadWithParams(int fileType, String filePath, String sectionID, String sessionID, int realScore, QiniuUploadListener listener) {
        requestDeepGramUploadWithQiniuParams(fileType, filePath, new QiniuUploadParams.Builder(sectionID, sessionID, realScore, filePath).build(), listener);
    }

    //图片单传,走深度deepgram
    public void requestDeepGramUploadWithQiniuParams(int fileType, String filePath, QiniuUploadParams params, QiniuUploadListener listener) {
        if (refusedWhileUploading(filePath, listener)) return;
        this.fileName = filePath;
        this.mListener = listener;
        try {
            mParams = (QiniuUploadParams) params.clone();
        } catch (CloneNotSupportedException e) {
            mParams = null;
        }
        // Same setup as requestForUploadTokenWithQiniuParams; only the token endpoint differs.
        requestDeepGramUploadToken(fileType, filePath);
    }

    //图片单传
    public void uploadFileWithToken(final String filePath, final String key, final String token, final QiniuUploadListener listener) {
        if (refusedWhileUploading(filePath, listener)) return;
        this.mListener = listener;
        // The listener is stored first so the completion callbacks of the upload started here
        // reach it.
        uploadFileWithToken(filePath, key, token);
    }

    public void cancel() {
        // Only sets the flag: the token request is not unsubscribed and uploading is not reset, so
        // the manager stays busy until the upload's completion callback runs.
        isCancelled = true;
    }

    /**
     * A request made while an upload is running is refused through its own listener, before it
     * replaces the running upload's listener, params, key or file.
     */
    private boolean refusedWhileUploading(String filePath, QiniuUploadListener listener) {
        // The refusal is reported as phase 0; a null listener gets no notice, but the request is
        // still refused because uploading is returned either way.
        if (uploading && listener != null) {
            listener.onFailed(0, filePath, "another upload is running");
        }
        return uploading;
    }

    public static final String PREFIX_ADDRESS = "https://qiniucdn.alvetro.com/";


    private void requestQiniuUploadToken(final int fileType, final String filePath) {
        // Cleared first so a cancel() from an earlier upload does not stop this one.
        isCancelled = false;
        // The request runs on the io scheduler and is observed on the main thread, so onNext,
        // doUpload and the listener calls made here all run on the main thread.
        getSubscriptions().add(ApiManager.getInstance().createServiceWithAuth(QiNiuRestApi.class).requestQiniuTokens("qiniu", convertFileType(fileType, filePath)).subscribeOn(SchedulerProvider.io()).unsubscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(new Subscriber<QiNiuTokenTemplate>() {
            @Override
            public void onCompleted() {
                // Unsubscribes the whole container; getSubscriptions provides a usable one for the
                // next request.
                SubscriptionUtils.unsubscribeQuietly(mSubscriptions);
            }

            @Override
            public void onError(Throwable e) {
                SubscriptionUtils.unsubscribeQuietly(mSubscriptions);
                if (mListener != null) {
                    mListener.onFailed(0, filePath, e.getMessage());
                    // Cleared so nothing else reaches this listener; uploading stays false because
                    // doUpload was never called.
                    mListener = null;
                }
            }

            @Override
            public void onNext(QiNiuTokenTemplate template) {
                // When the template or its data is null, the token phase is reported as failed.
                if (template != null && template.data != null) {
                    final String token = template.data.tok;
                    auth.setToken(token);
                    mKey = template.data.key;
                    mPrefix = template.data.prefix;
                    Logger.debug(TAG, "key = %s", mKey);
                } else {
                    if (mListener != null) {
                        mListener.onFailed(0, filePath, "empty token response");
                        mListener = null;
                    }
                    return;
                }
                doUpload(filePath);
            }
        }));
    }

    private void requestDeepGramUploadToken(final int fileType, final String filePath) {
        isCancelled = false;
        // Differs from requestQiniuUploadToken only in calling requestDeepGramTokens, with null as
        // its third argument.
        getSubscriptions().add(ApiManager.getInstance().createServiceWithAuth(QiNiuRestApi.class).requestDeepGramTokens("qiniu", convertFileType(fileType, filePath), null).subscribeOn(SchedulerProvider.io()).unsubscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(new Subscriber<QiNiuTokenTemplate>() {
            @Override
            public void onCompleted() {
                SubscriptionUtils.unsubscribeQuietly(mSubscriptions);
            }

            @Override
            public void onError(Throwable e) {
                SubscriptionUtils.unsubscribeQuietly(mSubscriptions);
                if (mListener != null) {
                    mListener.onFailed(0, filePath, e.getMessage());
                    mListener = null;
                }
            }

            @Override
            public void onNext(QiNiuTokenTemplate template) {
                if (template != null && template.data != null) {
                    final String token = template.data.tok;
                    auth.setToken(token);
                    mKey = template.data.key;
                    mPrefix = template.data.prefix;
                    Logger.debug(TAG, "key = %s", mKey);
                } else {
                    if (mListener != null) {
                        mListener.onFailed(0, filePath, "empty token response");
                        mListener = null;
                    }
                    return;
                }
                doUpload(filePath);
            }
        }));
    }

    /**
     * attr[1] is used as the suffix, so if splitFileName gives {"a","jpg"}, type 3 yields
     * "image_jpg" and type 5 "audio_jpg"; type 7 ignores the suffix and gives "zip", and any other
     * type gives an empty string.
     */
    private String convertFileType(final int fileType, final String filePath) {
        final String[] attr = FileUtils.splitFileName(filePath);
        String suffix = "";
        if (attr != null && attr.length > 1 && !TextUtils.isEmpty(attr[1])) {
            suffix = attr[1];
        }
        String fileTypeString = "";
        // 1-4, 6: images; 5: audio message; 7: log archive
        switch (fileType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                fileTypeString = "image_" + suffix;
                break;
            case 5:
                fileTypeString = "audio_" + suffix;
                break;
            case 7:
                fileTypeString = "zip";
                break;
            default:
                break;
        }
        Logger.debug(TAG, "file[%s] type is %s", filePath, fileTypeString);
        return fileTypeString;
    }

    /**
     * Reads the whole file into memory to hash it; a null hash becomes an empty string.
     */
    private String getBmpMd5(final String filePath) {
        byte[] bytes = IoUtils.readFileBytesByPath(filePath);
        String md5 = new Md5Hasher().md5(bytes);
        md5 = md5 == null ? "" : md5;
        return md5;
    }

    private String generateKey(String folder, String[] fileParams) {
        // With BRANCH "prod", folder "post", hash "abc" and fileParams[1] "png" the key is
        // "prod/post/abc.png"; an empty fileParams[1] drops the dot and suffix.
        return BRANCH + "/" + folder + "/" + getBmpMd5(fileName) + ((TextUtils.isEmpty(fileParams[1])) ? "" : ("." + fileParams[1]));
    }

    private void doUpload(final String path) {
        File file = new File(path);
        // Wrapping the path in a File selects the File overload, not the Uri one.
        doUpload(file);
    }


    public interface QiniuUploadListener {
        void onSucceed(String url);

        void onSucceed(String url, QiniuUploadParams params);

        void onProgress(int value);

        /***
         *
         * @param phaseAt 标注失败发生在哪个阶段 0：获取token；1：文件上传
         * @param filePath
         * @param fail_reason
         */
        void onFailed(int phaseAt, String filePath, String fail_reason);
    }

    /**
     * Besides returning the token URL with the key as a query parameter, this overwrites mKey,
     * which the next doUpload uses.
     */
    private String constructUrl(int fileType, String filePath) {
        final String[] attr = FileUtils.splitFileName(filePath);
        String folder = null;
        switch (fileType) {
            case 1:
            case 2:
                folder = FOLDER.AVATAR;
                break;
            case 3:
                folder = FOLDER.POST;
                break;
            case 4:
                folder = FOLDER.USER_BG;
                break;
            case 5:
                folder = FOLDER.AUDIO_MSG;
                break;
            case 6:
                folder = FOLDER.GROUP + "/" + FOLDER.AVATAR;
                break;
            case 7:
                folder = FOLDER.GLOBALLOG;
                break;
            default:
                break;
        }
        IGetAccountService iGetAccountService = RouteManager.getInstance().getService(IGetAccountService.class);

        // Type 7 builds its key from the account token and the file's own name, such as
        // "dev/globallog/<token>/name.zip"; every other case, or a missing account service, uses
        // generateKey's content hash.
        if (7 == fileType && iGetAccountService != null) {
            mKey = BRANCH + "/" + folder + "/" + iGetAccountService.getToken() + "/" + ((attr != null && attr.length > 0 && !TextUtils.isEmpty(attr[0])) ? attr[0] : "")
                    + ((attr != null && attr.length > 1 && !TextUtils.isEmpty(attr[1])) ? "." + attr[1] : "");
        } else {
            mKey = generateKey(folder, attr);
        }
        String url = AppConfig.getBaseUrl() + "/api/users/qiniutokens?key=" + mKey;
        Logger.debug(TAG, "url = %s", url);
        return url;
    }

    private void doUpload(File file) {
        // Requests made while an upload runs are refused before they replace its listener
        // (refusedWhileUploading). This guard drops a token answer that arrives while another
        // request's upload is running.
        if (uploading) {
            return;
        }
        uploading = true;
        final UploadCompleteListener listener = new UploadCompleteListener() {
            @Override
            public void complete(String key, UploadResponse response, JSONObject obj) {
                // uploading is reset before the listener runs, so a listener may start another
                // upload from inside onSucceed or onFailed. mListener is cleared before the
                // callback runs, so a listener set by such a nested request is kept.
                if (response.isSuccess()) {
                    uploading = false;
                    String url = mPrefix + key;
                    if (mListener != null) {
                        final QiniuUploadListener callback = mListener;
                        final QiniuUploadParams params = mParams;
                        mListener = null;
                        if (params == null) {
                            callback.onSucceed(url);
                        } else {
                            callback.onSucceed(url, params);
                        }
                    }
                    Logger.debug(TAG, "pic upload onSucceed,url=%s", url);
                } else {
                    uploading = false;
                    if (mListener != null) {
                        final QiniuUploadListener callback = mListener;
                        mListener = null;
                        // Phase 1 marks a failure during the file upload itself; the path reported
                        // is the fileName field.
                        callback.onFailed(1, fileName, response.error);
                    }
                    Logger.info(TAG, "pic upload onFailure[%s], response[%s]", response.toString(), obj);
                }

            }
        };


        final ProgressListener progressListener = new ProgressListener() {
            @Override
            public void progress(String k, double v) {
                Logger.debug(TAG, "pic upload in progress, percent = %f", v);
                if (mListener != null) {
                    // v is multiplied by 100 and truncated, so 0.457 is reported as 45.
                    mListener.onProgress((int) (v * 100));
                }
            }
        };

        CancelChecker cancelChecker = new CancelChecker() {

            @Override
            public boolean isCancelled() {
                // Reads the field each time it is polled, so a cancel() made during the upload is
                // seen at the next check.
                return isCancelled;
            }
        };


        ScreenSizeHelper uploadOptions = new ScreenSizeHelper(null, null,
                false, progressListener, cancelChecker);
        // Key and token are read now, from mKey and the shared auth, so a later request that
        // changes them does not affect this upload.
        mManager.upload(file, mKey, auth.getToken(), listener, uploadOptions);
    }


    public void uploadFileWithToken(final String filePath, final String key, final String token) {
        Logger.warn(TAG, "[uploadFileWithToken] fileName:%s,key:%s", filePath, key);
        // Called with a null listener, so a refused call gets no notice beyond the warning already
        // logged, and mListener is left as it was.
        if (refusedWhileUploading(filePath, null)) return;
        isCancelled = false;
        auth.setToken(token);
        mKey = key;
        // No token answer supplies a prefix on this path, so any prefix kept from an earlier token
        // answer is dropped.
        mPrefix = PREFIX_ADDRESS;
        fileName = filePath;
        doUpload(filePath);
    }

    /**
     * Uploads a Uri through UploadClient with the shared auth and an empty header map; its success
     * URL always uses PREFIX_ADDRESS, not mPrefix.
     */
    private void doUpload(Uri uri) {
        if (uploading) {
            return;
        }

        uploading = true;
        final String key = mKey;
        PopupManager upInfo = new PopupManager();
        upInfo.headers = new HashMap<>();
        UploadClient.upload(AppContextHolder.getAppContext(), auth, key, uri, upInfo, new UploadCallback() {
            @Override
            public void onSuccess(UploadResult data) {
                uploading = false;
                String url = PREFIX_ADDRESS + data.getKey();
                if (mListener != null) {
                    if (mParams == null) {
                        mListener.onSucceed(url);
                    } else {
                        mListener.onSucceed(url, mParams);
                    }
                    mListener = null;
                }
                Logger.debug(TAG, "pic upload onSucceed");

            }

            @Override
            public void onFailure(UploadError error) {
                uploading = false;
                Logger.debug(TAG, "错误: " + error.toString());
                if (mListener != null) {
                    mListener.onFailed(1, fileName, error.toString());
                    mListener = null;
                }
                Logger.error(TAG, "pic upload onFailure, %s", error.getMessage(), error.toString());

            }

            @Override
            public void onProcess(long current, long max) {
                // Uses long arithmetic before narrowing, so 30 of 120 gives 25.
                int percent = (int) (current * 100 / max);
                Logger.debug(TAG, "pic upload in progress, percent = %d", percent);
                if (mListener != null) {
                    mListener.onProgress(percent);
                }
            }
        });
    }

    private FlavorViewModel getSubscriptions() {
        // The result is stored back in mSubscriptions, so the callbacks that unsubscribe
        // mSubscriptions reach the container the request was added to.
        return mSubscriptions = SubscriptionUtils.ensureSubscription(mSubscriptions);
    }
}
