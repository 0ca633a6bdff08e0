/*
 * Hosts the user's saves in two tabs over a ViewPager filled by MySavesViewPagerAdapter, using two
 * inflated TextViews as the tab views. It is launched as the root of a new task, so both the back
 * arrow and the system back action open MainActivity instead of finishing into an empty back
 * stack.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.adapter.MySavesViewPagerAdapter;

public class MySavesActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_my_saves)
    ViewPager vpMySaves;

    /**
     * Tab views are inflated without a parent and handed to TabLayout as custom views.
     */
    TextView tvPublicSaves, tvPrivateSaves;

    public static void openMySavesActivity(Context context){
        Intent intent = new Intent(context, MySavesActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity already in the task, leaving this one
        // alone beneath nothing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.my_saving));

        tvPublicSaves = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_public_save, null);
        tvPrivateSaves = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_private_save, null);

        vpMySaves.setAdapter(new MySavesViewPagerAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager builds the tabs from the adapter, so the adapter must supply at least
        // two pages before getTabAt(0) and getTabAt(1) are used.
        tabLayout.setupWithViewPager(vpMySaves);
        // Each tab's text is set, and then its custom TextView replaces the default tab view.
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.my_public_saves)).setCustomView(tvPublicSaves);
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.my_private_saves)).setCustomView(tvPrivateSaves);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Opens MainActivity rather than calling finish, because the cleared task leaves nothing
        // beneath this screen.
        MainActivity.openMainActivity(mContext);
    }

    @Override
    public void onBackPressed() {
        MainActivity.openMainActivity(mContext);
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
        return R.layout.activity_my_saves;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
