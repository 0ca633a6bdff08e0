/*
 * Shows a menu screen for starting a new save: it sets its title and routes taps on four views to
 * close itself or open the public-save, private-save or contact screen. Its view field and click
 * handler are wired by NewSavesActivity_ViewBinding, so every id named in @OnClick and @BindView
 * must exist in activity_new_saves or binding fails.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.ui.activity.sideMenu.ContactUsActivity;

public class NewSavesActivity extends ParentActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static launcher that starts the screen from any Context with no extras, so the screen needs
     * no input to work.
     */
    public static void openNewSavesActivity(Context context){
        Intent intent = new Intent(context, NewSavesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.new_save));
    }

    @OnClick({R.id.img_back, R.id.layout_make_public_save, R.id.layout_make_private_save, R.id.layout_contact_us})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and only ids in the @OnClick list reach this method, so there is
        // no default branch.
        switch (view.getId()) {
            case R.id.img_back:
                // Back closes just this screen and returns to whatever launched it.
                finish();
                break;
            case R.id.layout_make_public_save:
                NewPublicSaveActivity.openNewPublicSaveActivity(mContext);
                break;
            case R.id.layout_make_private_save:
                NewPrivateSaveActivity.openNewPrivateSaveActivity(mContext);
                break;
            case R.id.layout_contact_us:
                ContactUsActivity.openContactUsActivity(mContext);
                break;
        }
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
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        // Layout that must hold every id the binding class looks up.
        return R.layout.activity_new_saves;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
