/*
 * Shows the level description screen by setting a container layout and placing a new
 * LevelDescFragment into it; LevelSwitchActivity routes here.
 */
package com.alvetro.library.booknavigation.level

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity

import app.level.LevelDescFragment

import res.LayoutRes
import res.ViewIds

/**
 * Activity that hosts the level description fragment.
 */
@Route(path = "/ggr_home/leveldescactivity")
class LevelDescActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_level_desc)

        // The fragment goes into ViewIds.fragment_container, so the layout set above must contain
        // that view.
        replaceFragment(LevelDescFragment.newInstance(), ViewIds.fragment_container, "LevelDescFragment")
    }
}
