/*
 * Abstract base whose reset, speed-change and keyed event callbacks all do nothing, so a subclass
 * overrides only the ones it needs.
 */
package app.player;

public abstract class PlayerCallbackAdapter {

    public void onReset() {
    }

    public void onSpeedChanged(float speed) {
    }

    public void onEvent(String key, int data) {
    }
}
