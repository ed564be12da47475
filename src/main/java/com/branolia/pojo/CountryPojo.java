/*
 * Holds a list of Data entries, each with three read-only strings. Neither class has setters, so
 * values come in by reflection or same-package access. getData returns the stored list itself, or
 * null if none was set.
 */
package com.branolia.pojo;

import java.io.Serializable;
import java.util.List;

public class CountryPojo extends BasePojo implements Serializable {

    List<Data> data;

    public List<CountryPojo.Data> getData() {
        return data;
    }

    public class Data implements Serializable {
        String calling_code;
        String name;
        String country_icon;

        public String getCalling_code() {
            return calling_code;
        }

        public String getCountry_icon() {
            return country_icon;
        }

        public String getName() {
            return name;
        }

    }
}
