/*
 * A serializable wrapper that carries a list of VideoFavInfoTemp favorite entries.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;
import java.util.List;

public class VideoFavReportTemp implements Serializable {

    private static final long serialVersionUID = -5436298243867658209L;

    public List<VideoFavInfoTemp> fav;

}
