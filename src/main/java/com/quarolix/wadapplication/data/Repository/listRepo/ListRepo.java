/*
 * Loads bank and contact-reason lists and sends contact messages through the general API service.
 * Each is an Rx request run on the io scheduler, with results delivered on the main thread. Both
 * kinds of list go to the same HandleBankResponse callback, while a sent message is signalled by
 * posting true to a LiveData. Failed statuses and errors from all three calls go to the handler,
 * and every subscription joins the caller's CompositeDisposable, so disposing it cancels pending
 * work.
 */
package com.quarolix.wadapplication.data.Repository.listRepo;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.ListResponse.ListModel;
import com.quarolix.wadapplication.data.network.GeneralRepoApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ListRepo implements ListRepoImpl {

    /**
     * Adds a list-success method to the shared error callbacks; getBankList and getContactReasons
     * both report through it.
     */
    public interface HandleBankResponse extends BaseHandleResponse {
        void handleBankSuccessResponse(ArrayList<ListModel> listData);
    }

    private HandleBankResponse handleResponse;

    private CompositeDisposable disposable;

    private GeneralRepoApiService apiService = RetroWeb.getRxClient().create(GeneralRepoApiService.class);

    /**
     * Only ever set to true, after a successful contact call; a failure never posts false and is
     * reported to the handler instead.
     */
    private MutableLiveData<Boolean> isMessageSentSuccessfully ;


    public ListRepo(CompositeDisposable disposable) {
        this.disposable = disposable;
        isMessageSentSuccessfully  = new MutableLiveData<>() ;
    }

    @Override
    public void getBankList() {
        disposable.add(apiService.getBankList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleBankSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg() );}
                } , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * The callback cannot tell contact reasons from banks, since both arrive through
     * handleBankSuccessResponse; the type argument is passed to the API unchanged.
     */
    @Override
    public void getContactReasons(String type) {
        disposable.add(apiService.getContactReasons(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleBankSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg() );}
                } , exception -> {handleResponse.handleException(exception );}));
    }

    @Override
    public void contact(String lang, int reason, String message) {
        disposable.add(apiService.sendMessage(lang, reason , message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        isMessageSentSuccessfully.postValue(true);
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg() );}
                } , exception -> {handleResponse.handleException(exception );}));
    }

    public MutableLiveData<Boolean> getIsMessageSentSuccessfully () {return isMessageSentSuccessfully ;}

    /**
     * Needs to be set before any request method runs, since every response and error branch calls
     * it.
     */
    public void setHandleResponse(HandleBankResponse handleResponse) {
        this.handleResponse = handleResponse;
    }


}
