/* Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven: the init callback. */
package com.moor.imkf;

public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
