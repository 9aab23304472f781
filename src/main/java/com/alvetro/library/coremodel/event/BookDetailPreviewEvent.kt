/*
 * Serializable event type with no fields, so instances differ only by type.
 */
package com.alvetro.library.coremodel.event

import java.io.Serializable

class BookDetailPreviewEvent : Serializable
