/*
 * Wraps a possibly null CrashConfig so it can be passed as one value.
 */
package app.crash

class ConfigHolder(val config: CrashConfig?)
