/*
 * Defines five fixed tiers, each with an immutable code and enabled and stretchable flags. Code 1
 * is the only stretchable tier and has no named constant, so only VALUES reaches it; SECONDARY,
 * with code 2, is the only disabled tier.
 */
package app.core;

/**
 * 关卡
 * 
 */
public final class Tier {
    /**
     * 关卡状态码
     */
    public final int code;
    /**
     * 启用标记
     */
    public final boolean enabled;
    /**
     * 拉伸标记
     */
    public final boolean stretchable;

    /**
     * 第一关卡
     */
    public static final Tier PRIMARY;
    /**
     * 第二关卡
     */
    public static final Tier SECONDARY;
    /**
     * 第三关卡
     */
    public static final Tier TERTIARY;
    /**
     * 第四关卡
     */
    public static final Tier QUATERNARY;

    /**
     * 关卡列表
     */
    public static final Tier[] VALUES;

    static {
        final Tier stretchy = new Tier(1, true, true);
        PRIMARY = new Tier(0, true, false);
        SECONDARY = new Tier(2, false, false);
        TERTIARY = new Tier(3, true, false);
        QUATERNARY = new Tier(4, true, false);
        // VALUES is ordered by code, so VALUES[code] returns the tier with that code for codes 0
        // to 4.
        VALUES = new Tier[]{PRIMARY, stretchy, SECONDARY, TERTIARY, QUATERNARY};
    }

    /**
     * 关卡
     * @param code 关卡状态码
     * @param enabled 是否启用
     * @param stretchable 是否拉伸
     */
    public Tier(int code, boolean enabled, boolean stretchable) {
        this.code = code;
        this.enabled = enabled;
        this.stretchable = stretchable;
    }

}
