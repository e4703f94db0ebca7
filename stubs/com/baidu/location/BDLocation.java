// Stand-in for the Baidu location SDK's BDLocation: one fix of the stand-in location source.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    /** Kinds of fix: the stand-in location source gives a network fix. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final List<Poi> poiList;

    BDLocation(double latitude, double longitude, String city, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public float getRadius() {
        return 10f;
    }

    public float getDirection() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    /** The stand-in location source gives the city only: the finer address parts are empty. */
    public String getProvince() {
        return "";
    }

    public String getAddrStr() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNumber() {
        return "";
    }

    public String getCity() {
        return city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
