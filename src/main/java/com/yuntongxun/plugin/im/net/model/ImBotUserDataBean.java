/*
 * Holds bot message data: answer, type and sMsgType are Strings, and the nested Answer, Category
 * and Select classes pair texts with lists of ImBotButton choices. No class here has setters or
 * constructors that take values, so the private fields can only be filled by code that writes them
 * directly, such as reflection-based deserialization. All getters return fields as is and may
 * yield null.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;
import java.util.List;

public class ImBotUserDataBean implements Serializable {

    private String answer;
    private String type;
    private String sMsgType;

    public static class Answer implements Serializable {
        private List<ImBotButton> button;
        private String text;

        public final List<ImBotButton> getButton() {
            return button;
        }

        public final String getText() {
            return text;
        }
    }

    public static class Category implements Serializable {
        private List<ImBotButton> button;
        private String text;

        public final List<ImBotButton> getButton() {
            return button;
        }
    }

    /**
     * Select adds a plain String list next to its buttons and text.
     */
    public static class Select implements Serializable {
        private List<ImBotButton> button;
        private List<String> list;
        private String text;

        public final List<ImBotButton> getButton() {
            return button;
        }

        public final List<String> getList() {
            return list;
        }

        public final String getText() {
            return text;
        }
    }

    public static class ImBotButton {
        private String question;
        private String text;
        private String type;

        public final String getQuestion() {
            return question;
        }

        public final String getText() {
            return text;
        }

        public final String getType() {
            return type;
        }
    }

    public final String getAnswer() {
        return answer;
    }

    public final String getType() {
        return type;
    }
}
