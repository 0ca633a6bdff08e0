/*
 * Lets a user invite people by phone number into a save and shows how many places are still open.
 * initializeComponents builds the repository, registers observers for the details result and the
 * invite result, then calls getData, which reads the intent extras and starts the details request.
 * restMembers is set from the details response and reduced by one on each successful invite; it
 * decides whether the send or the done button is shown. Leaving the screen leads to
 * DoneMakeSaveActivity when it was opened with IS_CREATE true, and otherwise just finishes it.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.ui.view.Toaster;
import com.quarolix.wadapplication.utils.ValidationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_first_letter)
    TextView tvUserFirstLetter;
    @BindView(R.id.img_user_pic)
    CircleImageView imgUserPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_paid_in)
    TextView tvPaidIn;
    @BindView(R.id.tv_user_place)
    TextView tvUserPlace;
    @BindView(R.id.tv_invite_members)
    TextView tvInviteMembers;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send_invitation)
    Button btnSendInvitation;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * Replaced by the SAVE_ID extra in getData; 0 is also what getIntExtra returns when that extra
     * is absent.
     */
    private int saveId = 0;
    /**
     * Places still open for invitations, computed once from the details response and then
     * decremented locally per successful invite rather than fetched again.
     */
    private int restMembers;
    private AssociationRepo associationRepo;
    /**
     * True when the screen is part of the create flow; it decides where both the back key and the
     * back image lead.
     */
    private boolean isCreate;

    public static void openInvitationActivity(Context context, int saveId, boolean isCreate) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("SAVE_ID", saveId);
        intent.putExtra("IS_CREATE", isCreate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.new_private_save));

        // The repository receives the activity's disposable container and the activity itself as
        // its response handler; both observers below listen on this one instance.
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);
        // get details data from response
        associationRepo.getAssociationModelMutableLiveData().observe(this, saveModel -> {
            hideProgressDialog();
            handleSaveDetailsData(saveModel);
        });

        // get joined response
        associationRepo.getJoinedSuccess().observe(this, joined -> {
            hideProgressDialog();
            // Only a true result changes the screen; a false result just hides the progress dialog
            // and leaves the typed number in the field.
            if (joined) {
                // Example: with 3 places left, a successful invite makes it 2 and the text is
                // refreshed to show 2, while the phone field is cleared for the next number.
                restMembers--;
                etPhone.setText("");
                new Toaster(mContext).makeSuccessToast(getResources().getString(R.string.invitation_sent_success));
                tvInviteMembers.setText(getResources().getString(R.string.can_invite, String.valueOf(restMembers)));
                // No place left (0 or fewer) hides the send button; any other value keeps it showing.
                if (restMembers <= 0) {
                    btnDone.setVisibility(View.VISIBLE);
                    btnSendInvitation.setVisibility(View.GONE);
                    etPhone.setFocusable(false);
                } else {
                    btnDone.setVisibility(View.GONE);
                    btnSendInvitation.setVisibility(View.VISIBLE);
                    etPhone.setFocusable(true);
                }
            }
        });
        // get data from bundle
        getData();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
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

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Same routing as onBackPressed: in the create flow the user moves on to the completion
        // screen instead of going back.
        if (isCreate) {
            DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext, saveId);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (isCreate) {
            DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext, saveId);
        } else {
            finish();
        }
    }

    /**
     * One handler serves both buttons; the binding routes each click here and the view id picks
     * the branch.
     */
    @OnClick({R.id.btn_done, R.id.btn_send_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext, saveId);
                break;
            case R.id.btn_send_invitation:
                // The token sent is the stored user token with the fixed prefix joined in front,
                // the same form the details request uses.
                inviteMembers("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), saveId, etPhone);
                break;
        }
    }

    // this method is to get data form bundle
    private void getData() {
        // saveId and isCreate are read before getSaveDetails runs, so the request uses the passed
        // id.
        if (getIntent() != null) {
            saveId = getIntent().getIntExtra("SAVE_ID", 0);
            isCreate = getIntent().getBooleanExtra("IS_CREATE", false);
            getSaveDetails(saveId);
        }
    }

    // this method is to call get details api
    private void getSaveDetails(int saveId) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.getAssociationDetails(saveId, "sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
    }

    // this method is to handle details response
    private void handleSaveDetailsData(AssociationModel associationModel) {

        // The first-letter badge takes the username's first character, so the owner and a
        // non-empty username must be present in the response.
        tvUserName.setText(associationModel.getOwner().getUsername());
        tvUserFirstLetter.setText(String.valueOf(associationModel.getOwner().getUsername().charAt(0)));
        tvPaidIn.setText(associationModel.getAssociationUser().getPaid_at());
        tvUserPlace.setText(associationModel.getAssociationUser().getPlace_string());

        // The picture is loaded only for a non-null, non-empty image value; otherwise imgUserPic
        // is left as the layout set it.
        if (associationModel.getOwner().getImage() != null && !associationModel.getOwner().getImage().equals("")) {

            Glide.with(mContext)
                    .asBitmap()
                    .load(associationModel.getOwner().getImage())
                    .into(imgUserPic);
        }

        // Places left are the number of listed members minus membersIn; for example, 10 listed
        // members with 4 in gives 6.
        restMembers = associationModel.getMembers().size() - associationModel.getMembersIn();
        tvInviteMembers.setText(getResources().getString(R.string.can_invite, String.valueOf(restMembers)));

    }

    // this method is to handle invite members event logic
    private void inviteMembers(String apiToken, int saveId, EditText etPhone) {

        // validate user input data form frontEnd logic
        if (!ValidationUtils.validate(mContext, new EditText[]{etPhone}) || !ValidationUtils.KSAPhoneNumber(mContext, etPhone)) {
            // Failed validation returns before any dialog is shown or request sent, so nothing
            // needs hiding.
            return;
        }
        // Here the field is non-empty and has passed the KSA phone check; the joined observer
        // hides this dialog when a result arrives.
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.inviteMembers(apiToken, saveId, etPhone.getText().toString());

    }
}
