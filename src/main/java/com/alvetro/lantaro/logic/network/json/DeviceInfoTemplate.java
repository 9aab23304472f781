/*
 * Holds a device's id, alias and tags, plus its push registration ids per push service.
 */
package com.alvetro.lantaro.logic.network.json;

public class DeviceInfoTemplate {

    public String _id;
    public String alias;
    public String tags;
    public RegIdPart regid;

    public static class RegIdPart {
        public String jpush;
        public String mipush;//小米的push
    }
}
