/*
 * Holds one scoring entry: a string read from the JSON key "char" into charX, plus two integer
 * scores, with a no-argument constructor available for deserialization.
 */
package com.alvetro.library.coremodel.http.data;

import com.google.gson.annotations.SerializedName;

public class RecordScoreDetail {
    @SerializedName("char")
    public String charX;
    public int score;
    public int realScore;

    public RecordScoreDetail() {
    }

    public RecordScoreDetail(String charX, int score, int realScore) {
        this.charX = charX;
        this.score = score;
        this.realScore = realScore;
    }

}
