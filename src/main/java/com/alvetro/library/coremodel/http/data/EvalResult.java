package com.alvetro.library.coremodel.http.data;

import com.bravomex.android.asr.bean.UnifiedASRResponse;
import com.google.gson.Gson;

import java.io.Serializable;

import app.util6.StringUtils;

/**
 * The outcome of one scoring request: the local recording, the scoring service's reply (wsResult,
 * and its raw text in response) and the upload of the recording.
 */
public class EvalResult implements Serializable {
    private EvalRequest request;
    private String sessionId;
    private String path;
    private long recordTime;
    private UploadResult uploadResult;
    private UnifiedASRResponse wsResult;
    private String response;

    public EvalResult(EvalRequest request) {
        this.request = request;
    }

    public EvalRequest getRequest() {
        return request;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public UploadResult getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }

    public UnifiedASRResponse getWsResult() {
        return wsResult;
    }

    public void setWsResult(UnifiedASRResponse wsResult) {
        this.wsResult = wsResult;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /** The recording reached the server. */
    public boolean isUploadSuccess() {
        return uploadResult != null && uploadResult.isSuccess();
    }

    /** The recording's address on the server, or "" before it is uploaded. */
    public String getAudioUrl() {
        return uploadResult != null && uploadResult.getUrl() != null ? uploadResult.getUrl() : "";
    }

    /** Both the score and the upload have come back. */
    public boolean isComplete() {
        return wsResult != null && uploadResult != null;
    }

    /** The score is the zero-score reply built for a failed scoring. */
    public boolean isError() {
        return wsResult != null && "Error".equals(wsResult.getMsgType());
    }

    /** The reply as JSON, escaped to sit inside a quoted script string. */
    public String getJsbResult(UnifiedASRResponse result) {
        return StringUtils.INSTANCE.escapeJson(new Gson().toJson(result));
    }

    /** The score came back from the scorer itself (not the zero-score reply of a failure). */
    public boolean isRealSuccess() {
        return wsResult != null && !isError();
    }

    /** What the reports log of a score: its per-word data, or null without a score. */
    public Object getAmplitude(UnifiedASRResponse result) {
        return result == null ? null : result.getData();
    }
}
