/*
 * Static one-line wrappers around platform calls: trigger-content settings on a JobInfo.Builder, a
 * Toolbar title margin, the ICU UTC time zone and a spliterator over a collection.
 */
package app.support;

import collection.CollectionSource;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.widget.Toolbar;

import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CompatHelper {
    public static void noOp() {
    }

    public static void setMaxDelay(
            JobInfo.Builder builder,
            long maxUpdateDelayMs
    ) {
        // The trigger-content delays and URIs change the builder in place and apply to jobs that
        // watch content URIs.
        builder.setTriggerContentMaxDelay(maxUpdateDelayMs);
    }

    public static void resetTitleMargin(
            Toolbar toolbar
    ) {
        toolbar.setTitleMarginStart(0);
    }

    public static void addTriggerUri(
            JobInfo.Builder builder,
            JobInfo.TriggerContentUri triggerContentUri
    ) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static TimeZone getUtcTimeZone() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        return timeZone;
    }

    public static void setUpdateDelay(
            JobInfo.Builder builder,
            long triggerContentUpdateDelay
    ) {
        builder.setTriggerContentUpdateDelay(triggerContentUpdateDelay);
    }

    public static Spliterator spliteratorOf(CollectionSource collectionSource
    ) {
        // The spliterator takes its size from collectionSource.size(), so collectionSource must be
        // a Collection; 1296 is passed unchanged as the characteristics.
        return Spliterators.spliterator(
                collectionSource, 1296);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(
            Uri uri,
            int flags
    ) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
