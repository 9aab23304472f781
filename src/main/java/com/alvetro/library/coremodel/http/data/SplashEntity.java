/*
 * Holds the splash answer as a list of Splash items. Each item carries the server fields through
 * getters, and only img and path can be rewritten. Four methods read and write a show count and a
 * tapped flag in the shared preferences from PreferenceStore. They work on the splash passed in,
 * not on this, under keys built from that splash's _id.
 */
package com.alvetro.library.coremodel.http.data;

import android.content.SharedPreferences;

import app.util6.PreferenceStore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * /api/splash: the operation splash images. SplashMgr downloads each image and stores its local
 * path; SplashViewActivity shows it for showtime seconds and opens url on a tap.
 */
public class SplashEntity implements Serializable {

    private ArrayList<Splash> splash;

    /**
     * Returns the list itself, so a caller that changes it changes this entity.
     */
    public ArrayList<Splash> getSplash() {
        return splash;
    }

    public static class Splash implements Serializable {
        private String _id;
        private String url;
        private String img;
        private String path;
        /**
         * Boxed so it can be null when no showtime was sent, unlike showcnt, which is a primitive
         * and falls back to 0.
         */
        private Integer showtime;
        private int showcnt;
        private String start;
        private String end;

        public String get_id() {
            return _id;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Integer getShowtime() {
            return showtime;
        }

        public int getShowcnt() {
            return showcnt;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        // How often a splash was shown and whether it was tapped are kept per splash id.
        public int getSplashShowCnt(Splash splash) {
            // Reads 0 for a splash that was never counted; a null _id gives the key suffix "null".
            return PreferenceStore.INSTANCE.getPrefs().getInt("splash_show_cnt_" + splash._id, 0);
        }

        public void saveSplashShowCnt(Splash splash) {
            SharedPreferences prefs = PreferenceStore.INSTANCE.getPrefs();
            // Reads the stored count and writes it back plus one, so a stored 2 becomes 3; apply()
            // commits the edit asynchronously.
            prefs.edit().putInt("splash_show_cnt_" + splash._id, getSplashShowCnt(splash) + 1).apply();
        }

        public boolean isClicked(Splash splash) {
            // False until recordClicked has run for a splash with the same _id.
            return PreferenceStore.INSTANCE.getPrefs().getBoolean("splash_clicked_" + splash._id, false);
        }

        public void recordClicked(Splash splash) {
            PreferenceStore.INSTANCE.getPrefs().edit().putBoolean("splash_clicked_" + splash._id, true).apply();
        }
    }
}
