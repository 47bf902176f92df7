package com.vellenia.blelibrary.base.interfaces;

/**
 * Told when a device's notifications are on, that is when its client configuration descriptor
 * has been written.
 */
public interface NotificationFilsh {
    void notificationFilsh(String mac);
}
