/*
 * Wraps one AddressBean, stored by reference as given and null until setAddress runs.
 */
package set.event;

import com.braderex.app.lib.common.module.mine.bean.AddressBean;

public class ChooseAddressEvent {
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
