// Stand-in for the ixnodor APM agent's TransactionStateUtil: no agent records failed calls here,
// so this does nothing.
package com.ixnodor.agent.app.mobile.g2;

public class TransactionStateUtil {

    public static void setErrorCodeFromException(TransactionState transactionState, Exception e) {
    }
}
