/*
 * Samples CPU usage once a delay has passed after the task starts. The runnable checks the storage
 * permission, takes a CpuSnapshot, and divides the app, user, system and I/O-wait counts by the
 * total. It passes the results as Properties to producer through obtainTask with type
 * BEHAVIOR_CPU. Snapshot failures are logged and not rethrown.
 */
package com.braderex.stat.job.cpu;

import android.Manifest;

import com.braderex.stat.internal.exception.StatUnexpectException;
import com.braderex.stat.task.BaseTask;
import com.braderex.stat.task.TaskConfig;
import com.braderex.stat.task.TaskType;
import com.braderex.stat.utils.StatCommonHelper;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.Properties;

public class CpuTask extends BaseTask {

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Without the permission the sample is skipped, so no task is produced.
			if(!StatCommonHelper.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)){
				StatLog.error("Analytices Service cpu need read_external_storage permission");
			}else {
				try {
					CpuSnapshot cpuSnapshot = CpuSnapshot.snapshot();
					/*
                     * 1. 总的CPU占用
                     * 2. 进程应用的CPU占用
                     * 3. 用户态的CPU占用
                     * 4. 系统态的CPU占用
                     * 5. cpu花在等待(等待I/O)的时间
                     */
					double totalCpuTime = cpuSnapshot.total*1.0f;
					// Each ratio is that count's share of total, for example app 50 of total 400
					// gives 0.125.
					double appCpuRatio = cpuSnapshot.app/totalCpuTime;
					double userCpuRatio = cpuSnapshot.user/totalCpuTime;
					double systemCpuRatio = cpuSnapshot.system/totalCpuTime;
					double ioCpuRatio = cpuSnapshot.ioWait/totalCpuTime;
					Properties properties = new Properties();
					properties.put("totalRatio",totalCpuTime);
					properties.put("appRatio",appCpuRatio);
					properties.put("userRatio",userCpuRatio);
					properties.put("systemRatio",systemCpuRatio);
					properties.put("ioWaitRatio",ioCpuRatio);
					producer(obtainTask("3",TaskType.BEHAVIOR_CPU,properties));
				}catch (StatUnexpectException e){
					StatLog.error("cpu task work error,msg:"+e.toString());
				}
			}
		}
	};

	@Override
    public void start() {
	    // Base start runs before the delayed sample is queued.
	    super.start();
	    // Delay is CPU_GET_DELAY_TIME = 120000 ms, two minutes after start.
	    ThreadPoolHelper.executeDelayed(runnable, TaskConfig.CPU_GET_DELAY_TIME);
    }

	@Override
	public String getTaskName() {
		return "TASK_CPU";
	}

}
