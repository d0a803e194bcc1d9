/*
 * Paths of the red-packet service's account calls, relative to the business server
 * (AppConfig.BASE_URL), as the red-packet screens send them through HttpRequest2: the bank cards
 * (list, unbind), the real-name check (state, upload), opening the pay account, withdraw and
 * recharge, paying with the pay password or a bound card (payments: the service answers them
 * unpaid), the pay undo, the error-log upload, the library sign-in and the change balance.
 */
package app.core;

public final class ApiEndpoints {
    public static final String CARD_LIST_URL = "redpacket/cards";
    public static final String CARD_ENDPOINT = "redpacket/card/unbind";
    public static final String identityInfo = "redpacket/identity";
    public static final String verifyIdentity = "redpacket/identity/verify";
    public static final String openAccount = "redpacket/account/open";
    public static final String withdraw = "redpacket/withdraw";
    public static final String rechargeUrl = "redpacket/recharge";
    public static final String UNDO_URL = "redpacket/undo";
    public static final String errorLogUrl = "redpacket/errorLog";
    /** The library's sign-in with the app's signed token (ContextHolder2.request). */
    public static final String signIn = "redpacket/token";
    /** The user's change balance (the change screen, FixedSizePool). */
    public static final String balance = "redpacket/balance";
    /** Paying a packet or a recharge with the pay password (BankInfoLoader mode 0). */
    public static final String payUrl = "redpacket/pay";
    /** Paying a transfer with the pay password (BankInfoLoader mode 1). */
    public static final String transferUrl = "redpacket/transfer";
    /** SMS code for paying with a bound card; the answer carries the bill reference. */
    public static final String paySmsUrl = "redpacket/card/paySms";
    /** Paying with a bound card and its SMS code (BankCardPayRequest). */
    public static final String bankCardPay = "redpacket/card/pay";
    /** Bank of a card number from its first six digits (SpacedNumberWatcher adds ?Prefix=). */
    public static final String prefixQueryUrl = "redpacket/card/prefix";
    /** Binding a bank card with the SMS code (CaptchaFragment). */
    public static final String bindCardSubmit = "redpacket/card/bind";
    /** SMS code for binding a bank card; the answer carries the bill reference (ObjectPool2). */
    public static final String captchaUrl = "redpacket/card/captcha";

    private ApiEndpoints() {
    }
}
