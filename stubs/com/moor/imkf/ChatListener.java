/* Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven: the send callback. */
package com.moor.imkf;

public interface ChatListener {

    void onSuccess();

    void onFailed();
}
