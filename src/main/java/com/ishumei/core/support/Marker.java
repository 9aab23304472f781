/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ishumei.core.support;

public final class Marker {
}
