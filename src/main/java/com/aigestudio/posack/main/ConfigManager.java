/*
 * Keeps app settings in two private SharedPreferences files, one for system values and one for
 * personal values, behind a lazily created shared instance. Only the first-launch flag is read and
 * written here, and it reads true until markFirstTimeLaunchDone stores false.
 */
package com.aigestudio.posack.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.aigestudio.posack.util.AppUtils;

public final class ConfigManager {
    private static ConfigManager instance;
    private SharedPreferences systemPrefs, personalPrefs;

    private ConfigManager(Context context) {
        systemPrefs = context.getSharedPreferences("PosackSystemConfig", Context.MODE_PRIVATE);
        personalPrefs = context.getSharedPreferences("PosackPersonalConfig", Context.MODE_PRIVATE);
    }

    public static ConfigManager getInstance(Context context) {
        // The first caller's context opens both preference files, and later calls ignore their
        // argument.
        if (instance == null) instance = new ConfigManager(context);
        return instance;
    }

    public boolean isFirstTimeLaunch() {
        return systemPrefs.getBoolean("PosackFirstTimeLaunch", true);
    }

    public void markFirstTimeLaunchDone() {
        // apply writes to disk in the background but exists only from Gingerbread on, so older
        // systems fall back to the blocking commit.
        if (AppUtils.isGingerbreadOrLater()) {
            systemPrefs.edit().putBoolean("PosackFirstTimeLaunch", false).apply();
        } else {
            systemPrefs.edit().putBoolean("PosackFirstTimeLaunch", false).commit();
        }
    }
}
