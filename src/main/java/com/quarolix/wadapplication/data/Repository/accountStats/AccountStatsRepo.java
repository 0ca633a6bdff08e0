/*
 * Fetches account statistics for an API token and publishes them through LiveData. getAccountStats
 * runs the request on the IO scheduler and handles the result on the main thread. It then either
 * posts the data to accountStatsData or passes the status, the message or the exception to the
 * handler set by setHandleResponse. The caller supplies the CompositeDisposable, so clearing it
 * cancels a request in flight.
 */
package com.quarolix.wadapplication.data.Repository.accountStats;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.accountStats.AccountStatsModel;
import com.quarolix.wadapplication.data.network.GeneralRepoApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AccountStatsRepo implements AccountStatsRepoImpl {


    private CompositeDisposable disposable;
    private GeneralRepoApiService apiService;
    private final MutableLiveData<AccountStatsModel> accountStatsData;
    /**
     * Called without a null check, so setHandleResponse must run before a failed response or an
     * error can arrive.
     */
    private BaseHandleResponse handleResponse;


    public AccountStatsRepo(CompositeDisposable disposable) {
        apiService = RetroWeb.getRxClient().create(GeneralRepoApiService.class);
        this.disposable = disposable;
        accountStatsData = new MutableLiveData<>();
    }


    @Override
    public void  getAccountStats(String token) {

        disposable.add(apiService.getAccountStats(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountStatsResponse -> {
                    // Only a successful response reaches observers; a failure leaves the LiveData
                    // value unchanged.
                    if (accountStatsResponse.isRequestSuccess()) {
                        accountStatsData.postValue(accountStatsResponse.getData());
                    } else {
                        handleResponse.handleErrorStatus(accountStatsResponse.getStatus(), accountStatsResponse.getMsg());
                    }
                }, throwable -> {
                    handleResponse.handleException(throwable);
                }));

    }


    public MutableLiveData<AccountStatsModel> getAccountStatsData() {
        return accountStatsData;
    }

    public void setHandleResponse(BaseHandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }
}
