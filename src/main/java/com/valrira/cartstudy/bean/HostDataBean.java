package com.valrira.cartstudy.bean;

import java.util.List;

/**
 * The home data; frees are the videos anyone may watch.
 */
public class HostDataBean {
    /**
     * Null when the JSON has no frees key; MainActivity checks for this before encoding the list.
     */
    private List<FreesBean> frees;

    public List<FreesBean> getFrees() {
        return frees;
    }

    /**
     * One video. MainActivity sends these through as JSON, and VideoDetailActivity passes pl_id,
     * id, title and img on to the player screen.
     */
    public static class FreesBean {
        private String id;
        private String pl_id;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
