/*
 * The server's other-apps reply, decoded by Gson: a list of entries, each with a name, an icon URL
 * and a description as strings. RvFindMoreAdapter shows them as rows.
 */
package com.valrira.cartstudy.bean;

import java.util.List;

/**
 * The server's list of other apps.
 */
public class FindMoreAppBean {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String name;
        private String icon;
        private String desc;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }
    }
}
