// Stand-in for the city picker library's district (com.lljjcoder.bean.DistrictBean): a district's name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
