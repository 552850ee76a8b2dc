// Stand-in for the OneSignal push SDK's opened-notification result; the app reads none of it.
package com.onesignal;

/**
 * Empty here; the real result carries the notification and the action taken.
 */
public class OSNotificationOpenResult {
}
