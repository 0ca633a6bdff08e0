/*
 * Shows a save's member places in a list with a progress picture and lets the user pick a place to
 * join. initializeComponents registers the repository observers, starts the details request
 * through getData, and then creates the list and its adapter. handleSaveDetailsData fills the
 * adapter and picks the picture. Tapping a row sends a join request for place pos + 1; on a
 * successful join the screen finishes, and an owner is sent on to InvitationActivity in create
 * mode.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.content.Context;
import android.content.Intent;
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
import com.quarolix.wadapplication.ui.adapter.JoinToAssociationAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class JoinToClosedAssociation extends ParentActivity implements OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_association_progress)
    ImageView imgAssociationProgress;
    @BindView(R.id.progress_circular)
    CustomGauge progressCircular;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;

    private int saveId = 0;
    private JoinToAssociationAdapter joinToAssociationAdapter;
    /**
     * The adapter is given this same list instance.
     */
    List<Members> membersList;
    private AssociationRepo associationRepo;
    /**
     * Read from IS_OWNER; it decides whether a successful join leads on to the invitation screen.
     */
    private boolean isOwner;

    public static void openJoinToClosedAssociation(Context context, int saveId, boolean isOwner) {
        Intent intent = new Intent(context, JoinToClosedAssociation.class);
        intent.putExtra("SAVE_ID", saveId);
        intent.putExtra("IS_OWNER", isOwner);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_join_to_association;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.new_private_save));

        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);

        associationRepo.getAssociationModelMutableLiveData().observe(this, saveModel -> {
            hideProgressDialog();
            handleSaveDetailsData(saveModel);
        });

        associationRepo.getJoinedSuccess().observe(this, joined -> {
            hideProgressDialog();
            // Only a true result leaves the screen; a false result just hides the dialog so
            // another row can be tried.
            if (joined) {
                finish();
                if (isOwner){
                    // IS_CREATE is passed as true, so leaving the invitation screen leads to the
                    // completion screen rather than back here.
                    InvitationActivity.openInvitationActivity(mContext,saveId,true);
                } else {
                    finish();
                }
            }
        });

        // get data from bundle
        getData();
        // initialise available users adapter
        membersList = new ArrayList<>();
        joinToAssociationAdapter = new JoinToAssociationAdapter(mContext, membersList);
        joinToAssociationAdapter.setOnItemClickListener(this);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(joinToAssociationAdapter);

    }
    // this method is to get data form bundle
    private void getData() {
        if (getIntent() != null) {
            saveId = getIntent().getIntExtra("SAVE_ID", 0);
            isOwner = getIntent().getBooleanExtra("IS_OWNER" , false);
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
        // Progress is membersIn as a percentage of membersCount, which arrives as a string and is
        // parsed. The cast to double keeps the fraction: 3 of 10 gives 30.0, where integer
        // division would give 0.
        double progress = ((double) associationModel.getMembersIn() / Integer.parseInt(associationModel.getMembersCount())) * 100;
        // Bands: up to 30 shows stage_1, above 30 up to 70 shows stage_2, and above 70 shows
        // stage_3. So 30.0 shows stage_1 and 30.1 shows stage_2.
        if (progress <= 30) {
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_1));
        } else if (progress <= 70) {
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_2));
        } else {
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_3));
        }


        // Members go into the adapter in response order, which the position in onItemClick relies
        // on.
        joinToAssociationAdapter.InsertAll(associationModel.getMembers());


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
        // The back image only finishes, whatever isOwner is.
        finish();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Only a tap on the row's user-info area triggers a join; clicks reported with any other
        // view id are ignored.
        if (view.getId() == R.id.layout_available_user_info) {
            showProgressDialog(getResources().getString(R.string.please_wait));
            // Places are sent 1-based: the first row, at position 0, asks for place 1.
            associationRepo.joinToAssociation("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()), saveId, pos + 1);

        }
    }
}
