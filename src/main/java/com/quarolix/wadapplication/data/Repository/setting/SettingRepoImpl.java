/*
 * Declares the single app-settings request that SettingRepo carries out.
 */
package com.quarolix.wadapplication.data.Repository.setting;

public interface SettingRepoImpl {

    void getAppSetting() ;

}
