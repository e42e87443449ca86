/*
 * Builds an icon for a package file that need not be installed, on the worker thread of
 * PackageLookup.fetchArchiveIcon. It parses the file through the owner's PackageManager, loads the
 * icon from the parsed info, turns it into a bitmap scaled to width by height, and stores that in
 * the owner's shared icon field. An early return or three failed attempts leave the field
 * unwritten.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

import app.core.base.AppContext;

class ArchiveIconTask implements Runnable{

    final PackageLookup owner;
    final String filePath;
    final int width;
    final int height;
    ArchiveIconTask(
            final PackageLookup owner,
            final String filePath,
            final int width,
            final int height
    ){
        this.owner = owner;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // An empty path or a missing file returns before any parsing, so owner.icon is not
        // written.
        if (
                TextUtils.isEmpty(filePath) ||
                        !new File(filePath).exists()
        ) return;

        final Context context = AppContext.getContext();

        // The shared PackageManager is filled in here when it is null, the same lazy step the
        // owner's own methods take.
        if (owner.packageManager == null) {

            owner.packageManager = context.getPackageManager();
        }

        final PackageInfo packageInfo = owner.packageManager.getPackageArchiveInfo(
                filePath,
                PackageManager.GET_ACTIVITIES
        );

        // Null means the file could not be parsed as a package.
        if (packageInfo == null) return;

        final ApplicationInfo applicationInfo= packageInfo.applicationInfo;

        // The icon is read from the archive's resources, so the info must point at the file first
        applicationInfo.sourceDir = filePath;
        applicationInfo.publicSourceDir = filePath;

        for (
                int retryCount = 0;
                retryCount < 3;
                retryCount++
        ) {

            try {

                // Icons that are not a BitmapDrawable are drawn onto a bitmap of the requested size.
                final Drawable iconDrawable = owner.loadAppIcon(applicationInfo);
                final Bitmap originalBitmap;
                if (iconDrawable instanceof BitmapDrawable) {
                    originalBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
                } else {
                    originalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(originalBitmap);
                    iconDrawable.setBounds(0, 0, width, height);
                    iconDrawable.draw(canvas);
                }

                // Scaling uses no filtering; a 192 by 192 icon requested at 48 by 48 is shrunk
                // without smoothing. A width or height of zero or less makes the bitmap calls
                // throw, so all three tries fail.
                final Bitmap scaleBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

                owner.icon = new BitmapDrawable(context.getResources(), scaleBitmap);

                break;

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
