package com.alvetro.library.coremodel.http.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * /api/splash: the operation splash images. SplashMgr downloads each image and stores its local
 * path; SplashViewActivity shows it for showtime seconds and opens url on a tap.
 */
public class SplashEntity implements Serializable {

    private ArrayList<Splash> splash;

    public ArrayList<Splash> getSplash() {
        return splash;
    }

    public static class Splash implements Serializable {
        private String _id;
        private String url;
        private String img;
        private String path;
        private Integer showtime;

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
    }
}
