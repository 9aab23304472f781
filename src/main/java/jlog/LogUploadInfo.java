/*
 * Holds the identity fields and the two URLs that the app sets through the public setters. It
 * hands them out to the jlog package through package-private getters. The brand is not set but
 * read from the device's Build.BRAND on each call.
 */
package jlog;

import android.os.Build;

/**
 * Who the uploaded logs come from (written into every log line) and where they go: the token URL
 * and the upload URL, with the upload token and its expiry once fetched.
 */
public class LogUploadInfo {

    /**
     * How long a fetched upload token is used: one hour.
     */
    private static final long TOKEN_LIFETIME = 60 * 60 * 1000L;

    private String userId;
    private String deviceId;
    private String deviceModel;
    private String osVersion;
    private String appName;
    private String platform;
    private String appVersion;
    private String tokenUrl;
    private String uploadUrl;
    /**
     * Each of token and tokenExpiry is volatile on its own, so a thread reading either field sees
     * the latest value written to it.
     */
    private volatile String token;
    private volatile long tokenExpiry;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    String userId() {
        return userId;
    }

    String deviceId() {
        return deviceId;
    }

    String deviceModel() {
        return deviceModel;
    }

    String osVersion() {
        return osVersion;
    }

    String appName() {
        return appName;
    }

    String platform() {
        return platform;
    }

    String appVersion() {
        return appVersion;
    }

    String brand() {
        return Build.BRAND;
    }

    String tokenUrl() {
        return tokenUrl;
    }

    /**
     * Returns the value stored by setUploadUrl.
     */
    String qiniuUrl() {
        return uploadUrl;
    }

    String getToken() {
        return token;
    }

    /**
     * The token and expiry setters are package-private, so only code in jlog can store a fetched
     * token.
     */
    void setToken(String token) {
        this.token = token;
    }

    long getTokenExpiry() {
        return tokenExpiry;
    }

    void setTokenExpiry(long tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    /**
     * Returns TOKEN_LIFETIME, 60 × 60 × 1000 = 3,600,000 milliseconds.
     */
    long tokenLifetime() {
        return TOKEN_LIFETIME;
    }
}
