// Stand-in for androidx.core (NotificationCompat): its Builder builds a real Notification through
// android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;

    public static class Builder {
        private final Notification.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new Notification.Builder(context);
        }

        public Builder setChannelId(String channelId) {
            // Notification.Builder.setChannelId needs API 26, while the androidx builder keeps the
            // id and ignores it on older versions.
            mBuilder.setChannelId(channelId);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setPriority(int priority) {
            mBuilder.setPriority(priority);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        public Builder setVisibility(int visibility) {
            mBuilder.setVisibility(visibility);
            return this;
        }

        public Builder setWhen(long when) {
            mBuilder.setWhen(when);
            return this;
        }

        public Builder setDefaults(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return mBuilder.build();
        }
    }
}
