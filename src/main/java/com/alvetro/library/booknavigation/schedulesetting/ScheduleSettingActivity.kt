/*
 * Shows the schedule-setting screen at its route path. It reads the optional "source" extra and
 * passes it to one ScheduleSettingFragment placed in the root container.
 */
package com.alvetro.library.booknavigation.schedulesetting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.R
import com.alvetro.library.coremodel.base.BaseActivity

@Route(
    path = "/home/schedulesetting"
)
class ScheduleSettingActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "source")
    var mSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills mSource from the route extras, so it must run before newInstance reads
        // the value below.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_schedule_setting)
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val tr = fm.beginTransaction()
            tr.replace(R.id.root, ScheduleSettingFragment.newInstance(mSource), ScheduleSettingFragment.fragmentTag())
            tr.commit()
        }
    }
}
