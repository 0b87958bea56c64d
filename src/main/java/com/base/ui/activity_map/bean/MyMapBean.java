package com.base.ui.activity_map.bean;

/**
 * The place picked on MapActivity, sent to the farm form (AddFarmActivity): its name, its point as
 * "longitude,latitude" (the farms' MapPoint) and its province, city, district and street.
 */
public class MyMapBean {

    private final String name;
    private final String location;
    private final String province;
    private final String city;
    private final String area;
    private final String street_id;

    public MyMapBean(String name, String location, String province, String city, String area, String street_id) {
        this.name = name;
        this.location = location;
        this.province = province;
        this.city = city;
        this.area = area;
        this.street_id = street_id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet_id() {
        return street_id;
    }
}
