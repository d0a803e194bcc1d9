/*
 * Message options of a group: notification and push.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroupOption implements java.io.Serializable {
    /** NORMAL: notify new messages of the group; SILENCE: don't. */
    public enum Rule {
        NORMAL, SILENCE
    }


    /** PUSH: new messages of the group are pushed while offline; NOT_PUSH: they are not. */
    public enum Push {
        PUSH, NOT_PUSH
    }

    private String groupId;
    private Rule rule;
    private Push push = Push.PUSH;

    public String getGroupId() {
        return groupId;
    }

    public Rule getRule() {
        return rule;
    }

    public Push getPush() {
        return push;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public void setPush(Push push) {
        this.push = push;
    }

}
