/*
 * Serializable model of a lesson holding string fields, an Attachment and a list of SubsBean
 * entries, each pointing at a ResourceBean whose typ decides what kind of item it is.
 */
package com.alvetro.library.disney.video.model;

import java.io.Serializable;
import java.util.List;

public class Lessons implements Serializable{

    /**
     * A fixed id keeps already serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 2911647439319989315L;

    public String _id;
    public String ttl;
    public String audio;
    public Attachment attachment;
    public List <SubsBean> subs;

    public static class Attachment implements Serializable {
        public String level;
    }

    public static class StoryBook implements Serializable{

        private static final long serialVersionUID = -8220695881476992133L;
        public String tgt;
        public String thmb;
    }

    public static class SubsBean implements Serializable {
        public static final String HEADER = "header";
        public static final String FOOTER = "footer";
        public static final String SPECIAL = "special";

        private static final long serialVersionUID = 9132538088655624435L;
        public String _id;
        public String name;
        public String typ;
        public String status;
        public ResourceBean resource;

        public static class ResourceBean implements Serializable {

            private static final long serialVersionUID = 1686758552010163624L;
            public String typ;
            public String _id;
        }

        public boolean isBook(){
            // True for listen, read and point resources, so video and any other typ are not books.
            return isListen() || isRead() || isPoint();
        }

        public boolean isVideo(){
            // Each is* check is false when resource is null. It calls equals on the literal, so a
            // null typ also gives false instead of throwing.
            return resource != null && "video".equals(resource.typ);
        }

        public boolean isListen() {
            return resource != null && "listen".equals(resource.typ);
        }

        public boolean isRead() {
            return resource != null && "read".equals(resource.typ);
        }

        public boolean isPoint() {
            return resource != null && "point".equals(resource.typ);
        }
    }
}
