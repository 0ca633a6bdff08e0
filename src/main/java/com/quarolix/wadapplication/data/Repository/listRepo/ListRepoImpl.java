package com.quarolix.wadapplication.data.Repository.listRepo;

/**
 * Each call starts an asynchronous request and returns nothing directly.
 */
public interface ListRepoImpl {

     void getBankList() ;

     void getContactReasons(String type) ;

     void contact(String lang ,int reason  , String message) ;

}
