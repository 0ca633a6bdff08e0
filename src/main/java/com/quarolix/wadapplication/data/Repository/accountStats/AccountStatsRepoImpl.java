/*
 * Contract for requesting account statistics with an API token.
 */
package com.quarolix.wadapplication.data.Repository.accountStats;

public interface AccountStatsRepoImpl {

    void getAccountStats(String token);

}
