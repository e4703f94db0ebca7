// Stand-in for the ixnodor APM agent's TransactionState: what the agent records of one HTTP call.
// It only keeps the values; nothing is sent anywhere.
package com.ixnodor.agent.app.mobile.g2;

public class TransactionState {
    public boolean isAddHeader;
    private int requestTrace;
    private String appData;
    private long bytesReceived;
    private int statusCode;
    private long endTime;

    public void setRequestTrace(int requestTrace) {
        this.requestTrace = requestTrace;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }
}
