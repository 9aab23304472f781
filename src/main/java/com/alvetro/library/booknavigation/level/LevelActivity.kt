/*
 * Registered at the level route, the activity inflates its layout, mounts the fragment from
 * LevelFragmentFactory, then plays a sound through the shared GlobeMediaPlayer.
 */
package com.alvetro.library.booknavigation.level

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.booknavigation.R
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer

/**
 *
 * 等级页面
 *
 */
@Route(path = "/ggr_home/levelactivity")
class LevelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level)
        // Must follow setContentView, since the activity_home_att container comes from that
        // layout.
        replaceFragment(LevelFragmentFactory.create(), R.id.activity_home_att, "LevelFragment")
        //播放音效
        GlobeMediaPlayer.instance.play(R.raw.cn_bgs_shimrn2_hs)
    }
}
