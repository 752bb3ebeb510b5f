/*
 * Reply records as Gson maps them from JSON by field name, so the snake_case names must match the
 * server's keys. DataBean is one reply and holds its author's LevelBean and a ToInfoBean carrying
 * one nick. Every value is a string, counts and flags included.
 */
package com.valrira.cartstudy.bean;

/**
 * Replies under a discussion. isdel "0" is a live reply; is_like "1" means this user liked it.
 */
public class DiscussReplyBean {

    public static class DataBean {
        private String id;
        private String nick;
        private String avatar;
        private String create_time;
        private String content;
        private String isdel;
        private String like;
        private String is_like;
        private LevelBean level;
        private ToInfoBean to_info;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getLike() {
            return like;
        }

        /**
         * like and is_like are the only fields with setters, so a reply's like count and state can
         * be changed in place after parsing without decoding it again.
         */
        public void setLike(String like) {
            this.like = like;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public LevelBean getLevel() {
            return level;
        }

        public ToInfoBean getTo_info() {
            // When the JSON has no to_info key, Gson leaves this null, so callers must check it
            // before calling getNick.
            return to_info;
        }
    }

    /**
     * A level as the reply carries it: an id and a display name, both strings.
     */
    public static class LevelBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ToInfoBean {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
