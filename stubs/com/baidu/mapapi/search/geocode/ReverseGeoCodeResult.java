// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address parts of a point (see GeoCoder).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final AddressComponent addressDetail;

    public ReverseGeoCodeResult() {
        this(ERRORNO.RESULT_NOT_FOUND, null);
    }

    ReverseGeoCodeResult(ERRORNO error, AddressComponent addressDetail) {
        this.error = error;
        this.addressDetail = addressDetail;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
