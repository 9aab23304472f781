/*
 * Content provider whose only job is to hand the process-registry binder to other processes. query
 * returns a BinderCursor, and BinderClient reads the binder from that cursor's extras. The insert,
 * delete, update and getType methods do nothing.
 */
package com.alvetro.library.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProcessBinderProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Nothing is set up here, because the registry stub is created lazily by its own holder
        // class.
        return true;
    }
    
    // Hands out the process-registry binder to other processes through a cursor
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] ignore, @Nullable String ignore1, @Nullable String[] selectionArgs, @Nullable String ignore3) {
        // Without selection arguments the query returns null, so the client ends up with no
        // binder.
        if (selectionArgs != null && selectionArgs.length > 0) {
            BinderProcessStub stub = null;
            if (selectionArgs[0].equals("process_binder")) {
                stub = BinderProcessStub.getInstance();
            }
            // Any first argument other than "process_binder" still gets a cursor, but one built
            // with a null stub.
            Cursor cursor = new BinderCursor(new String[]{
                    "service"
            }, stub);
            return cursor;
        }
        return null;
    }
    
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported and no writes are supported: insert returns null and delete and
        // update report 0 rows.
        return null;
    }
    
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }
    
    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
    
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
