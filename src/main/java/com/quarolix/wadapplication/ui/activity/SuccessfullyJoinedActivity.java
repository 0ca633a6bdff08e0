/*
 * Full-screen confirmation shown after joining; back presses do nothing here, so the continue
 * button, which opens the savings list, is the only way on.
 */
package com.quarolix.wadapplication.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.ui.activity.save.MySavesActivity;

public class SuccessfullyJoinedActivity extends ParentActivity {

    public static void openSuccessfullyJoinedActivity(Context context) {
        // No flags are set, so the caller must be an activity context for the screen to join its
        // task.
        context.startActivity(new Intent(context, SuccessfullyJoinedActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_successfully_joined;
    }

    @Override
    protected void initializeComponents() {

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
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        // Full screen, and unlike the other screens here it returns true.
        return true;
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {

        // The only way forward, because onBackPressed does nothing.
        MySavesActivity.openMySavesActivity(mContext);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
