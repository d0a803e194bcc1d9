/*
 * Runnable that dispatches on kind, with first and second holding the operands. Kind 0 delivers a
 * typeface to a font callback adapter, kind 1 scrolls a tab container so a tab view is centered,
 * and any other kind sends a data report request and stores the outcome in
 * PooledImageEncoder.lastReport.
 */
package app.core;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience constructor for kind 0. Note the swapped order: the typeface goes in first and
     * the adapter in second.
     */
    public TaskRunnable3( TypefaceLoader.CallbackAdapter adapter, Typeface typeface  ) {
        this.kind = 0;
        this.first = typeface;
        this.second = adapter;
    }


    @Override
    public final void run() {
        // Cases 0 and 1 return, so only other kinds reach the report code below.
        switch (this.kind) {
            case 0:
                TypefaceLoader.CallbackAdapter adapter = (TypefaceLoader.CallbackAdapter) this.second;
                Typeface typeface = (Typeface) this.first;
                ResourcesCompatFont.FontCallback callback = adapter.fontCallback;
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                    return;
                }
                return;
            case 1:

                View view = (View) this.second;
                ScrollingTabContainerView smoothScrollingCallback = (ScrollingTabContainerView) this.first;
                // Target x is view.left minus half the leftover width. For example, left 300,
                // container 400 and view 100 give 300 - (400 - 100) / 2 = 150.
                smoothScrollingCallback.smoothScrollTo((view.getLeft() - ((smoothScrollingCallback.getWidth() - view.getWidth()) / 2)), 0);
                // Clears the pending selector after the scroll has been issued.
                smoothScrollingCallback.mTabSelector = null;
                return;

        }
        try {
            PooledImageEncoder toolkitService = (PooledImageEncoder) this.first;
            PooledImageEncoder.lastReport = ((DataReportService) toolkitService.secondary).reportData((DataReportRequest) this.second);
            Log.d("APSecuritySdk", "rpc success");
        } catch (Throwable th) {
            // Any Throwable becomes a failed result whose resultCode carries the full stack trace,
            // so lastReport is always replaced.
            PooledImageEncoder.lastReport = new DataReportResult();
            PooledImageEncoder.lastReport.success = false;
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            PooledImageEncoder.lastReport.resultCode = "static data rpc upload error, " + stringWriter.toString();
            StringWriter stringWriter2 = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter2));
            Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
        }
    }
}
