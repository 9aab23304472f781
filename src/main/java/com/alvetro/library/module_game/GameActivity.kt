/*
 * Lesson game screen whose id and category come from the ticket's subLesson. It picks its loading
 * dialog by whether the lesson is the user's own work and stores the campaign id after base setup.
 */
package com.alvetro.library.module_game

import android.os.Bundle
import app.analytics2.BookEventLogger
import app.loading.LoadingDialogBase
import app.loading.MyWorkLoadingDialog
import app.loading.ProgressDialog
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ggr_game/gameactivity")
class GameActivity: BaseGameActivity() {
    /**
     * Returns "NA" when the ticket or subLesson is missing.
     */
    override fun getGameId() = ticket?.subLesson?.id ?: "NA"

    override fun getGameCategory() = BookEventLogger.modeName(ticket?.subLesson?.type)

    override fun createLoadingDialog(): LoadingDialogBase {
        // Called from the base onCreate after the ticket is read. A null ticket or subLesson
        // compares unequal to true, so it falls through to ProgressDialog.
        val dialog = if (ticket?.subLesson?.isMyWork() == true) {
            MyWorkLoadingDialog(this, ticket)
        } else {
            ProgressDialog(this,  ticket)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after the base onCreate. It is null when the intent has no such extra.
        ReadingJsb.mCampaignId = intent.getStringExtra("readChallengeCampaignId")
    }
}
