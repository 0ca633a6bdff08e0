/*
 * Creates public and closed associations through AssociationApiService and publishes the created
 * association. Each create call runs on the IO scheduler and returns to the main thread. On
 * success it posts the response data to associationModelMutableLiveData; on a failed status or an
 * exception it calls the BaseHandleResponse set by setHandleDetailsResponse. Requests join the
 * caller's CompositeDisposable, so clearing it cancels them. Both create methods share the one
 * LiveData, so an observer cannot tell which call produced a value.
 */
package com.quarolix.wadapplication.data.Repository.associationDetails;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AssociationDetailsRepo implements AssociationDetailsImpl {


    private AssociationApiService apiService;
    private CompositeDisposable disposable;
    private MutableLiveData<AssociationModel> associationModelMutableLiveData;
    /**
     * Called without a null check, so setHandleDetailsResponse must run before a create request
     * can fail.
     */
    private BaseHandleResponse handleDetailsResponse;


    public AssociationDetailsRepo(CompositeDisposable disposable) {
        apiService = RetroWeb.getRxClient().create(AssociationApiService.class);
        this.disposable = disposable;
        associationModelMutableLiveData = new MutableLiveData<>();
    }


    /**
     * Every form value, including the prices, the date and the member count, is passed through as
     * a string with no parsing here.
     */
    @Override
    public void makePublicAssociation(String apiToken, String type, String title, String note, String startDate, String totalPrice, String membersCount, String onePrice) {

        disposable.add(apiService.makePublicAssociation(apiToken, type, title, note, startDate,
                totalPrice, membersCount, onePrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    // Only a successful response changes the LiveData; the status and message of a
                    // failure go to the handler.
                    if (associationModel.isRequestSuccess()) {
                        associationModelMutableLiveData.postValue(associationModel.getData());
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }

    @Override
    public void makeClosedAssociation(String apiToken, String type, String title, String note, String startDate, String totalPrice, String membersCount, String onePrice, String relationType) {

        // Same flow as the public variant, with the relation type as the last argument.
        disposable.add(apiService.makeClosedAssociation(apiToken, type, title, note, startDate,
                totalPrice, membersCount, onePrice, relationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    if (associationModel.isRequestSuccess()) {
                        associationModelMutableLiveData.postValue(associationModel.getData());
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }


    public MutableLiveData<AssociationModel> getAssociationModelMutableLiveData() {
        return associationModelMutableLiveData;
    }


    public void setHandleDetailsResponse(BaseHandleResponse handleDetailsResponse) {
        this.handleDetailsResponse = handleDetailsResponse;
    }
}
