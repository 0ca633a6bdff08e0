/*
 * Fetches the app settings through the settings API service each time getAppSetting is called,
 * with the request on the io scheduler and the outcome handled on the main thread. The result goes
 * straight to the HandleResponse callback rather than into LiveData. Success passes the
 * SettingModel, while a failed status or a thrown error uses the shared BaseHandleResponse
 * methods. The subscription joins the caller's CompositeDisposable.
 */
package com.quarolix.wadapplication.data.Repository.setting;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.settings.SettingModel;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.SettingApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SettingRepo implements SettingRepoImpl {

    public interface HandleResponse extends BaseHandleResponse {
        void handleSuccessResponse(SettingModel settingModel);
    }

    private HandleResponse handleResponse;

    private CompositeDisposable disposable;

    private SettingApiService apiService = RetroWeb.getRxClient().create(SettingApiService.class);


    public SettingRepo(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void getAppSetting() {
        disposable.add(apiService.getAppSetting().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Needs to be set before getAppSetting runs, since every outcome calls it.
     */
    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }


}
