/*
 * Forwards one broadcast action onto the app's RxBus: on the course-finish action it reads the
 * "disney_course_type" string extra and posts it in a BusEvent with code 4131. Other actions are
 * ignored, and a missing extra is posted as null.
 */
package com.alvetro.library.disney.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvetro.lantaro.logic.bus.RxBus;

import event.BusEvent;

public class CourseFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alvetro.library.disney.ACTION_COURSE_FINISH".equals(action)) {
            String courseIdentifier = intent.getStringExtra("disney_course_type");
            RxBus.getDefault().post(new BusEvent(4131, courseIdentifier));
        }
    }
}
