/*
 * Performs the account requests (registration and activation, login and logout, password changes,
 * profile reads and updates) through the user API service built from the shared Retrofit Rx
 * client. Every method follows the same path: build the call, run it on the io scheduler, observe
 * on the main thread, and add the subscription to the caller's CompositeDisposable. Every outcome
 * goes to one HandleResponse callback: success with the response data as a UserModel, failure
 * through the shared status and exception methods. Callers therefore cannot tell from the callback
 * alone which request produced a result.
 */
package com.quarolix.wadapplication.data.Repository.user;

import com.quarolix.wadapplication.data.Repository.BaseHandleResponse;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.network.UserRepoApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserRepo implements UserRepoImpl {

    /**
     * The single callback shared by all eleven request methods in this class.
     */
    public interface HandleResponse extends BaseHandleResponse {
        void handleSuccessResponse(UserModel userModel);
    }

    private HandleResponse handleResponse;

    private CompositeDisposable disposable;

    /**
     * Created when the repository is constructed, from the shared Rx client, and used by every
     * request method.
     */
    private UserRepoApiService apiService = RetroWeb.getRxClient().create(UserRepoApiService.class);


    public UserRepo(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Only the password is wrapped into a text/plain RequestBody here; image, os and the other
     * strings are forwarded as given, so the caller has to build the os body itself.
     */
    @Override
    public void register(MultipartBody.Part image, String mobile, String name, String email, String password, String confirmPassword, RequestBody os) {
        disposable.add(apiService.Register(image, mobile, name, email,
                RequestBody.create(MediaType.parse("text/plain"), password), confirmPassword, os).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Needs only the token; a success also arrives as a UserModel through handleSuccessResponse,
     * the same path login uses.
     */
    @Override
    public void resendCode(String token) {
        disposable.add(apiService.resendCode(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Token and code are forwarded as given; whether the code is accepted is decided by
     * isRequestSuccess on the response.
     */
    @Override
    public void activateAccount(String token, String code) {
        disposable.add(apiService.activateAccount(token, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));

    }

    /**
     * device_token and os are forwarded unchanged; the UserModel from a successful login reaches
     * the caller only through the callback, since nothing is stored here.
     */
    @Override
    public void login(String phone, String password, String device_token,
                      String os) {
        disposable.add(apiService.login(phone, password, device_token, os).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * The text fields go to the API as plain strings, unlike register, where the password is first
     * turned into a RequestBody.
     */
    @Override
    public void completeRegister(String token, String bankName, String salary, String ibanNumber, String idNumber, String block, MultipartBody.Part imageStatement, MultipartBody.Part imageId) {
        disposable.add(apiService.completeRegister(token, bankName, salary, ibanNumber, idNumber, imageStatement, imageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Takes only the phone number and no token; the response data still goes to
     * handleSuccessResponse as a UserModel.
     */
    @Override
    public void resetPassword(String phone) {
        disposable.add(apiService.resetPassword(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Takes no token argument, unlike the profile calls; the two passwords are forwarded
     * unchanged.
     */
    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        disposable.add(apiService.updatePassword(oldPassword,newPassword ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Loads the profile for the given id using the token; the result arrives through the same
     * callback as login, so a screen that issues both must tell them apart itself.
     */
    @Override
    public void userProfile(String token, int id) {
        disposable.add(apiService.getUserProfile(token, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { if (response.isRequestSuccess()){
                    handleResponse.handleSuccessResponse(response.getData());
                }else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());}
                } , exception -> {handleResponse.handleException(exception );}));

    }

    /**
     * Name, email and mobile arrive already wrapped as RequestBody values, while region and city
     * stay plain strings; all are forwarded with the image part.
     */
    @Override
    public void updateUserPersonalInfo(String token, int id, MultipartBody.Part img,
                                       RequestBody name, RequestBody email, RequestBody mobile,
                                       String region, String city) {
        disposable.add(apiService.updateUserPersonalInfo(token, id, img,name, email, mobile, region, city).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { if (response.isRequestSuccess()){
                    handleResponse.handleSuccessResponse(response.getData());
                }else { handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());}
                } , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Forwards the four RequestBody fields, the statement and income-certificate parts and the two
     * plain strings unchanged, in the order the API method takes them.
     */
    @Override
    public void updateUserFinancialInfo(String token, int id, RequestBody longTerm,
                                        RequestBody shortTerm, RequestBody amount, RequestBody requestString,
                                        MultipartBody.Part statement, MultipartBody.Part incomeCertificates,
                                        String noLivingPlace, String noHaveLoan) {
        disposable.add(apiService.updateUserFinancialInfo(token, id, longTerm, shortTerm, amount, requestString,statement, incomeCertificates, noLivingPlace, noHaveLoan).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { if (response.isRequestSuccess()){
                    handleResponse.handleSuccessResponse(response.getData());
                } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Sends both the session token and device_token; the success callback receives the response
     * data as a UserModel, like every other call here.
     */
    @Override
    public void logOut(String token ,String device_token) {

        disposable.add(apiService.logout(token,device_token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isRequestSuccess()){
                        handleResponse.handleSuccessResponse(response.getData());
                    } else {handleResponse.handleErrorStatus(response.getStatus() , response.getMsg());
                    }} , exception -> {handleResponse.handleException(exception );}));
    }

    /**
     * Needs to be set before any request method runs, since each response and error branch calls
     * it without a null check.
     */
    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }


}
