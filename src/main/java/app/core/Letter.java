/*
 * Holds an envelope and body string pair and can parse the body as JSON; an instance built with no
 * arguments leaves both null and prints the default object string.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {
  public final int kind;
  public String envelop;
  public String body;

  public Letter() {
    kind = 0;
  }

  public Letter(String envelop, String body) {
    kind = 1;
    this.envelop = envelop;
    this.body = body;
  }

  /**
   * Returns null for a null or empty body, and also when parsing fails and handleException returns
   * normally, so callers must check the result for null.
   */
  public JSONObject parseBody() {
    JSONObject body = null;
    String jsonContent = this.body;
    if (TextUtils.isEmpty(jsonContent)) {
      return null;
    }
    try {
      body = new JSONObject(jsonContent);
    } catch (Exception e) {
      Preconditions2.logException(e);
    }
    return body;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      default:
        return super.toString();
      case 1:
        return "<Letter envelop=" + envelop + " body=" + body + ">";
    }
  }
}
