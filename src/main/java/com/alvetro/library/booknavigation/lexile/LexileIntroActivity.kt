/*
 * Shows the Lexile intro page, lets its back view close the activity, and reports a view event to
 * LexileIntroTracker with the caller's source extra.
 */
package com.alvetro.library.booknavigation.lexile

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity

import app.analytics.LexileIntroTracker
import res.LayoutRes
import res.ViewIds

/**
 * Lexile intro page Activity.
 */
@Route(path = "/ggr_lexile/introactivity")
class LexileIntroActivity : BaseActivity() {

    private var closeButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_lexile_intro)
        initSyntheticViews()
        // Skipped if the layout has no ViewIds.back view.
        closeButton?.setOnClickListener { onCloseClicked(it) }

        // Null when the launching intent carried no "source" extra; it is passed on unchanged.
        val source = intent.getStringExtra("source")
        LexileIntroTracker.trackIntroView(source)
    }

    private fun initSyntheticViews() {
        closeButton = findViewById<View>(ViewIds.back)
    }

    private fun onCloseClicked(v: View) {
        finish()
    }
}
