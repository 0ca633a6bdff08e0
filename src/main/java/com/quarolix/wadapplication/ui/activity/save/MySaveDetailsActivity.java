/*
 * Shows one save's details for the id passed in the launching Intent. initializeComponents builds
 * an AssociationRepo, subscribes to its details and transfer-result LiveData, then reads the id
 * and requests the details behind a progress dialog. The details observer fills the views and
 * picks private or public handling. Taps open the member list, invitations, a share chooser or a
 * TransferOptionDialog whose callback sends a transfer request. saveId and monthlyPaid are shared
 * state: the load fills them and later taps reuse them.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.ui.activity.newSaves.InvitationActivity;
import com.quarolix.wadapplication.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySaveDetailsActivity extends ParentActivity implements TransferOptionDialog.TransferOptionCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save_name)
    TextView tvSaveName;
    @BindView(R.id.tv_save_type)
    TextView tvSaveType;
    @BindView(R.id.tv_save_description)
    TextView tvSaveDescription;
    @BindView(R.id.tv_save_owner_first_letter)
    TextView tvSaveOwnerFirstLetter;
    @BindView(R.id.img_save_owner_pic)
    CircleImageView imgSaveOwnerPhoto;
    @BindView(R.id.tv_save_owner)
    TextView tvSaveOwner;
    @BindView(R.id.tv_save_owner_name)
    TextView tvSaveOwnerName;
    @BindView(R.id.tv_save_amount)
    TextView tvSaveAmount;
    @BindView(R.id.tv_save_date)
    TextView tvSaveDate;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.tv_monthly_paid)
    TextView tvMonthlyPaid;
    @BindView(R.id.layout_monthly_paid)
    ConstraintLayout layoutMonthlyPaid;
    @BindView(R.id.tv_members_number)
    TextView tvMembersNumber;
    @BindView(R.id.layout_saving_member)
    ConstraintLayout layoutSavingMember;
    @BindView(R.id.tv_relative_relation)
    TextView tvRelativeRelation;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.layout_relative_relation)
    ConstraintLayout layoutRelativeRelation;
    @BindView(R.id.btn_go_to_invitations)
    Button btnGoToInvitations;

    /**
     * Id from the SAVE_ID extra; it stays 0 when the extra is missing, and that 0 is still
     * requested and shown in the title.
     */
    private int saveId = 0;
    /**
     * Per-payment amount from the last loaded model. It is empty until details arrive and is
     * passed to the transfer dialog.
     */
    private String monthlyPaid = "";

    /**
     * Created in initializeComponents with the base class's disposable, and given this activity
     * through setBaseHandleResponse.
     */
    private AssociationRepo associationRepo;

    /**
     * The id travels as the SAVE_ID int extra that getData reads back.
     */
    public static void openMySaveActivity(Context context, int saveId){
        Intent intent = new Intent(context, MySaveDetailsActivity.class);
        intent.putExtra("SAVE_ID", saveId);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);
        // Both observers hide the progress dialog opened by getSaveDetails or
        // onTransferOptionChosen.
        associationRepo.getAssociationModelMutableLiveData().observe(this, model -> {
            hideProgressDialog();
            handleSaveDetailsData(model);
        });
        // Only a true result changes the UI, by hiding the transfer link and showing a success
        // toast; false just closes the progress dialog.
        associationRepo.transferSuccess.observe(this, success -> {
            hideProgressDialog();
            if(success){
                tvTrans.setVisibility(View.GONE);
                mToaster.makeSuccessToast(getString(R.string.transfare_success));
            }
        });
        // getData runs after both observers are attached and before the title is built, so the
        // title uses the Intent's id; for example, id 42 gives the save_number text, a space, then
        // 42.
        getData();
        tvTitle.setText(getResources().getString(R.string.save_number).concat(" ").concat(String.valueOf(saveId)));
    }

    private void getData() {
        if (getIntent() != null){
            saveId = getIntent().getIntExtra("SAVE_ID", 0);
            getSaveDetails(saveId);
        }
    }

    @OnClick({R.id.img_back, R.id.layout_saving_member, R.id.tv_trans, R.id.btn_go_to_invitations, R.id.cardView_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_saving_member:
                SaveMembersActivity.openSaveMemberActivity(mContext, saveId);
                break;
            case R.id.tv_trans:
                // The dialog receives the amount from the last load as TRANSFER_AMOUNT; if it is
                // opened before details arrive, it gets an empty string. The chosen option comes
                // back through onTransferOptionChosen.
                TransferOptionDialog dialog = new TransferOptionDialog();
                Bundle bundle = new Bundle();
                bundle.putString("TRANSFER_AMOUNT", monthlyPaid);
                dialog.setArguments(bundle);
                dialog.setTransferOptionCallBack(this);
                dialog.show(getSupportFragmentManager(), "TRANSFER_TAG");
                break;
            case R.id.btn_go_to_invitations:
                InvitationActivity.openInvitationActivity(mContext, saveId, false);
                break;
            case R.id.cardView_share:
                shareSaveLink(saveId);
                break;
        }
    }

    /**
     * Builds the share text by appending a slash and the id to a fixed base address, so id 7 ends
     * in /7. The chooser lets the user pick the sending app.
     */
    private void shareSaveLink (int id){
        String link = "http://www.share-link.example".concat("/").concat(String.valueOf(id));
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent,"Share using"));
    }

    /**
     * Opens the progress dialog that the details observer later closes; the stored API token is
     * sent with a fixed prefix.
     */
    private void getSaveDetails(int saveId){
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.getAssociationDetails(saveId, "sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
    }

    private void handleSaveDetailsData(AssociationModel model){
        // Stored before the views are filled so a later transfer tap can reuse it.
        monthlyPaid = model.getOnePrice();
        tvSaveName.setText(model.getTitle());
        // A null type or any value other than the private constant falls to the public branch.
        if (model.getType() != null && model.getType().equals(Constant.SaveTypes.PRIVATE_SAVE.getSaveType())){
            handlePrivateSave(model);
        }else {
            handlePublicSave(model);
        }
        tvSaveDescription.setText(model.getNote());
        tvSaveOwnerName.setText(model.getOwner().getUsername());
        // Amounts arrive as strings; a total of 1000 shows as 1000, a space, then the R.string.sar
        // text.
        tvSaveAmount.setText(model.getTotalPrice().concat(" ").concat(getResources().getString(R.string.sar)));
        tvSaveDate.setText(model.getAssociationUser().getPaid_at());
        // Joins the text and number of the user's place; place_string Second with place_integer 2
        // gives Second ( 2 ).
        tvMyOrder.setText(model.getAssociationUser().getPlace_string().concat(" ( ").concat(String.valueOf(model.getAssociationUser().getPlace_integer())).concat(" )"));
        tvMonthlyPaid.setText(monthlyPaid.concat(" ").concat(getResources().getString(R.string.sar)));
        tvMembersNumber.setText(model.getMembersCount().concat(" ").concat(getResources().getString(R.string.members)));

        // With a non-empty image URL the photo loads through Glide, showing a placeholder
        // meanwhile; otherwise the username's first character goes into its own TextView.
        if (model.getOwner().getImage() != null && !model.getOwner().getImage().equals("")){
            Glide.with(mContext)
                    .asBitmap()
                    .apply(new RequestOptions().placeholder(R.drawable.user_placeholder))
                    .load(model.getOwner().getImage())
                    .into(imgSaveOwnerPhoto);
        }else {
            tvSaveOwnerFirstLetter.setText(TextUtils.getFirstCharacter(model.getOwner().getUsername()));
        }
    }

    private void handlePrivateSave(AssociationModel model){
        tvSaveType.setText(getResources().getString(R.string.closed_save));
        // Free places are the members list size minus getMembersIn; for example, 5 and 3 leave 2.
        int placesLeft = model.getMembers().size() - model.getMembersIn();
        // The owner, matched against the stored user id, sees the invitations button only while
        // places remain. Other users see the transfer link only if the save is not yet
        // transferred. These branches only make views visible and never hide them.
        if (model.getOwner().getId() == mSharedPrefManager.getUserData().getId()){
            if (placesLeft > 0){
                btnGoToInvitations.setVisibility(View.VISIBLE);
            }
        }else {
            if (!model.isTransfered()){
                tvTrans.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handlePublicSave(AssociationModel model){
        tvSaveType.setText(getResources().getString(R.string.open_save));
        // Public saves never show the invitations button.
        btnGoToInvitations.setVisibility(View.GONE);
    }

    @Override
    public void onTransferOptionChosen(String option, String name) {
        showProgressDialog(getString(R.string.please_wait));
        associationRepo.transfer("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), name, saveId);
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
        // Must contain every id the binding class looks up, or binding fails.
        return R.layout.activity_my_save_details;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
