package com.quarolix.wadapplication.liteners;

public interface PaginationAdapterCallback {

    /**
     * Asks the owner to retry loading the page that failed.
     */
    void retryPageLoad();
}
