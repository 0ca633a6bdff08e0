/*
 * Lists the user's open associations in a recycler view with swipe-to-refresh, following the same
 * flow as the closed-association list. Setup binds the adapter to savesModelList, registers this
 * fragment with AssociationRepo, shows a progress dialog and requests getMyOpenAssociations. Each
 * pull repeats that request, handleSuccessResponse ends both indicators and fills or empties the
 * view, and tapping a row opens its details by id.
 */
package com.quarolix.wadapplication.ui.fragment.mySavesPages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.BaseFragment;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.activity.save.MySaveDetailsActivity;
import com.quarolix.wadapplication.ui.adapter.SavesAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPublicSavesFragment extends BaseFragment implements OnItemClickListener, AssociationRepo.HandleResponse {
    /**
     * The adapter is built over this list, and onItemClick indexes into it with the clicked
     * position to get the id.
     */
    ArrayList<AssociationModel> savesModelList;
    SavesAdapter savesAdapter;
    private AssociationRepo associationRepo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_saves;
    }

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected void initializeComponents(View view) {
        savesModelList = new ArrayList<>();
        savesAdapter = new SavesAdapter(mContext, savesModelList);
        savesAdapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(savesAdapter);
        swipeRefresh.setColorSchemeResources(R.color.orange,
                R.color.green,
                R.color.blue);
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setHandleResponse(this);
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.getMyOpenAssociations("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
        // Refreshes reuse the same token-based request; only the first load shows the progress
        // dialog, while a pull relies on the swipe spinner.
        swipeRefresh.setOnRefreshListener(() -> {
            associationRepo.getMyOpenAssociations("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()));
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        MySaveDetailsActivity.openMySaveActivity(mContext, savesModelList.get(position).getId());
    }

    @Override
    public void handleSuccessResponse(List<AssociationModel> associationModels) {
        swipeRefresh.setRefreshing(false);
        hideProgressDialog();
        // An empty but non-null reply shows the no-content layout with the not_subscribed text;
        // any other reply hides it and goes to InsertAll.
        if (associationModels != null && associationModels.size() == 0) {
            layNoItem.setVisibility(View.VISIBLE);
            tvNoContent.setText(getResources().getString(R.string.not_subscribed));
        } else {
            layNoItem.setVisibility(View.GONE);
            savesAdapter.InsertAll(associationModels);
        }
    }
}
