package com.base.ui.activity_map.bean;

/**
 * The place picked on the map (MapActivity), as AddFarmActivity reads it: location is
 * "longitude,latitude"; province, city and area are the administrative parts, street_id the
 * street and name the place's own name ("[位置]" when it has none).
 */
public class MyMapBean {

    private String location;
    private String province;
    private String city;
    private String area;
    private String street_id;
    private String name;

    public MyMapBean(String location, String province, String city, String area, String street_id, String name) {
        this.location = location;
        this.province = province;
        this.city = city;
        this.area = area;
        this.street_id = street_id;
        this.name = name;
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

    public String getName() {
        return name;
    }
}
