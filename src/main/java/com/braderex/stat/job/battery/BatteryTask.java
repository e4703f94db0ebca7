/*
 * Task subclass identified by the name TASK_BATTERY, with a private info method that has an empty
 * body.
 */
package com.braderex.stat.job.battery;

import com.braderex.stat.task.BaseTask;

public class BatteryTask extends BaseTask {

    private void getBatteryInfo(){
    }

    @Override
    public String getTaskName() {
        return "TASK_BATTERY";
    }
}
