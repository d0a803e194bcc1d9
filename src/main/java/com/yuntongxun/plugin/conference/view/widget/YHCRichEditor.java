/*
 * Rich-text editor of the meeting minutes: a WebView holding one editable HTML area. The page and
 * its script (the RE object: content, base font and colour, padding, height, placeholder, input
 * on or off, bullet and numbered lists, focus) are built in here. Every edit sends the area's HTML
 * back through a "re-callback://" link, which keeps getHtml current and tells the text-change
 * listener. Calls made before the page has loaded wait and run, in order, once it has.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YHCRichEditor extends WebView {

    /** Told the editor's HTML after every edit. */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private static final String CALLBACK_SCHEME = "re-callback://";

    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{outline:0;overflow-y:auto;word-wrap:break-word;min-height:100%;}"
            + "#editor:empty:before{content:attr(placeholder);color:#aaaaaa;}</style>"
            + "</head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.callback=function(){window.location.href='" + CALLBACK_SCHEME + "'+encodeURIComponent(RE.getHtml());};"
            + "RE.getHtml=function(){return RE.editor.innerHTML;};"
            + "RE.setHtml=function(c){RE.editor.innerHTML=decodeURIComponent(c.replace(/\\+/g,'%20'));};"
            + "RE.setBaseTextColor=function(c){RE.editor.style.color=c;};"
            + "RE.setBaseFontSize=function(s){RE.editor.style.fontSize=s;};"
            + "RE.setPadding=function(l,t,r,b){var s=RE.editor.style;s.paddingLeft=l;s.paddingTop=t;s.paddingRight=r;s.paddingBottom=b;};"
            + "RE.setHeight=function(h){RE.editor.style.height=h;};"
            + "RE.setPlaceholder=function(p){RE.editor.setAttribute('placeholder',p);};"
            + "RE.setInputEnabled=function(e){RE.editor.contentEditable=String(e);};"
            + "RE.setTextColor=function(c){document.execCommand('foreColor',false,c);};"
            + "RE.setBullets=function(){document.execCommand('insertUnorderedList',false,null);RE.callback();};"
            + "RE.setNumbers=function(){document.execCommand('insertOrderedList',false,null);RE.callback();};"
            + "RE.focus=function(){RE.editor.focus();};"
            + "RE.blurFocus=function(){RE.editor.blur();};"
            + "RE.editor.addEventListener('input',RE.callback);"
            + "</script></body></html>";

    private boolean isReady = false;
    /** Scripts asked for before the page finished loading, in order. */
    private final List<String> pending = new ArrayList<>();
    private String mContents = "";
    private OnTextChangeListener mTextChangeListener;

    public YHCRichEditor(Context context) {
        this(context, null);
    }

    public YHCRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YHCRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /** The editor's HTML as of the last edit or setHtml; "" when empty. */
    public String getHtml() {
        return mContents;
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        try {
            execJavascript("javascript:RE.setHtml('" + URLEncoder.encode(contents, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
        }
        mContents = contents;
    }

    /** Text colour of what is typed from now on (of the selection, if any). */
    public void setTextColor(int color) {
        execJavascript("javascript:RE.setTextColor('" + toCssColor(color) + "');");
    }

    /** Colour of the editor's text where no other colour was chosen. */
    public void setEditorFontColor(int color) {
        execJavascript("javascript:RE.setBaseTextColor('" + toCssColor(color) + "');");
    }

    /** Base font size in px. */
    public void setEditorFontSize(int px) {
        execJavascript("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    /** Height of the editable area in px. */
    public void setEditorHeight(int px) {
        execJavascript("javascript:RE.setHeight('" + px + "px');");
    }

    /** Padding of the editable area inside the page, in px. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        execJavascript("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '"
                + bottom + "px');");
    }

    /** Text shown while the editor is empty. */
    public void setPlaceholder(String placeholder) {
        execJavascript("javascript:RE.setPlaceholder('" + (placeholder == null ? "" : placeholder.replace("'", "\\'")) + "');");
    }

    /** False makes the editor read-only. */
    public void setInputEnabled(boolean enabled) {
        execJavascript("javascript:RE.setInputEnabled(" + enabled + ");");
    }

    public void focusEditor() {
        requestFocus();
        execJavascript("javascript:RE.focus();");
    }

    /** Runs a script in the editor page ("javascript:RE.setBullets();"); waits for the page. */
    public void execJavascript(String trigger) {
        if (pending == null) {
            // Called from the WebView's own constructor, before this class's fields exist; the
            // page is not loaded yet then, and the view keeps the value itself.
            return;
        }
        if (isReady) {
            load(trigger);
        } else {
            pending.add(trigger);
        }
    }

    private void load(String trigger) {
        evaluateJavascript(trigger.startsWith("javascript:") ? trigger.substring("javascript:".length()) : trigger, null);
    }

    private static String toCssColor(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    private void onEditorCallback(String text) {
        try {
            mContents = URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            mContents = text;
        }
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    private final class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isReady = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isReady = true;
            List<String> queued = new ArrayList<>(pending);
            pending.clear();
            for (String trigger : queued) {
                load(trigger);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.startsWith(CALLBACK_SCHEME)) {
                onEditorCallback(url.substring(CALLBACK_SCHEME.length()));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
