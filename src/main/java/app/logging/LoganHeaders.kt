package app.logging

/**
 * The header fields a Logan log file starts with, by name.
 */
class LoganHeaders(val fields: Map<String, String>)
