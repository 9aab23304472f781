/*
 * Paged list of reports with a nullable total week count. Each report carries an id, count, order,
 * a date key and a read flag. All report fields default to non-null values.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class ReportList : Serializable {
    var totalWeeks: Int? = null
    var reports: List<Report>? = null

    class Report : Serializable {
        var id: String = ""
        var cnt: Int = 0
        var order: Int = 0
        var dateTime: String = ""        // 时间key
        var hasRead: Boolean = false

        override fun toString(): String {
            return "Report(id='$id', cnt=$cnt, order=$order, dataTime='$dateTime', hasRead=$hasRead)"
        }
    }
}
