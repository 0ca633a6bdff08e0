/*
 * Shows a save's member slots and lets the user join the save by tapping one. The save id comes
 * from the SAVE_ID extra or from a numeric deep-link segment. A details request then fills the
 * progress image and the member list. Two LiveData observers on AssociationRepo drive the screen,
 * one for the details and one for the join result. The IS_CREATE flag decides whether a successful
 * join, the back icon and the back key finish this screen or open DoneMakeSaveActivity.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.model.saves.Members;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.activity.SuccessfullyJoinedActivity;
import com.quarolix.wadapplication.ui.activity.auth.LoginActivity;
import com.quarolix.wadapplication.ui.activity.newSaves.DoneMakeSaveActivity;
import com.quarolix.wadapplication.ui.adapter.JoinToAssociationAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class JoinToAssociation extends ParentActivity implements OnItemClickListener  {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;

    /**
     * Handed to the adapter when it is created; InsertAll later loads each save's members into it.
     */
    List<Members> membersList;
    @BindView(R.id.progress_circular)
    CustomGauge progressCircular;
    @BindView(R.id.img_association_progress)
    ImageView imgAssociationProgress;


    private JoinToAssociationAdapter joinToAssociationAdapter;
    private int saveId = 0;
    private AssociationRepo associationRepo;
    /**
     * Read from IS_CREATE, false when absent; when true, leaving or joining opens
     * DoneMakeSaveActivity with saveId.
     */
    private boolean isCreate;




    public static void openJoinToAssociation(Context context, int saveId, boolean isCreate) {
        Intent intent = new Intent(context, JoinToAssociation.class);
        intent.putExtra("SAVE_ID",saveId);
        intent.putExtra("IS_CREATE",isCreate);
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
        return R.layout.activity_join_to_association;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initializeComponents() {

        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);
        associationRepo.getAssociationModelMutableLiveData().observe(this, saveModel -> {
            hideProgressDialog();
            handleSaveDetailsData(saveModel);
        });
        // Only a true result moves on; a false result just closes the dialog.
        associationRepo.getJoinedSuccess().observe(this,isJoinedSuccessfully->{
            hideProgressDialog();
            if (isJoinedSuccessfully){
                // Outside the create flow this screen finishes before the success screen opens, so
                // back from there does not return here.
                if (!isCreate) {
                    finish();
                    SuccessfullyJoinedActivity.openSuccessfullyJoinedActivity(mContext);
                }
                else
                    DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext,saveId);
            }
        });
        // Must run before the title is set, so the title shows the resolved id.
        getData();
        tvTitle.setText(getResources().getString(R.string.join_save_number)
                .concat(" ")
                .concat(String.valueOf(saveId)));

        membersList = new ArrayList<>();
        joinToAssociationAdapter = new JoinToAssociationAdapter(mContext, membersList);
        joinToAssociationAdapter.setOnItemClickListener(this);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(joinToAssociationAdapter);

    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    private void getData(){
        if(getIntent()!=null){
            saveId = getIntent().getIntExtra("SAVE_ID",0);
            isCreate = getIntent().getBooleanExtra("IS_CREATE",false);

            // A deep link carries the save id as its last path segment
            Uri data = getIntent().getData();
            // A deep link whose last segment is a number overrides the SAVE_ID extra; any other link
            // keeps the extra.
            if (data!=null){
                List<String> pathSegments = data.getPathSegments();
                // An empty path yields an empty string, which the digit check below rejects.
                String lastSegment = pathSegments.isEmpty() ? "" : pathSegments.get(pathSegments.size() -1);
                Log.e("xxx","save id" +lastSegment);
                // At most nine digits keeps parseInt within int range: ".../42" gives 42, while a
                // ten-digit segment or "abc" keeps the extra's id.
                if (lastSegment.matches("\\d{1,9}")) saveId = Integer.parseInt(lastSegment);
            }
            getSaveDetails(saveId);
        }

    }
    private void getSaveDetails(int saveId) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        // Without stored user data, no request is sent and the login screen opens.
        if (mSharedPrefManager.getUserData()!=null) {
            String apiToken = "sa3d01"
                    .concat(mSharedPrefManager.getUserData().getApiToken());
            associationRepo.getAssociationDetails(saveId, apiToken);
        }
        else
            LoginActivity.openLoginActivity(mContext);
    }

    private void handleSaveDetailsData(AssociationModel saveModel) {

        // The percentage of filled slots: membersIn 3 of "10" gives 30.0 and stage_1, 7 gives 70.0
        // and stage_2, and 8 gives 80.0 and stage_3. The cast to double keeps the fraction from
        // integer division.
        double progress = ((double) saveModel.getMembersIn()/ Integer.parseInt(saveModel.getMembersCount()))*100;
        if(progress<=30)
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_1));
        else if(progress<=70)
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_2));
        else
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_3));

        // The details' member list replaces what the adapter shows through InsertAll.
        joinToAssociationAdapter.InsertAll(saveModel.getMembers());

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Uses the same routing as onBackPressed, so the back icon and the back key behave alike.
        if (!isCreate)
            finish();
        else
            DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext,saveId);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; in the create flow it opens DoneMakeSaveActivity without finishing
        // this screen.
        if (!isCreate)
            finish();
        else
            DoneMakeSaveActivity.openDoneMakeSaveActivity(mContext,saveId);
    }


    @Override
    public void onItemClick(View view, int pos) {
            // Only taps on a slot's available-user layout send a join; other views the adapter
            // reports are ignored.
            if (view.getId() == R.id.layout_available_user_info) {
                showProgressDialog(getResources().getString(R.string.please_wait));
                // The slot is sent one-based, so adapter position 0 is sent as 1. The
                // getJoinedSuccess observer closes this dialog.
                associationRepo.joinToAssociation("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), saveId, pos + 1);
            }
    }
}
