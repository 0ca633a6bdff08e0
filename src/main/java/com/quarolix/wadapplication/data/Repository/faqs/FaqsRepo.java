/*
 * Fetches the FAQ list through the settings API service built from the shared Retrofit Rx client,
 * runs the request on the io scheduler and handles the outcome on the Android main thread. A
 * successful response is published into a LiveData that callers observe through getFaqsList. A
 * failed status or a thrown error goes instead to the BaseHandleResponse given through
 * setBaseHandleResponse. The subscription joins the caller's CompositeDisposable, so disposing
 * that container cancels a request still in flight.
 */
package com.quarolix.wadapplication.data.Repository.faqs;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.faqs.FaqsModel;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.SettingApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FaqsRepo implements FaqImpl {

    private CompositeDisposable disposable ;
    private BaseHandleResponse baseHandleResponse;
    private MutableLiveData<List<FaqsModel>> faqsList;

    private SettingApiService apiService ;

    public FaqsRepo(CompositeDisposable disposable) {

        this.disposable = disposable;
        apiService = RetroWeb.getRxClient().create(SettingApiService.class);
        faqsList = new MutableLiveData<>();
    }

    @Override
    public void getFaqs() {
        disposable.add(apiService.getFaqs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {if (response.isRequestSuccess()){faqsList.postValue(response.getData());
            } else { baseHandleResponse.handleListErrorStatus(response.getStatus() , response.getMsg() );}
        } , exception -> {baseHandleResponse.handleListException(exception , exception.getMessage() );}));
    }
    /**
     * Needs to be set before getFaqs runs, because both failure branches call this handler
     * directly.
     */
    public void setBaseHandleResponse(BaseHandleResponse baseHandleResponse) {
        this.baseHandleResponse = baseHandleResponse;
    }
    public MutableLiveData<List<FaqsModel>> getFaqsList () {return faqsList ;}

}
