package app.event

/**
 * Posted on the bus when a share to WeChat succeeded (ShareHelper.onShareSuccess).
 */
class ShareSuccessEvent
