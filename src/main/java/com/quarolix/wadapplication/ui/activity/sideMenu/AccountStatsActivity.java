/*
 * Account statistics screen. initializeComponents observes the repo's stats data, shows a wait
 * dialog and requests the stats with the stored user's API token. Each value the repo posts
 * reaches handleData, which hides the dialog and fills the four figures. The two amounts get a
 * space and the sar string appended; the two counts are shown as plain numbers.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.accountStats.AccountStatsRepo;
import com.quarolix.wadapplication.data.Repository.accountStats.AccountStatsRepoImpl;
import com.quarolix.wadapplication.data.model.accountStats.AccountStatsModel;

import java.util.Locale;

/**
 * Shows the user's figures over the saves they hold a place in: the total of those saves, the sum
 * of their monthly shares, and how many are open and closed.
 */
public class AccountStatsActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_monthly_price)
    TextView tvMonthlyPrice;
    @BindView(R.id.tv_open_saves)
    TextView tvOpenSaves;
    @BindView(R.id.tv_closed_saves)
    TextView tvClosedSaves;

    private AccountStatsRepoImpl accountStatsRepo;

    public static void openAccountStatsActivity(Context mContext) {
        Intent intent = new Intent(mContext, AccountStatsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.account_stats));
        accountStatsRepo = new AccountStatsRepo(disposable);
        ((AccountStatsRepo) accountStatsRepo).setHandleResponse(this);
        ((AccountStatsRepo) accountStatsRepo).getAccountStatsData().observe(this, this::handleData);
        showProgressDialog(getResources().getString(R.string.please_wait));
        // The stored user's API token is sent with the same fixed prefix that ContactUsActivity
        // uses.
        accountStatsRepo.getAccountStats("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
    }

    private void handleData(AccountStatsModel model) {
        hideProgressDialog();
        // The suffix is built once and shared by both amounts, so they read the same, e.g. a
        // number, a space, then the sar string.
        String sar = " ".concat(getResources().getString(R.string.sar));
        // The total is printed exactly as String.valueOf gives it, with no fixed number of
        // decimals.
        tvTotalPrice.setText(String.valueOf(model.getTotal_price_associations()).concat(sar));
        // The monthly share always shows two decimals, and Locale.ENGLISH keeps a dot and Latin
        // digits whatever the device language. For example, 125.456 becomes "125.46" followed by
        // the suffix.
        tvMonthlyPrice.setText(String.format(Locale.ENGLISH, "%.2f", model.getOne_price_associations()).concat(sar));
        tvOpenSaves.setText(String.valueOf(model.getCount_open_associations()));
        tvClosedSaves.setText(String.valueOf(model.getCount_closed_associations()));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_account_stats;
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
        return false;
    }
}
