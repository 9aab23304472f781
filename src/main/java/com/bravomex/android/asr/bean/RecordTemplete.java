/*
 * Holds one speech-evaluation response together with its request parameters and reference text,
 * and turns it into scores and strings for display and logging. Scores get an offset chosen from
 * the reference text type and coreType, then a cap at 100. The string getters escape backslashes
 * and quotes so the text can sit inside a double-quoted string. processScore reads
 * params.request.coreType, and getAmplitudeStr does too when result is set.
 */
package com.bravomex.android.asr.bean;

import android.text.TextUtils;

import app.settings.JsonUtils;

import com.google.gson.Gson;
import com.alvetro.lantaro.logic.amplitude.AmplitudeUtils;
import app.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordTemplete implements Serializable {
    public Params params;

    public Object refText;

    public Result result;

    public boolean amplitudeDefaultScore;

    private static final long serialVersionUID = -3649402942811378045L;

    public String errId;

    public String error;

    public String originResponse;

    public String amplitudeError;

    public String amplitudeResult;

    /**
     * -1 (NO_SOUND) means no volume value has been set, which isVolumeCallBack tests for.
     */
    public int sound_intensity = -1;

    public static final int NO_SOUND = -1;

    public boolean needOffset = true;

    public boolean isVolumeCallBack() {
        return sound_intensity != NO_SOUND;
    }

    public boolean isErrorResult() {
        return !TextUtils.isEmpty(errId);  //根据有没有返回errID，判断评测结果是正确的还是错误的
    }

    /**
     * Zero is returned unchanged, so an empty score never gets the offset. Example: a String
     * refText with a coreType other than en.sent.child turns 85 into 95, and 93 into 103, which is
     * capped to 100. Any other refText, including null, adds 15. If params or request is null, the
     * exception is logged and the original score is returned.
     */
    public int processScore(int score) {
        if (score == 0) {
            return score;
        }
        if (!needOffset) {
            return score;
        }
        try {
            if (refText instanceof String) {
                if (params.request.coreType.equalsIgnoreCase("en.sent.child")) {
                    score += 15;
                } else {
                    score += 10;
                }
            } else
                score += 15;
            score = score >= 100 ? 100 : score;
        } catch (Exception e) {
            Logger.error("RecordTemplete", "processScore error=" + e.getMessage(), null, 1);
        }

        return score;
    }

    /**
     * The new list holds the same DetailScore objects as details, so the caller's objects change
     * in place. Only an upper cap is applied: 95 with offset 10 gives 100. Null input gives an
     * empty list.
     */
    public List<DetailScore> processDetails(int offset, List<DetailScore> details) {
        List<DetailScore> detailScores = new ArrayList<>();
        if (details != null) {
            detailScores.addAll(details);
            for (DetailScore detail : detailScores) {
                detail.score = Math.min(detail.score + offset, 100);
            }
        }
        return detailScores;
    }

    public String getDetailStr() {
        String value = null;
        if (result != null) {
            value = JsonUtils.toJson(result.details);
            if (!TextUtils.isEmpty(value)) {
                // Backslashes are doubled before quotes are escaped; in the other order, the
                // backslash added before each quote would itself be doubled. Example: a"b becomes
                // a\"b.
                value = value.replace("\\", "\\\\");
                value = value.replaceAll("\"", "\\\\\"");
            }
        }
        // A null result or empty JSON yields an empty string, never null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public String getAmplitudeError() {
        String value = null;
        if (!TextUtils.isEmpty(amplitudeError)) {
            value = amplitudeError;
            value = value.replace("\\", "\\\\");
            value = value.replaceAll("\"", "\\\\\"");
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * A JSONException is only printed, so the object built up to that point is still returned.
     * amplitudeDetails goes to Word for coreType en.sent.child and to PhoneInfos otherwise; the
     * other key stays NA.
     */
    public String getAmplitudeStr() {
        JSONObject amplitudeParams = new JSONObject();
        try {
            amplitudeParams.put("Result", amplitudeResult);
            amplitudeParams.put("Error", amplitudeError);
            amplitudeParams.put("ShowDefaultScore", AmplitudeUtils.convertBool(amplitudeDefaultScore));
            if (result != null) {
                amplitudeParams.put("Accuracy", AmplitudeUtils.convertEmpty(result.accuracy));
                amplitudeParams.put("Fluency", AmplitudeUtils.convertEmpty(null));
                amplitudeParams.put("Integrity", AmplitudeUtils.convertEmpty(result.integrity));
                String phonemeInfos = "NA";
                String word = "NA";
                if (params.request.coreType.equalsIgnoreCase("en.sent.child")) {
                    word = result.amplitudeDetails;
                } else {
                    phonemeInfos = result.amplitudeDetails;
                }
                amplitudeParams.put("PhoneInfos", TextUtils.isEmpty(phonemeInfos) ? "NA" : phonemeInfos);
                amplitudeParams.put("Word", TextUtils.isEmpty(word) ? "NA" : word);
                amplitudeParams.put("HumanVoice", result.HumanVoice);
            }
            amplitudeParams.put("Answer", getRefTextString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = amplitudeParams.toString();
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("\\", "\\\\");
            value = value.replaceAll("\"", "\\\\\"");
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * A String refText is returned as it is; any other value is serialised to JSON by Gson.
     */
    public String getRefTextString() {
        String refTextStr;
        if (refText instanceof String) {
            refTextStr = refText.toString();
        } else {
            refTextStr = new Gson().toJson(refText);
        }

        return refTextStr;
    }

    public static class Params implements Serializable {
        public Request request;
    }

    public static class Request implements Serializable {
        public String coreType;
    }

    public static class Result implements Serializable {
        public String accuracy;
        public Fluency fluency;
        public String integrity;
        public Integer HumanVoice;
        public int overall;
        public int wavetime;
        public List<DetailScore> details;
        public int realScore = -1;

        public String amplitudeDetails;
    }

    public static class Fluency implements Serializable {
    }

    public static class DetailScore implements Serializable {
        public int score;
    }
}
