package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A process's callback binder, in the form the AIDL compiler gives. It declares no calls: the
 * registry holds it only to learn, through its death, that the process has gone.
 */
public interface ProcessCallback extends IInterface {

    abstract class Stub extends Binder implements ProcessCallback {
        private static final String DESCRIPTOR = "ipc.ProcessCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ProcessCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ProcessCallback) {
                return (ProcessCallback) local;
            }
            return () -> obj;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
