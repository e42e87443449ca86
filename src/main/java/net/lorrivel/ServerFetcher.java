package net.lorrivel;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

/**
 * Asks the update server for the newest version of this app and keeps the answer in the update_*
 * settings, which UpdateChecker and UpdateDialogCallback read. The server's address is the
 * setting key_update_server_url (default R.string.update_server_url, on this machine).
 */
public class ServerFetcher {
    public static final String KEY_SERVER_URL = "key_update_server_url";
    /** The server is asked at most once a day. */
    private static final long FETCH_INTERVAL = 24 * 60 * 60 * 1000L;
    /** A "later" keeps the prompt away for a day. */
    private static final long LATER_INTERVAL = 24 * 60 * 60 * 1000L;

    private static PreferenceStore prefs() {
        return PreferenceStore.getInstance(AppContext.getContext());
    }

    private static int installedVersionCode() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean shouldFetch() {
        return System.currentTimeMillis() - prefs().getLong("update_fetch_time", 0L) >= FETCH_INTERVAL;
    }

    /**
     * True when the server offers a newer version than the installed one, and the user has not
     * cancelled it nor put it off within the last day. A forced update is always offered.
     */
    public static boolean hasUpdate() {
        PreferenceStore prefs = prefs();
        if (prefs.getInt("update_version_code", 0) <= installedVersionCode()) {
            return false;
        }
        if (prefs.getInt("update_way", 2) == 1) {
            return true;
        }
        if (prefs.getBoolean("update_version_cancel", false)) {
            return false;
        }
        return !prefs.getBoolean("update_version_later", false)
                || System.currentTimeMillis() - prefs.getLong("update_version_later_time", 0L) >= LATER_INTERVAL;
    }

    public void fetch() {
        new ServerFetchThread(this).start();
    }

    /** The server's answer for this package and version, or null when it can't be had. */
    String fetchServerData() {
        Context context = AppContext.getContext();
        String server = prefs().getString(KEY_SERVER_URL, context.getString(R.string.update_server_url));
        HttpURLConnection connection = null;
        try {
            URL url = new URL(server + "?package=" + context.getPackageName() + "&version_code=" + installedVersionCode());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            DebugConfig.logError("UP", e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stores the offered version. A version not seen before clears an earlier "later" or cancel.
     */
    void handleServerData(String json) {
        try {
            JSONObject data = new JSONObject(json);
            PreferenceStore prefs = prefs();
            int versionCode = data.getInt("version_code");
            if (versionCode != prefs.getInt("update_version_code", 0)) {
                prefs.putBoolean("update_version_later", false);
                prefs.putBoolean("update_version_cancel", false);
            }
            prefs.putInt("update_version_code", versionCode);
            prefs.putInt("update_way", data.optInt("update_way", 2));
            prefs.putString("update_version_detail", data.optString("version_detail", ""));
            if (data.has("gp_url")) {
                prefs.putString("update_gp_url", data.getString("gp_url"));
            }
            prefs.putLong("update_fetch_time", System.currentTimeMillis());
        } catch (JSONException e) {
            DebugConfig.logError("UP", e.toString());
        }
    }
}
