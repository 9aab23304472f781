// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), written from this app's callers.
// The session info handed to the chat.
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.Map;

public class Information implements Serializable {
    public String app_key;
    public String partnerid;
    public int service_mode;
    public Map<String, String> params;
    private String groupid;

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupid() {
        return groupid;
    }
}
