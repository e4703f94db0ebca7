/*
 * Carries no data; receivers react to the event's type alone.
 */
package member.minewallet.event;

public class RefreshMineWalletDataEvent {


    public RefreshMineWalletDataEvent(){

    }
}
