/*
 * Maps a payment response: a status code and DataPart. DataPart holds payment URLs, an order id,
 * view and target strings, and an optional Detainment with title, content and background behind
 * plain getters and setters.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;

public class PaidTemplate implements Serializable {

    private static final long serialVersionUID = -6577002370212339028L;
    public int code;
    public DataPart data;

    public static class DataPart implements Serializable {

        private static final long serialVersionUID = -4588480127617455202L;
        public String paid_url;
        public String paid_url_v2;
        public String orderId;
        public String view;
        public String target;
        /**
         * A boxed Boolean, so a response without retry leaves it null rather than false, and
         * unboxing it directly would throw.
         */
        public Boolean retry;
        public String addTyp;
        public String miniapp_url;
        public Detainment detainment;
        /**
         * A primitive, so it stays false whenever the response omits it.
         */
        public boolean disableDetainmentFlag;

        public static class Detainment implements Serializable {
            public String title;
            public String content;
            public String background;

            public String getBackground() {
                return background;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
