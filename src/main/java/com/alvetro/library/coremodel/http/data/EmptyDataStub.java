/*
 * Declares a final class that has no fields or methods.
 */
package com.alvetro.library.coremodel.http.data;

public final class EmptyDataStub {}
