/*
 * Plain data holder for one image message: its ids, thumbnail and full-size paths, timing fields,
 * a GIF flag, an original-image flag and a status. All fields are boxed, so any of them can be
 * null, and no method does more than get or set a single field.
 */
package app.core;

public class ImageMessageInfo {
    private String bigImgPath;
    private Long createTime;
    private Long id;
    private Boolean isGif;
    private String msgLocalId;
    /**
     * msgSvrId, offset and totalLen start at -1 when the no-argument constructor is used. The full
     * constructor overwrites them with whatever it is given, null included.
     */
    private Integer msgSvrId = -1;
    private Long nettimes;
    private Integer offset = -1;
    /**
     * Neither constructor sets isOriginalImg, so it stays null until setIsOriginalImg is called.
     */
    private Boolean isOriginalImg;
    private Integer status;
    private String thumbImgPath;
    private Integer totalLen = -1;

    /**
     * Assigns every field except isOriginalImg. Argument order is id, msgSvrId, offset, totalLen,
     * big path, thumb path, createTime, msgLocalId, status, nettimes, isGif.
     */
    public ImageMessageInfo(Long l, Integer num, Integer num2, Integer num3, String str, String str2, Long l2, String str3, Integer num4, Long l3, Boolean bool) {
        this.id = l;
        this.msgSvrId = num;
        this.offset = num2;
        this.totalLen = num3;
        this.bigImgPath = str;
        this.thumbImgPath = str2;
        this.createTime = l2;
        this.msgLocalId = str3;
        this.status = num4;
        this.nettimes = l3;
        this.isGif = bool;
    }

    /**
     * Sets status to -1, so a fresh record starts with the same -1 value as msgSvrId, offset and
     * totalLen.
     */
    public ImageMessageInfo() {
        this.status = -1;
    }

    public String getThumbImgPath() {
        return this.thumbImgPath;
    }

    public void setThumbImgPath(String str) {
        this.thumbImgPath = str;
    }

    public String getBigImgPath() {
        return this.bigImgPath;
    }

    public void setBigImgPath(String str) {
        this.bigImgPath = str;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long l) {
        this.createTime = l;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long l) {
        this.id = l;
    }

    public String getMsgLocalId() {
        return this.msgLocalId;
    }

    public void setMsgLocalId(String str) {
        this.msgLocalId = str;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public void setOffset(Integer num) {
        this.offset = num;
    }

    public Integer getMsgSvrId() {
        return this.msgSvrId;
    }

    public void setMsgSvrId(Integer num) {
        this.msgSvrId = num;
    }

    public Integer getTotalLen() {
        return this.totalLen;
    }

    public void setTotalLen(Integer num) {
        this.totalLen = num;
    }

    public Boolean getIsGif() {
        return this.isGif;
    }

    public void setIsGif(Boolean bool) {
        this.isGif = bool;
    }

    public Long getNettimes() {
        return this.nettimes;
    }

    public void setNettimes(Long l) {
        this.nettimes = l;
    }

    public Boolean getIsOriginalImg() {
        return this.isOriginalImg;
    }

    public void setIsOriginalImg(Boolean bool) {
        this.isOriginalImg = bool;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer num) {
        this.status = num;
    }
}
