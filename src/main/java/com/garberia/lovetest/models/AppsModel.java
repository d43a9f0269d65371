/*
 * Gson fills these fields by reflection from a JSON object whose apps array holds entries with
 * name, desc, thumb and link. getApps returns null when the array is absent.
 */
package com.garberia.lovetest.models;

import java.util.ArrayList;

public class AppsModel {
    private ArrayList<AppsBean> apps;

    public ArrayList<AppsBean> getApps() {
        return apps;
    }

    public static class AppsBean {
        private String name;
        private String desc;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
