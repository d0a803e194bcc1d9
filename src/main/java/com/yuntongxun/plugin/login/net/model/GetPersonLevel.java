/*
 * Models a response made of a status code and a list of DataBean level entries. Each entry has an
 * id, a name, a numeric level and a description. It also holds a list of WhiteListBean users and
 * two Integer lists for chat and data-view permissions. Each WhiteListBean links a user id and
 * account to a numeric level id. Every list is returned as stored, so any of them may be null and
 * callers must check before looping.
 */
package com.yuntongxun.plugin.login.net.model;

import java.util.List;

public class GetPersonLevel {

    /**
     * data : [{"id":"","name":"","level":"","desc":"","whiteList":[{"userId":"","account":"","levelId":""}],"chatPermissions":[],"viewDataPermission":[]}]
     * statusCode : string
     */

    private String statusCode;
    /**
     * Null until setData is called; the getter returns this same list, so edits by a caller change
     * the response object.
     */
    private List<DataBean> data;

    public String getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id :
         * name :
         * level :
         * desc :
         * whiteList : [{"userId":"","account":"","levelId":""}]
         * chatPermissions : []
         * viewDataPermission : []
         */

        private String id;
        private String name;
        /**
         * A primitive int, so an entry whose level was never set reads as 0 rather than null and
         * cannot be told apart from a real level 0.
         */
        private int level;
        private String levelDesc;
        private List<WhiteListBean> whiteList;
        /**
         * Both permission lists hold Integer elements, so an element can be null, and unboxing it
         * to int in a loop would throw NullPointerException.
         */
        private List<Integer> chatPermissions;
        private List<Integer> viewDataPermission;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public List<WhiteListBean> getWhiteList() {
            return whiteList;
        }

        public List<Integer> getChatPermissions() {
            return chatPermissions;
        }

        public List<Integer> getViewDataPermission() {
            return viewDataPermission;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setWhiteList(List<WhiteListBean> whiteList) {
            this.whiteList = whiteList;
        }

        public void setChatPermissions(List<Integer> chatPermissions) {
            this.chatPermissions = chatPermissions;
        }

        public void setViewDataPermission(List<Integer> viewDataPermission) {
            this.viewDataPermission = viewDataPermission;
        }

        /**
         * One user listed under a level. levelId is a primitive int, so it reads as 0 when never
         * set, while userId and account stay null.
         */
        public static class WhiteListBean {
            /**
             * userId :
             * account :
             * levelId :
             */

            private String userId;
            private String account;
            private int levelId;

            public String getUserId() {
                return userId;
            }

            public String getAccount() {
                return account;
            }

            public int getLevelId() {
                return levelId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }
        }
    }
}
