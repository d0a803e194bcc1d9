/*
 * Publishes dimension IDs as mutable public static ints, one per name, in a holder class with no
 * instances. Callers refer to a field rather than a literal, so renaming a field breaks every
 * reader at compile time, while a new value only needs this field to change.
 */
package com.yuntongxun.plugin.rxcontacts;

public final class R$dimen {
  /**
   * Names here mix capitalised and lower-case forms, and Java matches field names exactly, so a
   * different capitalisation would be a different field.
   */
  public static int AddressScrollBarWidth = 2131165186;
  public static int CircleLogPadding = 2131165210;
  public static int ContactAvatarSize = 2131165211;
  public static int ContactAvatarWrapSize = 2131165212;
  public static int LarPadding = 2131165229;
  public static int abc_action_bar_default_height = 2131165312;
  /**
   * The contact_dp_ IDs follow the text order of their suffixes, not numeric order: contact_dp_16
   * is 2131165451 and contact_dp_2 is 2131165452, so no ID can be worked out from a neighbour's by
   * arithmetic on the suffix.
   */
  public static int contact_dp_1 = 2131165444;
  public static int contact_dp_10 = 2131165445;
  public static int contact_dp_11 = 2131165446;
  public static int contact_dp_12 = 2131165447;
  public static int contact_dp_13 = 2131165448;
  public static int contact_dp_14 = 2131165449;
  public static int contact_dp_15 = 2131165450;
  public static int contact_dp_16 = 2131165451;
  public static int contact_dp_2 = 2131165452;
  public static int contact_dp_3 = 2131165453;
  public static int contact_dp_36 = 2131165454;
  public static int contact_dp_4 = 2131165455;
  public static int contact_dp_45 = 2131165456;
  public static int contact_dp_46 = 2131165457;
  public static int contact_dp_47 = 2131165458;
  public static int contact_dp_48 = 2131165459;
  public static int contact_dp_49 = 2131165460;
  public static int contact_dp_5 = 2131165461;
  public static int contact_dp_50 = 2131165462;
  public static int contact_dp_6 = 2131165463;
  public static int contact_dp_60 = 2131165464;
  public static int contact_dp_65 = 2131165465;
  public static int contact_dp_7 = 2131165466;
  public static int contact_dp_8 = 2131165467;
  public static int contact_dp_9 = 2131165468;
  /**
   * The px and sp groups hold IDs separate from the dp group even where the suffixes match, for
   * example contact_px_1 (2131165469) against contact_dp_1 (2131165444).
   */
  public static int contact_px_1 = 2131165469;
  public static int contact_px_2 = 2131165470;
  public static int contact_px_3 = 2131165471;
  public static int contact_px_4 = 2131165472;
  public static int contact_px_5 = 2131165473;
  public static int contact_px_6 = 2131165474;
  public static int contact_px_7 = 2131165475;
  public static int contact_px_8 = 2131165476;
  public static int contact_sp_10 = 2131165477;
  public static int contact_sp_11 = 2131165478;
  public static int contact_sp_12 = 2131165479;
  public static int contact_sp_13 = 2131165480;
  public static int contact_sp_14 = 2131165481;
  public static int contact_sp_15 = 2131165482;
  public static int contact_sp_16 = 2131165483;
  public static int contact_sp_17 = 2131165484;
  public static int contact_sp_18 = 2131165485;
  public static int contact_sp_19 = 2131165486;
  public static int contact_sp_20 = 2131165487;
  public static int contact_sp_21 = 2131165488;
  public static int contact_sp_22 = 2131165489;
  public static int contact_sp_23 = 2131165490;
  public static int contact_sp_24 = 2131165491;
  public static int contact_sp_25 = 2131165492;

  private R$dimen() {}
}
