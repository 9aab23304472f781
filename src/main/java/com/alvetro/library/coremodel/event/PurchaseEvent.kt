package com.alvetro.library.coremodel.event

/**
 * Posted on RxBus when a purchase ends; success tells whether it was paid. Screens that show paid
 * content reload (the album) or close their purchase prompt (the book detail) on it.
 */
class PurchaseEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}
