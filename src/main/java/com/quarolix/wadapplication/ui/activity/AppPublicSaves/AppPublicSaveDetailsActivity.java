/*
 * Shows one public save fetched by its id. The id arrives as the SAVE_ID extra, and getSaveDetails
 * sends a details request to AssociationRepo using the stored API token behind a fixed prefix. The
 * repository's LiveData then delivers the AssociationModel that fills the views.
 * initializeComponents attaches the observer before getData sends the request, and the observer
 * hides the progress dialog that getSaveDetails opened. The join button passes the same saveId to
 * JoinToAssociation with isCreate false, and it is disabled once every member slot is taken.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppPublicSaveDetailsActivity extends ParentActivity {


    private AssociationRepo associationRepo;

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
    CircleImageView imgSaveOwnerPic;
    @BindView(R.id.tv_save_owner_name)
    TextView tvSaveOwnerName;
    @BindView(R.id.tv_save_amount)
    TextView tvSaveAmount;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_members_number)
    TextView tvMembersNumber;
    @BindView(R.id.tv_monthly_paid)
    TextView tvMonthlyPaid;
    @BindView(R.id.btn_join)
    Button btnJoin;
    /**
     * Stays 0 when the intent carries no SAVE_ID, and that 0 is still sent as the details request
     * id.
     */
    private int saveId = 0;


    /**
     * Puts the id under the SAVE_ID key, the same key getData reads back.
     */
    public static void openAppPublicSaveDetailsActivity(Context context,int saveId) {
        Intent intent = new Intent(context, AppPublicSaveDetailsActivity.class);
        intent.putExtra("SAVE_ID",saveId);
        context.startActivity(intent);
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
    protected int getLayoutResource() {
        return R.layout.activity_app_public_save_details;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);
        // Each emitted model first closes the progress dialog opened by getSaveDetails, then fills
        // the views.
        associationRepo.getAssociationModelMutableLiveData().observe(this, saveModel -> {
            hideProgressDialog();
            handleSaveDetailsData(saveModel);
        });
        getData();
        // Runs after getData so the title shows the id taken from the intent, e.g. the save_number
        // text followed by " 12".
        tvTitle.setText(getResources().getString(R.string.save_number)
                .concat(" ")
                .concat(String.valueOf(saveId)));
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }



    @OnClick({R.id.img_back, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_join:
                // isCreate false makes JoinToAssociation finish and open the success screen after
                // a join, instead of opening DoneMakeSaveActivity.
                JoinToAssociation.openJoinToAssociation(mContext,saveId,false);
                break;
        }
    }

    private void getData() {
        if (getIntent() != null) {
            saveId = getIntent().getIntExtra("SAVE_ID", 0);
            getSaveDetails(saveId);
        }
    }

    private void getSaveDetails(int saveId) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        // The request token is a fixed prefix joined to the stored user's API token; the list and
        // join screens build it the same way.
        String apiToken = "sa3d01"
                .concat(mSharedPrefManager.getUserData().getApiToken());
        associationRepo.getAssociationDetails(saveId, apiToken);
    }

    private void handleSaveDetailsData(AssociationModel savesModel) {
        tvSaveName.setText(savesModel.getTitle());
        // Only a type equal to PRIVATE_SAVE's value gets the closed label; a null or any other
        // type gets the open label.
        if(savesModel.getType()!=null && savesModel.getType().equals(Constant.SaveTypes.PRIVATE_SAVE.getSaveType()))
            tvSaveType.setText(getResources().getString(R.string.closed_save));
           else
            tvSaveType.setText(getResources().getString(R.string.open_save));

        tvSaveDescription.setText(savesModel.getNote());
        tvSaveOwnerName.setText(savesModel.getOwner().getUsername());
        // Amounts are the model's raw strings followed by a space and the currency string.
        tvSaveAmount.setText(savesModel.getTotalPrice().concat(" ")
                .concat(getResources().getString(R.string.sar)));
        tvStartDate.setText(savesModel.getStartDate());
        tvMonthlyPaid.setText(savesModel.getOnePrice().concat(" ")
        .concat(getResources().getString(R.string.sar)));
        // Shows joined over total, e.g. membersIn 3 and membersCount "10" give "3 / 10".
        tvMembersNumber.setText(String.valueOf(savesModel.getMembersIn())
                .concat(" / ")
                .concat(savesModel.getMembersCount()));

        // The owner image is loaded only when its URL is neither null nor empty; the first-letter
        // text below is set in both cases.
        if(!(savesModel.getOwner().getImage()==null || savesModel.getOwner().getImage().equals("")))
            Glide.with(mContext)
                    .asBitmap().apply(new RequestOptions().placeholder(R.drawable.user_placeholder))
                    .load(savesModel.getOwner().getImage())
                    .into(imgSaveOwnerPic);

        tvSaveOwnerFirstLetter.setText(TextUtils.getFirstCharacter(savesModel.getOwner().getUsername()));

        // membersCount is a string, so it is parsed before comparing: 10 joined of "10" disables
        // joining, while 9 of "10" leaves the button as it was.
        if(savesModel.getMembersIn()==Integer.parseInt(savesModel.getMembersCount()))
            btnJoin.setEnabled(false);
    }
}
