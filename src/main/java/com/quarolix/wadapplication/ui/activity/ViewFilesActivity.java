/*
 * Shows a file in a WebView through an online document viewer, under a fixed financial report
 * title. Callers pass the file's address as the FILE_PATH extra through openViewFilesActivity.
 * initializeComponents calls getBundle, which reads the extra, sets up the WebView and loads the
 * viewer URL, and the back icon finishes the screen.
 */
package com.quarolix.wadapplication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;

public class ViewFilesActivity extends ParentActivity {
    @BindView(R.id.wv_report)
    WebView wvReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void openViewFilesActivity(Context context, String filePath) {

        Intent intent = new Intent(context, ViewFilesActivity.class);
        // The key must match the one getBundle reads.
        intent.putExtra("FILE_PATH", filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_view_files;
    }

    @Override
    protected void initializeComponents() {

        tvTitle.setText(getResources().getString(R.string.financial_report));
        getBundle();
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void getBundle() {
        if (getIntent() != null) {

            String filePath = getIntent().getStringExtra("FILE_PATH");

            // Set before loading, so that links on the viewer page are handled by MyBrowser from
            // the first page on.
            wvReport.setWebViewClient(new MyBrowser());
            wvReport.getSettings().setLoadsImagesAutomatically(true);
            wvReport.getSettings().setJavaScriptEnabled(true);
            wvReport.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // The path is appended as the viewer's url query parameter exactly as given.
            wvReport.loadUrl("https://docs.google.com/viewer?url=".concat(filePath));
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loading the URL itself and returning true keeps every link navigation inside this WebView
     * instead of handing it to another app.
     */
    class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
