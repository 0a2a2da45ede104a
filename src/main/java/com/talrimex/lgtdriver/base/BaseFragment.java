/*
 * Shared plumbing for fragments. Each dialog call checks the host activity, because a fragment can
 * be detached. onDestroy closes the dialog and disposes subscriptions before the fragment is torn
 * down. Unlike BaseActivity, it registers nothing with EventBus and binds no views.
 */
package com.talrimex.lgtdriver.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.MyProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the three tabs: subscriptions, the loading dialog, the page size and openActivity.
 * Subclasses bind their own views.
 */
public class BaseFragment extends Fragment {

    /** Rows asked for per page. */
    protected int size = 10;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected Gson gson = new Gson();
    private MyProgressDialog mDialog;

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showDialog() {
        // getActivity is null while the fragment is detached, and a finishing host cannot show a
        // dialog, so either case returns early.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once on first use and tied to the activity that hosted the fragment at that
        // time.
        if (mDialog == null) {
            mDialog = new MyProgressDialog(getActivity(), R.style.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        // Clearing disposes pending requests, so their callbacks cannot touch this destroyed
        // fragment.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
