/*
 * Route-registered game activity whose loading dialog, report type and report id all come from the
 * ticket's subLesson.
 */
package com.alvetro.library

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.analytics.ReportHelper

@Route(path = "/app/gameactivity")
class GameActivity : BaseGameActivity() {
    override fun onCreateLoadingDialog(): BaseLoadingGameDialog {
        // Only an explicit isMyWork of true picks MyWorkLoadingDialog; a null ticket, subLesson or
        // flag gives GameLoadingDialog, and a missing id reports "NA".
        return if (ticket?.subLesson?.isMyWork == true) {
            MyWorkLoadingDialog(this, ticket)
        } else {
            GameLoadingDialog(this, ticket)
        }
    }

    override fun getReportType(): String {
        return ReportHelper.getReportType(ticket?.subLesson?.type)
    }

    override fun getReportId(): String {
        return ticket?.subLesson?.id ?: "NA"
    }
}
