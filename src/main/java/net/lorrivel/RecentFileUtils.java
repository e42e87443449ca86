package net.lorrivel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import java.io.File;

/**
 * Helpers of the recent files screen. A recent group's type is the age bucket of its files:
 * 0 changed today, 1 this week, 2 this month.
 */
public class RecentFileUtils {
    private static final long DAY = 86400000L;

    public static int getTimeBucket(long ageMillis) {
        if (ageMillis < DAY) {
            return 0;
        }
        return ageMillis < 7 * DAY ? 1 : 2;
    }

    /**
     * The bucket of the file's age now, the same one the scan groups it under.
     */
    public static int getFileType(File file) {
        return getTimeBucket(System.currentTimeMillis() - file.lastModified());
    }

    /**
     * Pictures and videos, which the screen shows as thumbnails.
     */
    public static boolean isMediaName(String name) {
        int type = FileCreator.getFileType(name);
        return type == 1 || type == 2;
    }

    public static String getTypeLabel(Context context, int type) {
        return context.getString(type == 0 ? R.string.h5_today : type == 1 ? R.string.h5_week : R.string.h5_month);
    }

    public static void openFile(Context context, File file) {
        try {
            context.startActivity(FileCreator.createViewIntent(file.getPath(), true));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.l1, file.getName()), Toast.LENGTH_SHORT).show();
        }
    }
}
