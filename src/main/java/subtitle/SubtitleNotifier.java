/*
 * Delivers a caption list to the change listener on a shared executor; each setCaptionsAndNotify
 * stores the list in one field and schedules this object, so a delayed run delivers whichever list
 * was set last.
 */
package subtitle;

import app.subtitle.Subtitle;

import java.util.List;

import util.concurrent.ExecutorHolder;

public class SubtitleNotifier implements Runnable {
    private List<Subtitle> captions;
    private final SubtitleProvider.OnSubtitleChangeListener listener;

    public SubtitleNotifier(SubtitleProvider.OnSubtitleChangeListener l) {
        listener = l;
    }

    public void setCaptionsAndNotify(List<Subtitle> captions) {
        this.captions = captions;
        //notify listener on executor
        ExecutorHolder.getExecutor().execute(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSubtitleChanged(captions);
        }
    }
}
