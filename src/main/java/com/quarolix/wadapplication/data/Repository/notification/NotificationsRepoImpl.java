/*
 * Declares token-based loading and marking-read of notifications, implemented by
 * NotificationsRepo.
 */
package com.quarolix.wadapplication.data.Repository.notification;

public interface NotificationsRepoImpl {

    void getNotifications(String token );

    void readNotifications(String token);
}
