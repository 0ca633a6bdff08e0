/*
 * Base for fragments that also receive repository results through BaseHandleResponse. onCreateView
 * inflates the subclass layout, stores the activity as context along with a preference manager and
 * the saved state, binds annotated views, looks up the shared list and state views when isRecycle
 * is true, replaces the subscription container, and only then calls initializeComponents. The
 * error callbacks close any progress dialog; the plain ones report through a toast or CommonUtil,
 * while the list ones stop the refresh spinner and show the empty-state layout with the error
 * text.
 */
package com.quarolix.wadapplication.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.pref.SharedPrefManager;
import com.quarolix.wadapplication.ui.view.Toaster;
import com.quarolix.wadapplication.utils.CommonUtil;
import com.quarolix.wadapplication.utils.DialogUtil;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment implements BaseHandleResponse {
    public SharedPrefManager mSharedPrefManager;
    /**
     * Bundle from the latest onCreateView, null when the fragment's view is created without saved
     * state.
     */
    public Bundle mSavedInstanceState;

    protected CompositeDisposable disposable;
    protected Context mContext;

    /**
     * Only the dialog from the most recent showProgressDialog call is kept, and that is the one
     * hideProgressDialog dismisses.
     */
    private ProgressDialog mProgressDialog;

    protected SwipeRefreshLayout swipeRefresh;
    protected RelativeLayout layProgress;
    protected ProgressWheel progressWheel;
    protected RelativeLayout layNoInternet;
    protected ImageView ivNoInternet;
    protected RelativeLayout layNoItem;
    protected ImageView ivNoItem;
    protected TextView tvNoContent;
    protected RecyclerView rvRecycle;

    protected abstract int getLayoutResource();

    protected abstract void initializeComponents(View view);

    protected abstract boolean isRecycle();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // mContext is set here, so the response handlers below depend on onCreateView having run.
        mContext = getActivity();
        mSharedPrefManager = new SharedPrefManager(mContext);
        mSavedInstanceState = savedInstanceState;
        ButterKnife.bind(BaseFragment.this, view);

        if (isRecycle()) {
            ConfigRecycle(view);
        }
        // Created before initializeComponents so subclasses can add subscriptions there; those of
        // an earlier view are disposed here, the last ones in onDestroy.
        if (disposable != null) disposable.dispose();
        disposable = new CompositeDisposable();
        initializeComponents(view);
        return view;
    }

    protected void showProgressDialog(String str) {
        mProgressDialog = DialogUtil.showProgressDialog(getActivity(), str, false);
    }

    protected void hideProgressDialog() {
        // Calling hide before any show does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    private void ConfigRecycle(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        layProgress = view.findViewById(R.id.lay_progress);
        progressWheel = view.findViewById(R.id.progress_wheel);
        layNoInternet = view.findViewById(R.id.lay_no_internet);
        ivNoInternet = view.findViewById(R.id.iv_no_internet);
        layNoItem = view.findViewById(R.id.lay_no_item);
        ivNoItem = view.findViewById(R.id.iv_no_item);
        tvNoContent = view.findViewById(R.id.tv_no_content);
        rvRecycle = view.findViewById(R.id.rv_recycle);

    }


    @Override
    public void handleErrorStatus(int errorNum, String error) {
        hideProgressDialog();
        // The message is shown as an error toast; errorNum plays no part.
        new Toaster(mContext).makeErrorToast(error);
    }

    @Override
    public void handleException(Throwable t) {
        hideProgressDialog();
        CommonUtil.handleException(mContext, t);
        // String.valueOf turns a null message into the text null rather than passing null to
        // Log.e.
        Log.e("xxx", String.valueOf(t.getMessage()));
    }

    /**
     * These list handlers use swipeRefresh, layNoItem and tvNoContent, which ConfigRecycle only
     * fills when isRecycle returns true.
     */
    @Override
    public void handleListErrorStatus(int errorNum, String error) {
        hideProgressDialog();
        swipeRefresh.setRefreshing(false);
        layNoItem.setVisibility(View.VISIBLE);
        // The error text replaces the empty-state message in the now visible layout.
        tvNoContent.setText(error);
    }

    @Override
    public void handleListException(Throwable t, String error) {
        hideProgressDialog();
        swipeRefresh.setRefreshing(false);
        layNoItem.setVisibility(View.VISIBLE);
        tvNoContent.setText(error);
        Log.e("xxx", String.valueOf(t.getMessage()));
    }


}
