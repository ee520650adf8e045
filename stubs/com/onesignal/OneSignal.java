// Stand-in for the push service SDK (OneSignal): hands each received message to the app's handler.
package com.onesignal;

public final class OneSignal {
    public interface NotificationReceivedHandler {
        void notificationReceived(String message);
    }

    private static volatile NotificationReceivedHandler handler;

    public static void setNotificationReceivedHandler(NotificationReceivedHandler receivedHandler) {
        handler = receivedHandler;
    }

    /** Delivers a pushed message as the service does, off the main thread; returns once handled. */
    public static void receive(String message) throws InterruptedException {
        NotificationReceivedHandler receivedHandler = handler;
        if (receivedHandler == null) return;
        Thread thread = new Thread(() -> receivedHandler.notificationReceived(message));
        thread.start();
        thread.join();
    }
}
