package app.event

/**
 * Posted on the bus when a payment has finished (PaymentViewModel.finishPayment).
 */
class PaymentFinishedEvent(val success: Boolean)
