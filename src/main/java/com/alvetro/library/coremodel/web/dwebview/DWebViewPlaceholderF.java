/*
 * Declares a final class that has no fields or methods.
 */
package com.alvetro.library.coremodel.web.dwebview;

public final class DWebViewPlaceholderF {}
