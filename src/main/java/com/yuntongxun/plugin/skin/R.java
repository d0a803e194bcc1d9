package com.yuntongxun.plugin.skin;

public final class R {
    private R() {}

    /*
     * Resource identifier of the colors array that ColorChooserDialog loads as its palette.
     */
    public static final class array {

        public static int colors = 0x7f030018;

        private array() {
        }
    }

    /*
     * Integer resource identifiers for named colors, mostly in pairs of a button color and a text
     * color for each hue, plus plain button, text and accent entries.
     */
    public static final class color {

        public static int amber_button = 0x7f060029;

        public static int amber_text = 0x7f06002a;

        public static int blue_button = 0x7f06004c;

        public static int blue_gray_button = 0x7f06004d;

        public static int blue_gray_text = 0x7f06004e;

        public static int blue_text = 0x7f060050;

        public static int brown_button = 0x7f060082;

        public static int brown_text = 0x7f060083;

        /**
         * The unprefixed button and text entries sit beside the per-hue pairs; the dialog shown here
         * reads none of these fields and takes its colors from the colors array instead.
         */
        public static int button = 0x7f060088;

        public static int colorAccent = 0x7f0600c7;

        public static int cyan_button = 0x7f060161;

        public static int cyan_text = 0x7f060162;

        public static int gray_button = 0x7f06020d;

        public static int gray_text = 0x7f06020e;

        public static int green_button = 0x7f060215;

        public static int green_text = 0x7f060216;

        /**
         * The hf and rx pairs follow the same button-and-text pattern as the hues and share their
         * prefixes with the hf_icon and rx_icon drawables.
         */
        public static int hf_button = 0x7f060218;

        public static int hf_text = 0x7f060219;

        public static int indigo_button = 0x7f060235;

        public static int indigo_text = 0x7f060236;

        public static int light_green_button = 0x7f060253;

        public static int light_green_text = 0x7f060254;

        public static int lime_button = 0x7f06025b;

        public static int lime_text = 0x7f06025c;

        public static int orange_button = 0x7f060548;

        public static int orange_text = 0x7f060549;

        public static int purple_button = 0x7f060566;

        public static int purple_text = 0x7f060567;

        public static int red_button = 0x7f060573;

        public static int red_text = 0x7f060574;

        public static int rx_button = 0x7f06057e;

        public static int rx_text = 0x7f06057f;

        public static int teal_button = 0x7f0605a4;

        public static int teal_text = 0x7f0605a5;

        public static int text = 0x7f0605a6;

        public static int yellow_button = 0x7f060638;

        public static int yellow_text = 0x7f060639;

        private color() {
        }
    }

    /*
     * Resource identifiers for three drawables, one of them a white check icon.
     */
    public static final class drawable {

        public static int hf_icon = 0x7f0807bc;

        public static int ic_check_white_24dp = 0x7f0807f1;

        public static int rx_icon = 0x7f080c4d;

        private drawable() {
        }
    }

    /*
     * View identifiers; grid locates the GridLayout of color swatches inside the inflated chooser
     * layout.
     */
    public static final class id {

        public static int grid = 0x7f090716;

        public static int skin_tag_id = 0x7f090e27;

        private id() {
        }
    }

    /*
     * Layout identifier that ColorChooserDialog inflates as its dialog content.
     */
    public static final class layout {

        public static int dialog_color_chooser = 0x7f0c01a0;

        private layout() {
        }
    }

    /*
     * String identifiers; color_chooser supplies the color dialog's title.
     */
    public static final class string {

        public static int app_name = 0x7f120184;

        public static int color_chooser = 0x7f120275;

        private string() {
        }
    }

    /*
     * Style identifier used as the theme of the color chooser's AlertDialog.
     */
    public static final class style {

        public static int note_dialog = 0x7f1305a5;

        private style() {
        }
    }
}
