/*
 * Callback contract for a download task's lifecycle, grouped by its comments in call order. It
 * runs from task start, through a trial connection that learns the file size, to a choice between
 * starting from the beginning or from saved breakpoint info. Per-block connect and fetch events
 * keyed by blockIndex follow, and it ends with task end, carrying an EndCause and an optional
 * underlying exception.
 */
package app.download2;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

public interface TaskListener {

    // 任务开始，即将开始
    void taskStart(DownloadTask task);

    // -------- FetchData Start --------

    // 尝试连接获取到服务的文件大小，开始
    void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields);

    // 尝试连接获取到服务的文件大小，结束
    void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields);

    // 文件大小获取到，开始下载
    void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause);

    /**
     * This is the alternative to downloadFromBeginning, used when saved BreakpointInfo is reused.
     */
    void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info);

    // --------  Fetch分段内容 Start --------
    void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields);

    void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields);

    void fetchStart(DownloadTask task, int blockIndex, long contentLength);

    void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    void fetchEnd(DownloadTask task, int blockIndex, long contentLength);
    // --------  Fetch分段内容 End --------

    // -------- FetchData End -------- //

    // 任务结束，已完成
    void taskEnd(DownloadTask task, EndCause cause, Exception realCause);
}
