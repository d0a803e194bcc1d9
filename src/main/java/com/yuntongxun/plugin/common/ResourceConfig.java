/*
 * Resources that the server configures for the chat: AnimResource pairs a keyword with the
 * animation shown when a received text contains it. AppMgr keeps the current list.
 */
package com.yuntongxun.plugin.common;

public class ResourceConfig {

    public static class AnimResource {
        private String keyword;
        private String gifUrl;

        public AnimResource(String keyword, String gifUrl) {
            this.keyword = keyword;
            this.gifUrl = gifUrl;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getGifUrl() {
            return gifUrl;
        }
    }
}
