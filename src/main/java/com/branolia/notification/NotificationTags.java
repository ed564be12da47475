package com.branolia.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.branolia.app.ApplicationContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The push-notification tags of this device (e.g. the user's nationality and transfer state),
 * which decide the campaigns it gets. There is no tag service to send them to, so the set is kept
 * in preferences; adding a tag twice or removing an absent one changes nothing.
 */
public class NotificationTags {

    private static final String PREFS_NAME = "notification_tags";
    private static final String KEY_TAGS = "tags";

    public static void addTag(String tag) {
        Set<String> tags = readTags();
        tags.add(tag);
        saveTags(tags);
    }

    public static void removeTag(String tag) {
        Set<String> tags = readTags();
        tags.remove(tag);
        saveTags(tags);
    }

    private static SharedPreferences preferences() {
        return ApplicationContext.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // getStringSet's result must not be changed in place, so a copy is edited and written back.
    private static Set<String> readTags() {
        return new HashSet<>(preferences().getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    private static void saveTags(Set<String> tags) {
        preferences().edit().putStringSet(KEY_TAGS, tags).apply();
    }
}
