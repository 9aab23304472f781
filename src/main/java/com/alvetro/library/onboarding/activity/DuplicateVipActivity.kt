package com.alvetro.library.onboarding.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.onboarding.R

/**
 * The server found the VIP on more than one account (HTTP 251068): a notice the user closes. The
 * DuplicateVipInterceptor lets it open once until it pauses.
 */
@Route(path = "/ggr_onboarding/duplicateVip")
class DuplicateVipActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duplicate_vip)
        findViewById<TextView>(R.id.duplicateVipConfirm).setOnClickListener { finish() }
    }
}
