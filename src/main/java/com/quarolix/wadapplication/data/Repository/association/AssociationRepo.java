/*
 * Runs association requests against AssociationApiService and sends each outcome to one of two
 * listeners or to LiveData fields. The list requests (open, closed, all and search) report success
 * and failure to the HandleResponse set by setHandleResponse. Details, join, invite and transfer
 * put successes into LiveData and report failures to the BaseHandleResponse set by
 * setBaseHandleResponse. Every request subscribes on the IO scheduler, observes on the main thread
 * and joins the caller's CompositeDisposable, so clearing that composite cancels them all. Both
 * listeners are called without null checks and must be set before the matching request completes.
 */
package com.quarolix.wadapplication.data.Repository.association;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.BaseResponse;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssociationRepo implements AssociationImpl {


    /**
     * Set to true by transfer on success; it is public, so observers read the field directly.
     */
    public MutableLiveData<Boolean> transferSuccess = new MutableLiveData<>();
    /**
     * Receives the whole response of a successful deleteMember.
     */
    public MutableLiveData<BaseResponse> deleteMemberObservable = new MutableLiveData<>();
    private AssociationApiService apiService;
    private CompositeDisposable disposable;
    /**
     * Listener for list results and list failures; deleteMember also sends its error status here.
     */
    private AssociationRepo.HandleResponse handleResponse;
    /**
     * Listener for failures of details, join, invite and transfer, and for exceptions thrown by
     * deleteMember.
     */
    private BaseHandleResponse handleDetailsResponse;
    private MutableLiveData<AssociationModel> associationModelMutableLiveData;
    private MutableLiveData<BaseResponse> invitationSentSuccess;
    /**
     * Set to true when a join or an invite succeeds, because both methods share this one flag.
     */
    private MutableLiveData<Boolean> joinedSuccess;
    /**
     * Created by the first search call and reset to null when the stream errors, so the next call
     * builds a new subject and subscription.
     */
    private BehaviorSubject<String> querySubject;


    public AssociationRepo(CompositeDisposable disposable) {
        apiService = RetroWeb.getRxClient().create(AssociationApiService.class);
        this.disposable = disposable;
        associationModelMutableLiveData = new MutableLiveData<>();
        joinedSuccess = new MutableLiveData<>();
        invitationSentSuccess = new MutableLiveData<>();
    }


    /**
     * Calls the same endpoint as getMyClosedAssociations and passes only the open part of the
     * returned data to the list listener.
     */
    @Override
    public void getMyOpenAssociations(String token) {

        disposable.add(apiService.getAssociation(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationResponse -> {
                    if (associationResponse.isRequestSuccess()) {
                        handleResponse.handleSuccessResponse(associationResponse.getData().getOpenSaves());
                    } else {
                        handleResponse.handleListErrorStatus(associationResponse.getStatus(), associationResponse.getMsg());
                    }
                }, throwable -> {
                    // The exception message is used as the tag argument, so the tag is null for an
                    // exception without a message.
                    handleResponse.handleListException(throwable, throwable.getMessage());
                }));
    }

    /**
     * Same request as the open variant; only the closed part of the data reaches the listener.
     */
    @Override
    public void getMyClosedAssociations(String token) {

        disposable.add(apiService.getAssociation(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationResponse -> {
                    if (associationResponse.isRequestSuccess()) {
                        handleResponse.handleSuccessResponse(associationResponse.getData().getClosedSaves());
                    } else {
                        handleResponse.handleListErrorStatus(associationResponse.getStatus(), associationResponse.getMsg());
                    }
                }, throwable -> {
                    handleResponse.handleListException(throwable, throwable.getMessage());
                }));
    }


    /**
     * On success the single association is posted to associationModelMutableLiveData; failures go
     * to the details listener, not the list listener.
     */
    @Override
    public void getAssociationDetails(int id, String token) {

        disposable.add(apiService.getAssociationDetails(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationDetailsResponse -> {
                    if (associationDetailsResponse.isRequestSuccess()) {
                        associationModelMutableLiveData.postValue(associationDetailsResponse.getData());
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationDetailsResponse.getStatus(),
                                associationDetailsResponse.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }

    /**
     * Passes the response data, already a list, straight to the list listener.
     */
    @Override
    public void getAllAssociations(String token) {

        disposable.add(apiService.getAllAssociations(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationResponse -> {
                    if (associationResponse.isRequestSuccess()) {
                        handleResponse.handleSuccessResponse(associationResponse.getData());
                    } else {
                        handleResponse.handleListErrorStatus(associationResponse.getStatus(), associationResponse.getMsg());
                    }
                }, throwable -> {
                    handleResponse.handleListException(throwable, throwable.getMessage());
                }));
    }


    @Override
    public void getSearchResults(String token, String searchText) {

        // the query is debounced before it is sent to the search endpoint
        boolean subscribed = querySubject != null;
        if (!subscribed) querySubject = BehaviorSubject.create();
        // Null and empty text both emit an empty query, so clearing the field still sends a search
        // for an empty string, unless the previous query was also empty.
        if (searchText != null && !searchText.isEmpty()) {
            querySubject.onNext(searchText);
        } else {
            querySubject.onNext("");
        }
        // One subject serves every call, so the 500 ms delay, the duplicate filter and the switch to
        // the newest query apply across keystrokes. Its one subscription stays in the composite
        // until the composite is cleared.
        if (subscribed) return;
        // Example: if "a", "ab" and "abc" are emitted within 500 ms, only "abc" is searched, and
        // an "abc" emitted again after a pause is dropped. switchMap drops an unfinished request
        // once a newer query passes, so only the latest response reaches the listener. The lambda
        // keeps the token from the first call, and tokens passed in later calls are ignored while
        // this subscription lives.
        disposable.add(querySubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(query -> apiService.getAssociationResultSearch(token, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationResponse -> {
                    if (associationResponse.isRequestSuccess()) {
                        handleResponse.handleSuccessResponse(associationResponse.getData());
                    } else {
                        handleResponse.handleListErrorStatus(associationResponse.getStatus(), associationResponse.getMsg());
                    }
                }, throwable -> {
                    // After onError this subscription stops receiving queries, so the subject is
                    // dropped and the next call starts a fresh pipeline.
                    querySubject = null;
                    handleResponse.handleListException(throwable, throwable.getMessage());
                }));
    }

    /**
     * Success posts true to joinedSuccess; the response body is not kept.
     */
    @Override
    public void joinToAssociation(String token, int associationID, int placeNumber) {

        disposable.add(apiService.joinToAssociation(token, associationID, placeNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    if (associationModel.isRequestSuccess()) {
                        joinedSuccess.postValue(true);
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }

    /**
     * The data string goes to the API unchanged, and success is reported through joinedSuccess, as
     * for a join.
     */
    @Override
    public void inviteMembers(String token, int associationID, String data) {

        disposable.add(apiService.inviteMembers(token, associationID, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    if (associationModel.isRequestSuccess()) {
                        joinedSuccess.postValue(true);
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }

    /**
     * Success sets the public transferSuccess flag; failures go to the details listener.
     */
    @Override
    public void transfer(String token, String transferName, int associationID) {

        disposable.add(apiService.transfer(token, transferName, associationID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    if (associationModel.isRequestSuccess()) {
                        transferSuccess.postValue(true);
                    } else {
                        handleDetailsResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }

    /**
     * Takes no token, unlike the other requests. Its error status goes to the list listener and
     * its exceptions go to the details listener, so both listeners must be set.
     */
    @Override
    public void deleteMember(int associationId, int memberId) {
        disposable.add(apiService.deleteMember(associationId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationModel -> {
                    if (associationModel.isRequestSuccess()) {
                        // setValue is allowed here because observeOn delivers this callback on the
                        // main thread. It updates observers at once, unlike postValue.
                        deleteMemberObservable.setValue(associationModel);
                    } else {
                        handleResponse.handleErrorStatus(associationModel.getStatus(), associationModel.getMsg());
                    }
                }, throwable -> {
                    handleDetailsResponse.handleException(throwable);
                }));
    }


    public MutableLiveData<AssociationModel> getAssociationModelMutableLiveData() {
        return associationModelMutableLiveData;
    }

    public MutableLiveData<Boolean> getJoinedSuccess() {
        return joinedSuccess;
    }

    public void setHandleResponse(AssociationRepo.HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }

    public void setBaseHandleResponse(BaseHandleResponse handleDetailsResponse) {
        this.handleDetailsResponse = handleDetailsResponse;
    }

    public MutableLiveData<BaseResponse> getInvitationSentSuccess() {
        return invitationSentSuccess;
    }

    /**
     * The list listener adds a success callback for association lists to the shared failure
     * callbacks.
     */
    public interface HandleResponse extends BaseHandleResponse {

        void handleSuccessResponse(List<AssociationModel> data);

    }
}
