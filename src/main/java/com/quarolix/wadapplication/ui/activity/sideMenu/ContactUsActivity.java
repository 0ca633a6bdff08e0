/*
 * Contact form. initializeComponents wires a ListRepo as the source of two things: the reason
 * list, which arrives through handleBankSuccessResponse, and a sent flag, whose observer closes
 * the screen. Tapping the reason field fetches the reasons and opens them in a ListDialog;
 * onItemClick fills the field and stores the picked id in reasonId. The send button validates both
 * fields and posts reasonId and the trimmed message with the user's token.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.listRepo.ListRepo;
import com.quarolix.wadapplication.data.Repository.listRepo.ListRepoImpl;
import com.quarolix.wadapplication.data.model.ListResponse.ListModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.view.ListDialog;
import com.quarolix.wadapplication.utils.ValidationUtils;

import java.util.ArrayList;

/**
 * Sends a message to the app's team: a reason picked from the server's list and a text. The
 * reasons are fetched on every tap of the reason field, as the bank list is on the profile screens.
 */
public class ContactUsActivity extends ParentActivity implements OnItemClickListener,
        ListRepo.HandleBankResponse {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_message)
    EditText etMessage;

    private ListRepoImpl listRepo;
    private ListDialog reasonDialog;
    /**
     * Replaced on every fetch. onItemClick indexes it with the dialog position, so it must be the
     * list the current dialog shows.
     */
    private ArrayList<ListModel> reasonList;
    /**
     * Stays 0 until the first pick and holds the last pick afterwards.
     */
    private int reasonId;

    public static void openContactUsActivity(Context mContext) {
        Intent intent = new Intent(mContext, ContactUsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.contact_us));
        listRepo = new ListRepo(disposable);
        ((ListRepo) listRepo).setHandleResponse(this);
        ((ListRepo) listRepo).getIsMessageSentSuccessfully().observe(this, sent -> {
            hideProgressDialog();
            mToaster.makeSuccessToast(getResources().getString(R.string.message_sent));
            finish();
        });
    }

    @OnClick({R.id.img_back, R.id.et_reason, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.et_reason:
                // The dialog shown here is closed in handleBankSuccessResponse once the reasons
                // arrive.
                showProgressDialog(getResources().getString(R.string.please_wait));
                // The stored user's API token is sent with a fixed prefix, the same one used by
                // the send request below.
                listRepo.getContactReasons("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
                break;
            case R.id.btn_send:
                // The reason field is filled only by a pick, so it being set means reasonId is too.
                if (!ValidationUtils.validate(mContext, new EditText[]{etReason, etMessage})) return;
                showProgressDialog(getResources().getString(R.string.please_wait));
                // The request carries the id of the picked reason, not the text shown in the
                // field.
                listRepo.contact("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                        reasonId, etMessage.getText().toString().trim());
                break;
        }
    }

    @Override
    public void handleBankSuccessResponse(ArrayList<ListModel> listData) {
        hideProgressDialog();
        reasonList = listData;
        // A new dialog is built on each fetch, titled with the choose-reason string, with this
        // activity as its item listener.
        reasonDialog = new ListDialog(this, this, reasonList, getResources().getString(R.string.choose_contact_reason));
        reasonDialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        reasonDialog.dismiss();
        etReason.setText(reasonList.get(position).getName());
        // Clears any error that validation left on the field after an earlier send tap.
        etReason.setError(null);
        reasonId = reasonList.get(position).getId();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_contact_us;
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
