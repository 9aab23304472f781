/*
 * Gives each home-screen popup kind an integer priority; because priority is a var, changing it
 * affects that shared constant everywhere.
 */
package com.alvetro.library.booknavigation.popup

enum class HomePriorityConstants(var priority: Int = Int.MAX_VALUE) {

    VIP_UPGRADE(0),
    SCHEDULE_GUIDE(1),
    MORE_BOOK(2),
    ENTRANCE_GUIDE(3),
    OPERATION_DIALOG(5),
    SEVEN_DAYS_SIGN(6),
    SHOW_FAVOURABLE(7),
    SWITCH_SCHEDULE(8),
    GUAMEI_LEVEL_UPGRADE(10),
    UNNORMAL_PUSH_NOTICE(11),
    PUSH_BOOK_COMPLEMENTARY(12)
}
