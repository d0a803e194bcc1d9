/*
 * Base list screen that loads its data the first time it resumes while visible, and again after a
 * successful return from request code 1. Subclasses override loadData and onResultReturned.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListFragment<V, T extends BasePresenter<V>> extends BaseMvpActivity2<V, T> implements View.OnClickListener {
    public boolean onResumeLoadData = true;
    protected RecyclerView mRv;

    @Override
    public final void finishActivity() {
        this.mActivity.finish();
    }

    public void loadData() {
    }

    @Override
    public void initView() {
        RouterHelper.getInstance();
        RouterHelper.inject(this);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // -1 is RESULT_OK. OK results for other request codes are consumed here and not passed to
        // super; non-OK results go to super.
        if (i2 == Activity.RESULT_OK) {
            if (i != 1) {
                return;
            }
            loadData();
            onResultReturned();
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    public void onResultReturned() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading happens only once through onResume: the flag is cleared after the first visible
        // resume.
        if (this.onResumeLoadData && !isHidden()) {
            loadData();
            this.onResumeLoadData = false;
        }
    }
}
