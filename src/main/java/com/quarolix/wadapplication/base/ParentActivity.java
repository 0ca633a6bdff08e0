/*
 * Shared base for the app's screens. onCreate applies the window options a subclass reports,
 * inflates and binds its layout, and shows or hides the theme action bar. When the screen has a
 * list, it looks up the list views, then hands over to initializeComponents. Subclasses answer the
 * seven abstract methods. The repository callbacks of BaseHandleResponse land here and hide the
 * wait dialog before a toast or the empty-list view shows the error. The disposable container
 * lives from onCreate to onDestroy and collects the subscriptions subclasses start.
 */
package com.quarolix.wadapplication.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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

/**
 * Base for screens: sets the layout, binds views, sets shared state and routes repository errors
 * to a toast or to the empty-list view, as BaseFragment does for fragments.
 */
public abstract class ParentActivity extends AppCompatActivity implements BaseHandleResponse {
    /**
     * Set to this activity in onCreate; the preference store and the toaster are built on it
     * before any subclass code runs.
     */
    protected Context mContext;
    protected SharedPrefManager mSharedPrefManager;
    protected Toaster mToaster;

    protected CompositeDisposable disposable;

    /**
     * Holds the dialog from the latest showProgressDialog call and stays null until one is shown,
     * which is why hideProgressDialog checks it first.
     */
    private ProgressDialog mProgressDialog;

    /**
     * These nine list fields stay null unless isRecycle() returns true, since only ConfigRecycle
     * fills them.
     */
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

    /**
     * Called last in onCreate, so subclasses can already use their bound views, the preference
     * store and the disposable container.
     */
    protected abstract void initializeComponents();

    /**
     * True makes onCreate look up the shared list widgets; the layout then needs those ids, or the
     * matching fields stay null.
     */
    protected abstract boolean isRecycle();

    protected abstract boolean isEnableToolbar();

    protected abstract boolean isEnableBack();

    protected abstract boolean hideInputType();

    protected abstract boolean isFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSharedPrefManager = new SharedPrefManager(mContext);
        mToaster = new Toaster(mContext);

        // Both window options are applied before the content view is set, so the first layout pass
        // already uses them.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideInputType()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(getLayoutResource());
        ButterKnife.bind(this);

        // Screens draw their own title bar; a theme action bar is shown only when asked for.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isEnableToolbar()) {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(isEnableBack());
            } else {
                actionBar.hide();
            }
        }

        if (isRecycle()) {
            ConfigRecycle();
        }
        // Created before initializeComponents so subclasses can add subscriptions there; all of
        // them are disposed in onDestroy.
        disposable = new CompositeDisposable();
        initializeComponents();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just closes this screen instead of moving to a declared parent; returning
        // true marks it handled.
        finish();
        return true;
    }

    /**
     * Replaces the tracked dialog, so hideProgressDialog dismisses only the most recent one.
     */
    protected void showProgressDialog(String str) {
        mProgressDialog = DialogUtil.showProgressDialog(this, str, false);
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the container ends every subscription the subclasses added, so no repository
        // callback reaches this screen after it is destroyed.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Finds the shared list widgets by fixed ids; findViewById returns null for any id the layout
     * lacks.
     */
    private void ConfigRecycle() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        layProgress = findViewById(R.id.lay_progress);
        progressWheel = findViewById(R.id.progress_wheel);
        layNoInternet = findViewById(R.id.lay_no_internet);
        ivNoInternet = findViewById(R.id.iv_no_internet);
        layNoItem = findViewById(R.id.lay_no_item);
        ivNoItem = findViewById(R.id.iv_no_item);
        tvNoContent = findViewById(R.id.tv_no_content);
        rvRecycle = findViewById(R.id.rv_recycle);
    }

    @Override
    public void handleErrorStatus(int errorNum, String error) {
        // Every handler first hides the wait dialog, so a failed request never leaves it on
        // screen.
        hideProgressDialog();
        // The server's message is shown as it came; the error number plays no part in this
        // handler.
        mToaster.makeErrorToast(error);
    }

    @Override
    public void handleException(Throwable t) {
        hideProgressDialog();
        // CommonUtil decides how to tell the user. String.valueOf logs a null message as the text
        // "null" instead of throwing.
        CommonUtil.handleException(mContext, t);
        Log.e("xxx", String.valueOf(t.getMessage()));
    }

    @Override
    public void handleListErrorStatus(int errorNum, String error) {
        hideProgressDialog();
        // List errors stop the pull-to-refresh spinner and show the empty view with the message;
        // this needs the views ConfigRecycle found.
        swipeRefresh.setRefreshing(false);
        layNoItem.setVisibility(View.VISIBLE);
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
