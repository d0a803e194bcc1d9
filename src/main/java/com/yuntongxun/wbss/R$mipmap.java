package com.yuntongxun.wbss;

/**
 * Integer ids of mipmap resources in this package. Most of them come in _sel and _unsel pairs of
 * separate ids, and choosing between them is the caller's job. The fields are static and not
 * final, so they are read at run time.
 */
public final class R$mipmap {
    public static int btn_clear_sel = 2131689477;
    public static int btn_clear_unsel = 2131689478;
    public static int btn_color_sel = 2131689479;
    public static int btn_color_unsel = 2131689480;
    public static int btn_doc_sel = 2131689481;
    public static int btn_doc_unsel = 2131689482;
    public static int btn_earse_sel = 2131689485;
    public static int btn_earse_unsel = 2131689486;
    public static int btn_less_sel = 2131689487;
    public static int btn_minus_sel = 2131689488;
    public static int btn_minus_unsel = 2131689489;
    /**
     * btn_page_left and btn_page_right here hold different numbers from the R$drawable fields of
     * the same names. Each resolves only as its own resource type.
     */
    public static int btn_page_left = 2131689490;
    public static int btn_page_right = 2131689491;
    public static int btn_pen_sel = 2131689492;
    public static int btn_pen_unsel = 2131689493;
    public static int btn_penshape_sel = 2131689494;
    public static int btn_penshape_unsel = 2131689495;
    public static int btn_plus_sel = 2131689496;
    public static int btn_plus_unsel = 2131689497;
    public static int btn_recall = 2131689498;
    public static int btn_revoke = 2131689499;
    public static int btn_shape_beeline_sel = 2131689500;
    public static int btn_shape_beeline_unsel = 2131689501;
    public static int btn_shape_free_sel = 2131689502;
    public static int btn_shape_free_unsel = 2131689503;
    public static int btn_shape_quad_sel = 2131689504;
    public static int btn_shape_quad_unsel = 2131689505;
    public static int btn_shape_tria_sel = 2131689506;
    public static int btn_shape_tria_unsel = 2131689507;
    public static int btn_wbsstype_sel = 2131689508;
    public static int btn_wbsstype_unsel = 2131689509;
    /**
     * minimize_icon stands alone, with no matching _sel or _unsel partner.
     */
    public static int minimize_icon = 2131689586;

    private R$mipmap() {
    }
}
