package nlog

// The log entry point under the name its callers import.
typealias Logger = facade.LogFacade
