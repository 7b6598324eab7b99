/*
 * Starts NotificationService with a text extra and progress extras, then checks that it runs in
 * the foreground with a notification carrying that text and progress. It also checks that its
 * static foregroundActive flag is set while it runs and cleared when it is destroyed.
 */
package com.pelvafen.benminote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @Test
    public void showsTheSyncProgressInTheForegroundUntilStopped() {
        // The extras give a progress of 3 out of 10, which the notification must carry as
        // EXTRA_PROGRESS and EXTRA_PROGRESS_MAX.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationService.class)
                .putExtra("inputExtra", "Sync").putExtra("inputProgressExtra", 3).putExtra("inputMaxProgressExtra", 10);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);

        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("Sync", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(3, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(10, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertTrue(NotificationService.foregroundActive);

        // Destroying the service must clear the static flag that the assert above saw set.
        controller.destroy();
        assertFalse(NotificationService.foregroundActive);
    }
}
