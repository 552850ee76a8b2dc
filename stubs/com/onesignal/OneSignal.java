// Stand-in for the OneSignal push SDK, which no registry here serves: it keeps the handler that
// init() registers and delivers opened notifications to it, as the push service would.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * What the push service does when the user taps a notification: hands it to the registered
     * handler, if any.
     */
    public static void handleNotificationOpen(OSNotificationOpenResult result) {
        if (openedHandler != null)
            openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Only stores the handler for handleNotificationOpen; the real init also starts the SDK
         * and registers the device.
         */
        public void init() {
            openedHandler = handler;
        }
    }
}
