/*
 * Event object that carries one badge string, fixed when it is built.
 */
package com.quarolix.wadapplication.data.Events;

public class NotificationEventModel {

    private String badge;

    public NotificationEventModel(String badge) {
        this.badge = badge;
    }

    public String getBadge() {
        return badge;
    }
}
