/*
 * Event object that carries one UserModel, set once in the constructor and read only through its
 * getter.
 */
package com.quarolix.wadapplication.data.Events;

import com.quarolix.wadapplication.data.model.user.UserModel;

public class PerformUpdateProfile {

    private UserModel userModel;

    public PerformUpdateProfile(UserModel userModel) {
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
