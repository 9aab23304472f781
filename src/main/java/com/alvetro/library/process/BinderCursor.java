/*
 * Wraps the binder in a Parcelable that is stored in the cursor's own Bundle, and getExtras
 * returns that Bundle. When the extras are parcelled, writeToParcel writes the binder with
 * writeStrongBinder. The reader takes the wrapper back from the "binder" key through CREATOR,
 * which reads the binder with readStrongBinder.
 */
package com.alvetro.library.process;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An empty cursor whose extras carry a binder under "binder", so a ContentProvider can hand a
 * binder to another process.
 */
public class BinderCursor extends MatrixCursor {
    private final Bundle extras = new Bundle();

    public BinderCursor(String[] columnNames, IBinder binder) {
        super(columnNames);
        // A null binder leaves the extras empty, so the reader finds no "binder" key rather than a
        // wrapper that holds null.
        if (binder != null) {
            extras.putParcelable("binder", new BinderParcelable(binder));
        }
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static class BinderParcelable implements Parcelable {
        public IBinder binder;

        public BinderParcelable(IBinder binder) {
            this.binder = binder;
        }

        protected BinderParcelable(Parcel in) {
            // Reads in the same order writeToParcel writes: one strong binder and nothing else.
            binder = in.readStrongBinder();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStrongBinder(binder);
        }

        @Override
        public int describeContents() {
            // Zero: the contents hold no file descriptors.
            return 0;
        }

        public static final Creator<BinderParcelable> CREATOR = new Creator<BinderParcelable>() {
            @Override
            public BinderParcelable createFromParcel(Parcel in) {
                return new BinderParcelable(in);
            }

            @Override
            public BinderParcelable[] newArray(int size) {
                return new BinderParcelable[size];
            }
        };
    }
}
