/*
 * A course event that holds its own int type plus optional unit data and a sub-task id.
 */
package com.alvetro.lantaro.logic.bus.event;

import com.alvetro.lantaro.logic.network.json.UnitDataTemplate;

public class CourseEvent extends BaseEvent {

    private UnitDataTemplate mUnitData;

    private String subTaskId;

    public String getSubTaskId() {
        return subTaskId;
    }

    public UnitDataTemplate getUnitData() {
        return mUnitData;
    }

    /**
     * This field is separate from the inherited eventType. Both constructors set only type, so
     * eventType stays 0 unless it is assigned elsewhere.
     */
    public int type;

    /**
     * The one-argument form leaves unit data and sub-task id null.
     */
    public CourseEvent(int type) {
        this.type = type;
    }

    public CourseEvent(int type, UnitDataTemplate data, String subTaskId) {
        this.type = type;
        this.mUnitData = data;
        this.subTaskId = subTaskId;
    }
}
