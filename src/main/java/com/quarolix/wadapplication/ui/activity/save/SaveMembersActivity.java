/*
 * Shows the members of one save and lets the user delete members, with a circular gauge and a
 * stage image for the save's progress. A static launcher starts the activity with the save id as
 * an extra. initializeComponents reads that id, asks AssociationRepo for the save details and
 * renders them through LiveData observers. Deleting a member, by tapping its delete icon or
 * swiping its row left, shows a progress dialog and calls the repo. The delete observer then
 * reloads the details, so the list is refreshed from the server rather than edited in place.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.model.saves.Members;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.adapter.PrivateSaveMembersAdapter;
import com.quarolix.wadapplication.ui.adapter.SaveMembersAdapter;
import com.quarolix.wadapplication.utils.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class SaveMembersActivity extends ParentActivity implements OnItemClickListener {

    /**
     * The "SAVE_ID" key must match the key read in getData, or the activity falls back to save id
     * 0.
     */
    public static void openSaveMemberActivity(Context context, int saveId) {
        Intent intent = new Intent(context, SaveMembersActivity.class);
        intent.putExtra("SAVE_ID", saveId);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_association_progress)
    ImageView imgAssociationProgress;
    @BindView(R.id.progress_circular)
    CustomGauge progressCircular;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    private AssociationRepo associationRepo;
    private int saveId = 0;
    private SaveMembersAdapter saveMembersAdapter;
    private AssociationModel data;
    private PrivateSaveMembersAdapter privateSaveMembersAdapter;

    /**
     * Both observers are registered before getData starts the first request, so the response finds
     * a listener. The title uses saveId, so it must be set after getData has read the extra.
     */
    @Override
    protected void initializeComponents() {
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setBaseHandleResponse(this);
        // The lambda's data shadows the field; handleSaveDetailsData stores it into the field.
        associationRepo.getAssociationModelMutableLiveData().observe(this, data ->
        {
            //hide loading dialog
            hideProgressDialog();
            //handle data
            handleSaveDetailsData(data);


        });
        // A completed delete does not edit the adapter; it refetches the whole save, which goes
        // back through the details observer.
        associationRepo.deleteMemberObservable.observe(this, data ->
        {
            //hide loading dialog
            hideProgressDialog();
            //reload save details
            getSaveDetails(saveId);


        });
        getData();
        tvTitle.setText(getResources().getString(R.string.save_number).concat(" ").concat(String.valueOf(saveId)));
        List<Members> members = new ArrayList<>();
        saveMembersAdapter = new SaveMembersAdapter(mContext, members);
        privateSaveMembersAdapter = new PrivateSaveMembersAdapter(mContext, members);

        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        swipeDeleteUser();


    }

    /**
     * A missing extra gives saveId 0, and the details request is still sent with that id.
     */
    private void getData() {
        if (getIntent() != null) {
            saveId = getIntent().getIntExtra("SAVE_ID", 0);
            getSaveDetails(saveId);
        }
    }

    /**
     * Each call shows a progress dialog that only the details observer hides. The token sent is
     * the fixed prefix joined to the stored user's API token.
     */
    private void getSaveDetails(int saveId) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.getAssociationDetails(saveId, "sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_save_members;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    /**
     * Gauge and image use different counts: the gauge shows paid members and the image shows
     * joined members, each as a percentage of getMembersCount, which is parsed from a string.
     * Example: membersIn 3 of "10" gives 30.0, which is at most 30, so stage_1; members_paid 7
     * gives a gauge value of 70.
     */
    private void handleSaveDetailsData(AssociationModel data) {
        this.data = data;
        int members_paid = data.getMembers_paid();
        int membersIn = data.getMembersIn();
        // Holding the count as a double makes the divisions below floating point; integer division
        // would give 0 for any count below the total.
        double membersCount = Integer.parseInt(data.getMembersCount());
        double membersInPercentage = (membersIn / membersCount) * 100;
        progressCircular.setValue((int) ((members_paid / membersCount) * 100));
        if (membersInPercentage <= 30) {
            //low
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_1));
        } else if (membersInPercentage <= 70) {
            //medium
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_2));

        } else {
            //high
            imgAssociationProgress.setImageDrawable(getResources().getDrawable(R.drawable.stage_3));

        }
        List<Members> members = data.getMembers();
        // The save type picks the adapter: the public type gets SaveMembersAdapter, and every
        // other type gets the private adapter.
        if (data.getType().equals(Constant.SaveTypes.PUBLIC_SAVE.getSaveType())) {
            rvMembers.setAdapter(saveMembersAdapter);
            saveMembersAdapter.InsertAll(members);
            saveMembersAdapter.setOnItemClickListener(this);
        } else {
            rvMembers.setAdapter(privateSaveMembersAdapter);
            privateSaveMembersAdapter.InsertAll(members);
            privateSaveMembersAdapter.setOnItemClickListener(this);

        }


    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the delete icon is handled, and the member is looked up in the private adapter's data
     * at the clicked position.
     */
    @Override
    public void onItemClick(View v, int position) {

        switch (v.getId()) {
            case R.id.imgDelete: {
                deleteUser(saveId, privateSaveMembersAdapter.getData().get(position).getUser().getId());
                break;
            }


        }

    }

    private void deleteUser(int saveId, int id) {
        showProgressDialog(getString(R.string.please_wait));
        associationRepo.deleteMember(saveId, id);
    }

    /**
     * The swipe helper stays attached to rvMembers for the whole activity, whichever adapter is
     * set.
     */
    private void swipeDeleteUser() {
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(this) {
            // Rows whose member is not marked deletable return 0, so they can't be dragged or
            // swiped. Deletable rows allow a left swipe only, with no drag.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                Members members = privateSaveMembersAdapter.getData().get(position);
                if (members.isCanDeleted())
                    return makeMovementFlags(0, ItemTouchHelper.LEFT);
                else
                    return 0;
            }

            // The swipe only requests the delete; the row list is rebuilt when
            // deleteMemberObservable emits and the details are reloaded.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                int position = viewHolder.getAdapterPosition();
                Members members = privateSaveMembersAdapter.getData().get(position);
                deleteUser(saveId, members.getUser().getId());

            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeHandler);
        itemTouchhelper.attachToRecyclerView(rvMembers);
    }
}
