/*
 * Callback type with one hook for progress values and one for completion.
 */
package callback;

public abstract class ProgressListener {
    public abstract void onProgress(float progress);

    public abstract void onFinish();
}
