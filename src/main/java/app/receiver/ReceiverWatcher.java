/*
 * Base for components that listen for broadcasts: subclasses supply the filter and receiver, and
 * startWatch registers them with the stored context, logging instead of throwing if registration
 * fails.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.log.Logger;

public abstract class ReceiverWatcher {

    protected String tag;

    protected Context                context;
    protected IntentFilter           filter;
    protected BroadcastReceiver      receiver;


    public    ReceiverWatcher(Context context) {
        tag = getClass().getSimpleName();
        this.context  = context;
        // These abstract calls run inside the base constructor, before subclass field
        // initializers, so implementations must not rely on subclass fields.
        this.filter   = createFilter();
        this.receiver = createReceiver();
    }

    public void startWatch() {
        Logger.verbose(tag, "[startWatch]");
        if (this.receiver != null) {
            try {
                // From API 33 the flag form is used, which marks the receiver as exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.context.registerReceiver(this.receiver, this.filter, Context.RECEIVER_EXPORTED);
                }
                else {
                    this.context.registerReceiver(this.receiver, this.filter);
                }
            } catch (Exception e) {
                Logger.fatal(tag, "registerReceiver error.");
            }
        }
    }

    protected abstract IntentFilter      createFilter();
    protected abstract BroadcastReceiver createReceiver();

}
