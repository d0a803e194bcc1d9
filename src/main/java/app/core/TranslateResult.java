/*
 * Reply of the translation service that HttpTranslateClient calls (the chat's "translate"
 * action, TranslateMessageTask): the detected source and target languages and the list of
 * translated pieces, each with its source text (src) and translation (dst).
 */
package app.core;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TranslateResult {
    private String from;
    private String to;
    @JSONField(name = "trans_result")
    private List<TransResultItem> transResult;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @JSONField(name = "trans_result")
    public List<TransResultItem> getTransResult() {
        return transResult;
    }

    @JSONField(name = "trans_result")
    public void setTransResult(List<TransResultItem> transResult) {
        this.transResult = transResult;
    }

    public static class TransResultItem {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }
    }
}
