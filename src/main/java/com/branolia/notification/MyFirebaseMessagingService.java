/*
 * Receives Firebase Cloud Messaging pushes and token updates. onMessageReceived passes the title,
 * body and click action to showNotification. That method picks the tap target from the static
 * session token in AppConfig, a "video here -" marker in the body and the click action, then
 * builds a styled notification on the "branolia" channel and posts it with id 0. After each
 * message, the receipt is flagged in PreferenceHelper and
 * DashboardActivity.notificationReceivedAction is broadcast; onNewToken saves a refreshed token to
 * preferences and AppConfig. The pendingIntent and hasVideo fields carry the branch choice to the
 * builder step within a single call.
 */
package com.branolia.notification;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.NotificationActivity;

import java.util.List;

import app.core.config.AppConfig;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Set by whichever branch of showNotification runs, then attached as the content intent; it
     * holds only the latest call's target.
     */
    PendingIntent pendingIntent;

    /**
     * True when the message carries the video marker. It is reset at the start of each
     * showNotification call and read when choosing the notification layout.
     */
    private boolean hasVideo = false;

    private void showNotification(String title, String message, String clicktAction) {

        // Custom layout used only for video messages, filled with the title and the highlighted
        // link.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_custom_video);
        hasVideo = false;
        long when = System.currentTimeMillis();
        String preMsg = "2", text;
        NotificationManager mnotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.mipmap.ic_app_icon, message, when);
        Spannable sb = null;
        // With no session (nobody logged in), a tap opens the notification screen, the video link
        // or the login screen; otherwise the video link or the dashboard with the session token.
        if (AppConfig.sessionToken.equals("")) {

            // This intent uses request code 0, so with FLAG_UPDATE_CURRENT every such notification
            // shares one PendingIntent whose extras are updated in place. The other branches use
            // the current time as the request code to keep theirs apart.
            if (AppConfig.openNotificationScreen) {
                Intent i_next = new Intent(this, NotificationActivity.class);
                i_next.putExtra("session_token", AppConfig.sessionToken);
                i_next.setAction(Intent.ACTION_MAIN);
                i_next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, i_next, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent next = null;
                text = preMsg + message;

                if (message.toLowerCase().contains("video here -")) {
                    hasVideo = true;
                    // The marker is detected and split in any case; with nothing after it the
                    // link is empty.
                    String[] videoTexts = message.split("(?i)video here -", -1);
                    if (videoTexts.length == 1) {
                        videoTexts = message.split("Video here -");
                    }
                    next = new Intent(Intent.ACTION_VIEW, Uri.parse(videoTexts[1].trim()));
                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), next, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The visible text is rebuilt with the marker in this fixed case followed by
                    // the trimmed link, so the span range below can be counted back from the end.
                    // For the example that gives 6 + 13 + 11 = 30 characters, and the link spans
                    // 19 to 30.
                    String newText = videoTexts[0] + "Video here - ";
                    newText += videoTexts[1].trim();
                    sb = new SpannableString(newText);

                    // A blue text colour plus an underline set only the link part apart from the
                    // rest of the text.
                    ForegroundColorSpan fcs = new ForegroundColorSpan(0xff0228e5);
                    sb.setSpan(fcs, newText.length() - videoTexts[1].trim().length(), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    sb.setSpan(underlineSpan, newText.length() - videoTexts[1].trim().length(), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    contentView.setTextViewText(R.id.tv_video_url, sb);
                    contentView.setTextViewText(R.id.tv_title, title);
                } else {
                    next = new Intent(this, MobileLoginActivity.class);
                    // Only the click action "RAK", in any letter case, adds the deeplink extras; a
                    // null or empty action skips the check.
                    if (clicktAction != null && clicktAction.length() > 0 && clicktAction.equalsIgnoreCase("RAK")) {
                        next.putExtra("deeplink", "deeplink");
                        next.putExtra("notification", "deeplink");
                    }
                    next.setAction(Intent.ACTION_MAIN);
                    // The task stack places any parent activities declared for MobileLoginActivity
                    // beneath it, so Back from the login screen returns to them.
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addParentStack(MobileLoginActivity.class);
                    builder.addNextIntent(next);
                    pendingIntent = builder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
            }
        } else {
            // Same marker parsing as the branch with no session, but here the PendingIntent is
            // created once after both cases.
            Intent next;
            if (message.toLowerCase().contains("video here -")) {
                hasVideo = true;
                String[] videoTexts = message.split("(?i)video here -", -1);
                if (videoTexts.length == 1) {
                    videoTexts = message.split("Video here -");
                }
                next = new Intent(Intent.ACTION_VIEW, Uri.parse(videoTexts[1].trim()));
                String newText = videoTexts[0] + "Video here - ";
                newText += videoTexts[1].trim();
                sb = new SpannableString(newText);
                ForegroundColorSpan fcs = new ForegroundColorSpan(0xff0228e5);
                sb.setSpan(fcs, newText.length() - videoTexts[1].trim().length(), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                sb.setSpan(underlineSpan, newText.length() - videoTexts[1].trim().length(), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setTextViewText(R.id.tv_video_url, sb);
                contentView.setTextViewText(R.id.tv_title, title);
            } else {
                next = new Intent(this, DashboardActivity.class);
                next.putExtra("session_token", AppConfig.sessionToken);
                // With a session, "RAK" marks the intent as a deeplink and any other non-empty
                // action as a plain notification tap; an empty or null action adds neither extra.
                if (clicktAction != null && clicktAction.length() > 0) {
                    if (clicktAction.equalsIgnoreCase("RAK")) {
                        next.putExtra("notification", "deeplink");
                    } else {
                        next.putExtra("notifyClick", "notify");
                    }

                }
                next.setAction(Intent.ACTION_VIEW);
                // CLEAR_TOP with SINGLE_TOP reuses a running DashboardActivity and removes the
                // activities above it instead of stacking a new copy.
                next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // Casting the millisecond clock to int truncates it; only the difference between
            // notifications matters for the request code.
            int val = (int) System.currentTimeMillis();
            pendingIntent = PendingIntent.getActivity(this, val, next, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Vibration pattern in milliseconds: start at once, vibrate for 500, then pause for 1000.
        long[] vib = new long[]{0, 500, 1000};
        // The builder call also creates the channel on Android 8.0 and later. On those versions
        // the channel, not the builder's sound, vibration and priority settings, decides how the
        // notification alerts.
        NotificationCompat.Builder builders = buildNotificationBuilder(this, "branolia", NotificationManager.IMPORTANCE_DEFAULT);
        // Video messages use the custom RemoteViews layout and expand to the spanned link text.
        // Other messages show the plain body and set the default notification sound.
        if (hasVideo) {

            builders.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_icon));
            builders.setContentTitle(title);
            builders.setContent(contentView);
            builders.setWhen(when);
            builders.setAutoCancel(true);
            builders.setTicker("BranoLia");
            builders.setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(sb);
            builders.setStyle(bigStyle);
        } else {

            builders.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_icon));
            builders.setContentTitle(title);
            builders.setContentText(message);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(message);
            builders.setStyle(bigStyle);
            builders.setWhen(when);
            builders.setAutoCancel(true);
            builders.setTicker("BranoLia");
            builders.setPriority(NotificationCompat.PRIORITY_HIGH);
            builders.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        builders.setVibrate(vib);
        builders.setSmallIcon(R.drawable.ic_stat_name);
        builders.setContentIntent(pendingIntent);
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> services = activityManager.getRunningAppProcesses();
            // Both branches post with the same id 0, so each notification replaces the one before
            // it rather than stacking.
            mnotificationManager.notify(0, builders.build());
        } else {
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = null;
            runningTaskInfo = activityManager.getRunningTasks(1);
            mnotificationManager.notify(0, builders.build());
        }
    }


    /**
     * A data map with a "message" gives one notification from its "title", "message" and
     * "click_action" entries; a non-null getNotification() gives another with an empty click action. Both use id 0, so the
     * second replaces the first.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data payload is shown only when it has a "message" entry; its title and click action
        // may be absent and arrive as null.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get("message") != null) {
            String msg = "Message data payload: " + remoteMessage.getData();
            showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), remoteMessage.getData().get("click_action"));
        }

        if (remoteMessage.getNotification() != null) {
            String msg = "Message Notification Body: " + remoteMessage.getNotification().getBody();
            // A null body becomes an empty string so that showNotification's toLowerCase call has
            // text to work on. The empty click action adds no extras.
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "", "");
        }

        // These steps run for every message, including one with neither a message entry nor a
        // notification part.
        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplicationContext());

        preferenceHelper.setNotificationReceived();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setAction(DashboardActivity.notificationReceivedAction);
        sendBroadcast(intent);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is kept in preferences, which outlast restarts, and in the static AppConfig
        // field for code running in this process.
        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplicationContext());
        preferenceHelper.setFcmToken(s);
        AppConfig.fcmToken = s;
    }


    /**
     * Runs only when the channel id is not yet registered, so the settings applied here take
     * effect once. The importance argument is replaced by IMPORTANCE_HIGH before the channel is
     * created.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelId, int importance) {
        String channelTitle = context.getString(R.string.app_name);

        NotificationManager notificationService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationService != null && notificationService.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelTitle, importance);
            channel.setDescription("branolia notification");
            channel.setName("branolia notification");
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationService.createNotificationChannel(channel);
        }
    }


    /**
     * Creates the builder for the channel id and, on Android 8.0 and later, makes sure the channel
     * exists first; older versions ignore the channel id.
     */
    private static NotificationCompat.Builder buildNotificationBuilder(Context context, String channelId, int importance) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, channelId, importance);
        }

        return builder;
    }
}
