/*
 * Declares the eleven account operations that UserRepo implements. All return void, and UserRepo
 * delivers their results later through its callback. Parameters mix plain strings with OkHttp
 * RequestBody and MultipartBody.Part values, matching the form in which each value is forwarded.
 */
package com.quarolix.wadapplication.data.Repository.user;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserRepoImpl {

     /**
      * password goes in as a String and is wrapped by the implementation, while os has to be a
      * RequestBody already.
      */
     void register(MultipartBody.Part image, String mobile, String name, String email, String password,
                   String confirmPassword, RequestBody os) ;
    void resendCode(String token);
    void activateAccount(String token, String code);
     void login(String phone, String password, String device_token, String os) ;
     void completeRegister(String token, String bankName, String salary, String ibanNumber, String idNumber, String block,
                               MultipartBody.Part imageStatement, MultipartBody.Part imageId) ;
     void resetPassword(String phone) ;
    void updatePassword(String oldPassword, String newPassword) ;
    void userProfile(String token, int id) ;
    void updateUserPersonalInfo(String token, int id, MultipartBody.Part img, RequestBody name, RequestBody email, RequestBody mobile,
                                String region, String city) ;
    void updateUserFinancialInfo(String token, int id, RequestBody longTerm, RequestBody shortTerm, RequestBody amount, RequestBody requestString,
                                 MultipartBody.Part statement, MultipartBody.Part incomeCertificates, String noLivingPlace, String noHaveLoan) ;
     void logOut(String token ,String device_token) ;

}
