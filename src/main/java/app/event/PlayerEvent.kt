package app.event

/**
 * Posted on the bus when the app's global player should stop (home key, recent apps, screen off);
 * carries the player.
 */
class PlayerEvent(val player: Any)
