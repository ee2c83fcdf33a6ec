/*
 * Checks the style each MediaStyleApplier kind leaves in a built notification's extras: for kinds
 * 0 to 2 it builds a notification and reads the platform template name and the compat template
 * name, which can be null.
 */
package app.notification.style

import android.app.Notification
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaStyleApplierTest {
    @Test
    fun eachKindCarriesItsStyleAndClassName() {
        // The list holds one pair per kind, in kind order 0, 1, 2, so the expected list below is
        // matched by position.
        val styled = (0..2).map { kind ->
            val extras = NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "media")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setStyle(MediaStyleApplier(kind))
                .build().extras
            extras.getString(Notification.EXTRA_TEMPLATE) to extras.getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE)
        }
        // Kinds 1 and 2 share the decorated custom view template and differ only in the compat
        // name: kind 1 records one, while kinds 0 and 2 record none.
        assertEquals(
            listOf(
                "android.app.Notification\$MediaStyle" to null,
                "android.app.Notification\$DecoratedCustomViewStyle" to "androidx.core.app.NotificationCompat\$DecoratedCustomViewStyle",
                "android.app.Notification\$DecoratedCustomViewStyle" to null,
            ),
            styled,
        )
    }
}
