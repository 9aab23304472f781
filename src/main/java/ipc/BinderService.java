/*
 * Carries two calls across processes. On the calling side, Proxy writes the arguments into a
 * Parcel and sends them under a transaction code. On the receiving side, Stub.onTransact reads
 * them back in the same order and calls its own implementation. Stub.asInterface chooses between
 * the two: a binder from this process is used directly, and a remote one is wrapped in a Proxy.
 * Both sides identify the interface by the same descriptor string.
 */
package ipc;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The process registry's binder interface, in the form the AIDL compiler gives: a process
 * registers itself with a callback binder, and any process reads the registered list.
 */
public interface BinderService extends IInterface {

    void registerProcess(ProcessCallback callback, String processName, int pid, String[] pkgList, int uid) throws RemoteException;

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException;

    abstract class Stub extends Binder implements BinderService {
        private static final String DESCRIPTOR = "ipc.BinderService";
        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one per call. Proxy and onTransact
         * must agree on them, so renumbering either side breaks calls between builds.
         */
        static final int TRANSACTION_registerProcess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getRunningAppProcesses = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder living in this process returns the Stub itself, so
         * its calls skip parceling.
         */
        public static BinderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BinderService) {
                return (BinderService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerProcess:
                    // Rejects a parcel whose interface token is not this descriptor, matching
                    // writeInterfaceToken in Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy writes them: callback binder, name,
                    // pid, package array, uid. The two ints are told apart only by their position.
                    registerProcess(ProcessCallback.Stub.asInterface(data.readStrongBinder()), data.readString(),
                            data.readInt(), data.createStringArray(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getRunningAppProcesses:
                    data.enforceInterface(DESCRIPTOR);
                    List<ActivityManager.RunningAppProcessInfo> result = getRunningAppProcesses();
                    reply.writeNoException();
                    // The exception header is written before the list, because Proxy calls
                    // readException before createTypedArrayList.
                    reply.writeTypedList(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements BinderService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerProcess(ProcessCallback callback, String processName, int pid, String[] pkgList, int uid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(processName);
                    data.writeInt(pid);
                    data.writeStringArray(pkgList);
                    data.writeInt(uid);
                    remote.transact(TRANSACTION_registerProcess, data, reply, 0);
                    // Rethrows on this side an exception that the remote implementation wrote into
                    // the reply, before any result is read.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool Parcel.obtain draws from, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRunningAppProcesses, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(ActivityManager.RunningAppProcessInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
