/* Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven: the peers callback. */
package com.moor.imkf;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public interface GetPeersListener {

    void onSuccess(List<Peer> peers);

    void onFailed();
}
