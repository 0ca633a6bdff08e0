/*
 * Lists public saves and lets the user search them or open one. initializeComponents builds the
 * adapter over savesModelList and registers this activity as the repository's HandleResponse. It
 * then loads all associations and wires pull-to-refresh and the search box to further repository
 * calls. handleSuccessResponse closes the progress dialog and the refresh spinner before passing
 * each answer to the adapter. Tapping a row opens AppPublicSaveDetailsActivity with that model's
 * id.
 */
package com.quarolix.wadapplication.ui.activity.AppPublicSaves;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.association.AssociationRepo;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.adapter.AppPublicSavesAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppPublicSavesActivity extends ParentActivity implements OnItemClickListener,
        AssociationRepo.HandleResponse {

    /**
     * The same list object is handed to the adapter, and onItemClick indexes into it by adapter
     * position, so it has to hold what the adapter shows.
     */
    ArrayList<AssociationModel> savesModelList;

    private AppPublicSavesAdapter appPublicSavesAdapter;

    private AssociationRepo associationRepo;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;


    public static void openAppPublicSavesActivity(Context context) {
        Intent intent = new Intent(context, AppPublicSavesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRecycle() {
        return true;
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
        return R.layout.activity_app_public_saves;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.saves));
        savesModelList = new ArrayList<>();
        appPublicSavesAdapter = new AppPublicSavesAdapter(mContext, savesModelList);
        appPublicSavesAdapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(appPublicSavesAdapter);
        // rvRecycle, swipeRefresh, layNoItem and tvNoContent are not declared here; they are
        // inherited from ParentActivity.
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        associationRepo = new AssociationRepo(disposable);
        associationRepo.setHandleResponse(this);
        String apiToken = "sa3d01"
                .concat(mSharedPrefManager.getUserData().getApiToken());
        getAllAssociations(apiToken);
        // Each refresh rebuilds the token from the stored user and shows the progress dialog again
        // through getAllAssociations.
        swipeRefresh.setOnRefreshListener(() -> getAllAssociations("sa3d01"
                .concat(mSharedPrefManager.getUserData().getApiToken())));
        // The search watcher is attached only after the first full load has been requested.
        getSearchResults();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Row pos opens the details screen for the id of savesModelList.get(pos).
        AppPublicSaveDetailsActivity.openAppPublicSaveDetailsActivity(mContext,savesModelList.get(pos).getId());
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @OnClick({R.id.img_back, R.id.img_search,R.id.img_dismiss_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // The search icon only reveals the field; requests start when its text changes.
                etSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.img_dismiss_search:
                etSearch.setVisibility(View.GONE);
                // Clearing non-empty text fires onTextChanged, so an empty query is sent to the
                // repository.
                etSearch.setText("");
                break;
        }
    }

    private void getAllAssociations(String apiToken) {
        // The dialog is closed again in handleSuccessResponse.
        showProgressDialog(getResources().getString(R.string.please_wait));
        associationRepo.getAllAssociations(apiToken);

    }

    /**
     * Passes every text change to the repository, which sends the newest once typing pauses for
     * 500 ms.
     */
    private void getSearchResults() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and builds the token fresh each time.
                String apiToken = "sa3d01"
                        .concat(mSharedPrefManager.getUserData().getApiToken());
                associationRepo.getSearchResults(apiToken,String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empty results show the no-item layout with the "no search results" text, both for a full
     * load and for a search, and empty the adapter. Any other list is passed to the adapter.
     */
    @Override
    public void handleSuccessResponse(List<AssociationModel> associationModelList) {
        hideProgressDialog();
        swipeRefresh.setRefreshing(false);
        // A null list fails the first check and takes the else branch, which hides the no-item
        // layout and passes null to InsertAll.
        if (associationModelList != null && associationModelList.size() == 0) {
            layNoItem.setVisibility(View.VISIBLE);
            tvNoContent.setText(getResources().getString(R.string.no_search_results));
            appPublicSavesAdapter.InsertAll(associationModelList);
        } else {
            layNoItem.setVisibility(View.GONE);
            appPublicSavesAdapter.InsertAll(associationModelList);
        }
    }
}
