// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one location fix. Tests
// (or the stub.location setting, see LocationClient) make one and fill the parts they need.
package com.baidu.location;

public class BDLocation {
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String locationDescribe;
    private double latitude;
    private double longitude;

    public BDLocation() {
    }

    public BDLocation(String province, String city, String district, String street, String streetNumber,
                      String locationDescribe, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.locationDescribe = locationDescribe;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The whole address: province, city, district, street and number joined. */
    public String getAddrStr() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{province, city, district, street, streetNumber}) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
