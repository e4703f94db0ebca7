// Stand-in for the ixnodor APM agent's MobileDispatcher: the entry point of the calls the agent
// injected into the app. No agent runs here: the hooks do nothing and no data leaves the device.
package com.ixnodor.agent.app.mobile.events;

import com.ixnodor.agent.app.conf.MServerConfig;
import com.ixnodor.agent.app.mobile.g2.TransactionState;

import java.util.List;

public class MobileDispatcher {

    /**
     * Server switches; stays null as no agent server is reached, so crash collection is off.
     */
    public static MServerConfig mServerConfig;

    public static SessionObserver sessionObserver;

    public static void monitorListener(List<Object> args, String className, String methodName, String desc) {
    }

    public static void enterActivityLifeCycleMethod(Object activity) {
    }

    public static void insertActivityLifeCycleMethod(Object activity, boolean isMainActivity, String methodName) {
    }

    public static void insertHttpEvent(TransactionState transactionState) {
    }

    public static void insertHttpEvent(TransactionState transactionState, Exception e) {
    }

    public static void dbinsert(String data, String table) {
    }
}
