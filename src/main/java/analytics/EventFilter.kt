/*
 * Supplies the matches check that AmplitudeTracker.isEventBlocked applies to names that passed its
 * case and space rules.
 */
package analytics

class EventFilter {

    fun matches(eventName: String): Boolean {
        throw NullPointerException()
    }
}
