/*
 * Fragment that loads the url from its arguments into a WebView with JavaScript, zoom and
 * third-party cookies on. It forwards page downloads to an optional callback and runs a fragment
 * transaction on itself when the back icon is tapped. onCreate reads the url before onCreateView
 * loads it, so the argument must be set before the fragment is created.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import cn.selrovel.library.R;

/**
 * Shows the url passed in the "selrovel_data" argument in a WebView.
 */
public class SelrovelPreviewFragment extends LifecycleLoggingFragment implements View.OnClickListener {

    public static final int MODE_NONE = 0x0;
    /**
     * Starts empty and is replaced in onCreate by the selrovel_data argument, which is null if the
     * key is absent.
     */
    public String url = "";
    public WebView webView;

    public final PreviewWebViewClient webClient = new PreviewWebViewClient();
    /**
     * Optional; while it is null, downloads started in the page are ignored.
     */
    public PreviewCallback downloadCallback;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction backStackRecord = fm.beginTransaction();
            backStackRecord.remove(this);
            backStackRecord.commit();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("selrovel_data");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger5.log("eq5", "onCreateView");
        View contentView = inflater.inflate(R.layout.selrovel_fragment_preview, container, false);
        ImageView backView = contentView.findViewById(R.id.back);
        backView.setOnClickListener(this);
        webView = contentView.findViewById(R.id.webView);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Logger5.log("eq5", "onDownloadStart");
                if (downloadCallback != null) {
                    // The file name is guessed from the url, Content-Disposition and MIME type
                    // before all four values go to the callback's mail fragment.
                    downloadCallback.fragment.prepareDownload(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentDisposition);
                }
            }
        });

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie acceptance is set per WebView, so it applies only to this view.
        if (webView != null) {
            cookieManager.acceptThirdPartyCookies(webView);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Loading happens on every view creation, so recreating the view reloads the page.
        webView.loadUrl(url);
        return contentView;
    }

}
