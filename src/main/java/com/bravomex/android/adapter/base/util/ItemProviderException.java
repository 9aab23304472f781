/*
 * Unchecked exception with a message, catchable as a NullPointerException.
 */
package com.bravomex.android.adapter.base.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String s) {
        super(s);
    }
}
