package com.branolia.pojo;

/**
 * Answer of app-version: the newest version of the app and the link it is installed from.
 */
public class AppVersion extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String version;
        String update_url;

        public String getVersion() {
            return version;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
