/*
 * Loads the user's notifications and marks them read through the notifications API service,
 * running requests on the io scheduler and handling responses on the main thread. A successful
 * load publishes the list and the unread count into two LiveData values; a successful read call
 * stores the whole response in a third. Both subscriptions are added to the caller's
 * CompositeDisposable. Errors from the load go to BaseHandleResponse, while the read call reports
 * no failure at all.
 */
package com.quarolix.wadapplication.data.Repository.notification;

import androidx.lifecycle.MutableLiveData;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.BaseResponse;
import com.quarolix.wadapplication.data.model.notifications.NotificationModel;
import com.quarolix.wadapplication.data.network.NotificationsApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationsRepo implements NotificationsRepoImpl {

    private CompositeDisposable disposable ;
    private BaseHandleResponse baseHandleResponse;
    private MutableLiveData<List<NotificationModel>> notificationModelList;

    private MutableLiveData<BaseResponse> readNotification;
    /**
     * Exposed as a public field with no getter; it holds the unread count from the last successful
     * load.
     */
    public MutableLiveData<Integer> nonReadNum;

    private NotificationsApiService apiService ;

    public NotificationsRepo(CompositeDisposable disposable) {

        this.disposable = disposable;
        apiService = RetroWeb.getRxClient().create(NotificationsApiService.class);
        notificationModelList = new MutableLiveData<>();
        readNotification = new MutableLiveData<>();
        nonReadNum = new MutableLiveData<>();
    }

    @Override
    public void getNotifications(String token ) {
        // A failed request leaves the list and the count unchanged; it is reported to the handler
        // when one is set.
        disposable.add(apiService.getNotifications(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {if (response.isRequestSuccess()){notificationModelList.postValue(response.getData());
                    // setValue takes effect at once because this callback runs on the main thread,
                    // so count observers can see the new value before the posted list arrives.
                    nonReadNum.setValue(response.getNonReadCount());

                } else {baseHandleResponse.handleListErrorStatus(response.getStatus() , response.getMsg());
                }
                } , exception -> {
                    // With no handler set, a thrown error is dropped here.
                    if (baseHandleResponse != null) baseHandleResponse.handleListException(exception, exception.getMessage());
                }));
    }

    @Override
    public void readNotifications(String token) {
        // A failed status or an error leaves readNotification untouched and reports nothing.
        disposable.add(apiService.readNotifications(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {if (response.isRequestSuccess()){
                    readNotification.setValue(response);
                }
                } , exception -> {
                }));
    }

    public MutableLiveData<List<NotificationModel>> getNotificationModelList () {return notificationModelList;}


    public void setBaseHandleResponse(BaseHandleResponse baseHandleResponse) {
        this.baseHandleResponse = baseHandleResponse;
    }

}
