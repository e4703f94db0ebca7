/*
 * Holds one shared, lazily created record of the device's located address and coordinates, plus a
 * separate "change" position and POI street and name that can differ from them. Setting the
 * located latitude or longitude also overwrites the matching change value, and setting the street
 * or nearby name also overwrites poiStreet or poiName. setLocationCity(true) copies the current
 * located coordinates, street and nearby name into the change and POI fields, so those should be
 * set first.
 */
package com.braderex.app.map.bean;

public class MapLocationBean {

  private String province;
  private String city;
  private String district;
  private double locationLat;
  private double locationLong;
  /**
   * Start equal to the located coordinates through the setters and may then be set independently.
   */
  private double changeLocationLat;
  private double changeLocationLong;
  private String street;
  private String  nearByName;
  private String  poiStreet;


  private String  poiName;

  private static MapLocationBean mInstance;
  /**
   * Defaults to true until setLocationCity is called.
   */
  private boolean isLocationCity = true;
  private String noLocationCityName;

  private String addressStr;

  /**
   * Creates the instance on the first call; later calls return the same object, so every reader
   * sees the same values.
   */
  public static MapLocationBean getInstance() {
    if (mInstance == null) {
      mInstance = new MapLocationBean();
    }
    return mInstance;
  }

  private MapLocationBean() {
  }

  public String getNearByName() {
    return nearByName;
  }

  public void setNearByName(String nearByName) {
    this.nearByName = nearByName;
    setPoiName(nearByName);
  }

  public String getPoiStreet() {
    return poiStreet;
  }

  public void setPoiStreet(String poiStreet) {
    this.poiStreet = poiStreet;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
    setPoiStreet(street);
  }

  public String getDistrict() {
    return district;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public String getNoLocationCityName() {
    return noLocationCityName;
  }

  public double getChangeLocationLat() {
    return changeLocationLat;
  }

  public void setChangeLocationLat(double changeLocationLat) {
    this.changeLocationLat = changeLocationLat;
  }

  public double getChangeLocationLong() {
    return changeLocationLong;
  }

  public void setChangeLocationLong(double changeLocationLong) {
    this.changeLocationLong = changeLocationLong;
  }

  public void setNoLocationCityName(String noLocationCityName) {
    this.noLocationCityName = noLocationCityName;
  }

  public boolean isLocationCity() {
    return isLocationCity;
  }

  public void setLocationCity(boolean locationCity) {
    isLocationCity = locationCity;

    // Passing false keeps whatever change and POI values are already stored.
    if(isLocationCity()){
      setChangeLocationLong(locationLong);
      setChangeLocationLat(locationLat);
      setPoiStreet(getStreet());
      setPoiName(getNearByName());
    }
  }

  public double getLocationLat() {
    return locationLat;
  }

  /**
   * Also resets the change latitude, discarding any value set for it earlier.
   */
  public void setLocationLat(double locationLat) {
    this.locationLat = locationLat;
    setChangeLocationLat(locationLat);
  }

  public double getLocationLong() {
    return locationLong;
  }

  public void setLocationLong(double locationLong) {
    this.locationLong = locationLong;
    setChangeLocationLong(locationLong);
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getAddressStr(){
    return addressStr;
  }

  public void setAddressStr(String strAddress){
    this.addressStr=strAddress;
  }

  public String getPoiName() {
    return poiName;
  }

  public void setPoiName(String poiName) {
    this.poiName = poiName;
  }
}
