/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.alvetro.lantaro.logic.db.daometa;

public final class DaoMetaPlaceholder {
}
