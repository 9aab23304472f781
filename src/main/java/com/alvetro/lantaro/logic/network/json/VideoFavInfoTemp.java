/*
 * A serializable video favorite entry: two string identifiers, a count and a timestamp string.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;

public class VideoFavInfoTemp implements Serializable {

    private static final long serialVersionUID = -2112076482689200559L;

    public String bid;
    public String cid;
    public int cnt;
    public String ts;

}
