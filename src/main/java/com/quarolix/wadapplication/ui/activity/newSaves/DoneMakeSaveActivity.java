/*
 * Shows a full-screen completion screen that can only be left toward the saves list. Both the back
 * key and the single bound button start MySavesActivity, and neither finishes this screen. It is
 * opened through openDoneMakeSaveActivity, which passes the save id as an extra.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.ui.activity.save.MySavesActivity;

public class DoneMakeSaveActivity extends ParentActivity {

    /**
     * Puts the id under the "SAVE_ID" key, the same key name the other screens in this package use
     * for their save id.
     */
    public static void openDoneMakeSaveActivity(Context context, int saveId) {
        Intent intent = new Intent(context, DoneMakeSaveActivity.class);
        intent.putExtra("SAVE_ID", saveId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_done_make_save;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected void initializeComponents() {

    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    /**
     * Replaces the default back behaviour, so the back key never returns to the previous screen
     * from here; it starts the saves list on top instead.
     */
    @Override
    public void onBackPressed() {
        MySavesActivity.openMySavesActivity(mContext);
    }

    /**
     * Clicks arrive through the binding's debouncing listener, and the id check means a click from
     * any other view does nothing.
     */
    @OnClick(R.id.btn_my_saves)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_my_saves) {
            MySavesActivity.openMySavesActivity(mContext);
        }
    }
}
