package com.quarolix.wadapplication.liteners;

public interface EditPasswordListener {

    /**
     * Passes both the current and the new password to the implementer.
     */
    void onEditPasswordClick(String oldPassword, String newPassword);
}
