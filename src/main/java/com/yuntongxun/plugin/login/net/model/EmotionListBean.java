/*
 * Describes one emotion option with its company id, emotion text, id and name. It also carries an
 * isSelect flag, which toString leaves out.
 */
package com.yuntongxun.plugin.login.net.model;

public class EmotionListBean {

    /**
     * compId : 100002
     * emotion : 23&b-&0
     * id : 1
     * name : 数据1
     */
    public EmotionListBean(int id, String name) {
        // Only id and name are set here; compId stays 0, emotion stays null and isSelect stays
        // false until their setters are called.
        this.id = id;
        this.name = name;
    }
    private int compId;
    private String emotion;
    private int id;
    private String name;
    private boolean isSelect;

    public int getCompId() {
        return compId;
    }

    /**
     * A null emotion reads as an empty string, so callers can use the result without a null check,
     * while toString still shows null.
     */
    public String getEmotion() {
        return emotion==null?"":emotion;
    }

    public int getId() {
        return id;
    }

    /**
     * Same rule as getEmotion: a null name comes back as "".
     */
    public String getName() {
        return name==null?"":name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "EmotionListBean{" +
                "compId=" + compId +
                ", emotion='" + emotion + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
