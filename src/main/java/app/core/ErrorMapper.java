/*
 * Turns exceptions from push connection stages into an ErrorInfo with a stage-specific code and,
 * for catch-all codes, a ClassName:message text. Each mapper first unwraps a wrapper exception to
 * its stored cause. It then reads a number through ClickGuard.getErrorCode and picks the enum
 * constant. General and connection errors offset that number into a code range; bind and channel
 * errors match a few fixed numbers. Specific codes leave the message null.
 */
package app.core;

import java.net.UnknownHostException;

public final class ErrorMapper {

    public static final class ErrorInfo {
        public com.xiaomi.push.thrift.a code;
        /**
         * Set only for catch-all codes, in the form SimpleName:message.
         */
        public String message;
    }

    public static ErrorInfo toGeneralError(Exception e) {
        // A wrapper exception is replaced by its stored cause when it has one; the cast requires
        // that cause to be an Exception.
        if (e instanceof com.xiaomi.smack.l) {
            Throwable cause = ((com.xiaomi.smack.l) e).e;
            if (cause != null) {
                e = (Exception) cause;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String message = e.getMessage();
        Throwable throwable = e.getCause();
        // The cause's message is preferred while the class name stays the outer one, so an
        // IOException wrapping a cause with message reset gives IOException:reset.
        if (throwable != null) {
            message = e.getCause().getMessage();
        }

        String exceptionName = e.getClass().getSimpleName();
        String failedName = exceptionName + ":" + message;
        int read = ClickGuard.getErrorCode(e);

        if (read != 0) {
            // A non-zero number n is looked up as 10000 + n; when that lookup gives null, the
            // fallback below applies.
            errorInfo.code = com.xiaomi.push.thrift.a.a(10000 + read);
        }
        if (errorInfo.code == null) {
            errorInfo.code = com.xiaomi.push.thrift.a.GSLB_TCP_ERR_OTHER;
        }
        // Only the fallback code carries the message text.
        if (errorInfo.code == com.xiaomi.push.thrift.a.GSLB_TCP_ERR_OTHER) {
            errorInfo.message = failedName;
        }
        return errorInfo;
    }

    public static ErrorInfo toConnectionError(Exception e) {
        if (e instanceof com.xiaomi.smack.l) {
            Throwable cause = ((com.xiaomi.smack.l) e).e;
            if (cause != null) {
                e = (Exception) cause;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String message = e.getMessage();
        Throwable throwable = e.getCause();
        if (throwable != null) {
            message = e.getCause().getMessage();
        }

        int read = ClickGuard.getErrorCode(e);
        String exceptionName = e.getClass().getSimpleName();
        String failedName = exceptionName + ":" + message;

        if (read != 0) {
            // Connection codes are looked up at 20000 + n, and a BOSH error caused by
            // UnknownHostException is narrowed to the unknown-host code.
            errorInfo.code = com.xiaomi.push.thrift.a.a(20000 + read);

            if (errorInfo.code == com.xiaomi.push.thrift.a.CONN_BOSH_ERR
                    && e.getCause() != null
                    && (e.getCause() instanceof UnknownHostException)) {
                errorInfo.code = com.xiaomi.push.thrift.a.CONN_BOSH_UNKNOWNHOST;
            }
        } else {
            // Zero means no specific number, so the generic XMPP code is used.
            errorInfo.code = com.xiaomi.push.thrift.a.CONN_XMPP_ERR;
        }

        // The three catch-all codes carry the message text; any other code leaves it null.
        if (errorInfo.code == com.xiaomi.push.thrift.a.CONN_TCP_ERR_OTHER
                || errorInfo.code == com.xiaomi.push.thrift.a.CONN_XMPP_ERR
                || errorInfo.code == com.xiaomi.push.thrift.a.CONN_BOSH_ERR) {
            errorInfo.message = failedName;
        }

        return errorInfo;
    }

    public static ErrorInfo toBindError(Exception e) {
        if (e instanceof com.xiaomi.smack.l) {
            Throwable cause = ((com.xiaomi.smack.l) e).e;
            if (cause != null) {
                e = (Exception) cause;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String message = e.getMessage();
        Throwable throwable = e.getCause();
        if (throwable != null) {
            message = e.getCause().getMessage();
        }

        int read = ClickGuard.getErrorCode(e);
        String exceptionName = e.getClass().getSimpleName();
        String failedName = exceptionName + ":" + message;

        // Bind errors match fixed numbers: 105 is read timeout, 199 is TCP, 499 is BOSH, 109 is
        // connection reset and 110 is broken pipe; any other number gives the XMPP code.
        if (read == 105) {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT;
        } else if (read == 199) {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_TCP_ERR;
        } else if (read == 499) {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_BOSH_ERR;
            // A BOSH error whose message starts with the item-not-found condition text gets its
            // own code.
            if (message != null && message.startsWith("Terminal binding condition encountered: item-not-found")) {
                errorInfo.code = com.xiaomi.push.thrift.a.BIND_BOSH_ITEM_NOT_FOUND;
            }
        } else if (read == 109) {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_TCP_CONNRESET;
        } else if (read == 110) {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_TCP_BROKEN_PIPE;
        } else {
            errorInfo.code = com.xiaomi.push.thrift.a.BIND_XMPP_ERR;
        }
        if (errorInfo.code == com.xiaomi.push.thrift.a.BIND_TCP_ERR || errorInfo.code == com.xiaomi.push.thrift.a.BIND_XMPP_ERR || errorInfo.code == com.xiaomi.push.thrift.a.BIND_BOSH_ERR) {
            errorInfo.message = failedName;
        }
        return errorInfo;
    }

    public static ErrorInfo toChannelError(Exception e) {
        if (e instanceof com.xiaomi.smack.l) {
            Throwable cause = ((com.xiaomi.smack.l) e).e;
            if (cause != null) {
                e = (Exception) cause;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo();
        // Unlike the other mappers, the channel mapper uses the exception's own message, not its
        // cause's.
        String message = e.getMessage();
        int read = ClickGuard.getErrorCode(e);
        String canonicalName = e.getClass().getSimpleName();
        String failedName = canonicalName + ":" + message;

        // Uses the same number table as toBindError, mapped onto channel codes.
        if (read == 105) {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_TCP_READTIMEOUT;
        } else if (read == 199) {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_TCP_ERR;
        } else if (read == 499) {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_BOSH_EXCEPTION;
            if (message != null && message.startsWith("Terminal binding condition encountered: item-not-found")) {
                errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_BOSH_ITEMNOTFIND;
            }
        } else if (read == 109) {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_TCP_CONNRESET;
        } else if (read == 110) {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_TCP_BROKEN_PIPE;
        } else {
            errorInfo.code = com.xiaomi.push.thrift.a.CHANNEL_XMPPEXCEPTION;
        }
        if (errorInfo.code == com.xiaomi.push.thrift.a.CHANNEL_TCP_ERR || errorInfo.code == com.xiaomi.push.thrift.a.CHANNEL_XMPPEXCEPTION || errorInfo.code == com.xiaomi.push.thrift.a.CHANNEL_BOSH_EXCEPTION) {
            errorInfo.message = failedName;
        }
        return errorInfo;
    }
}
