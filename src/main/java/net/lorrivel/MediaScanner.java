/*
 * Builds GroupedFileList maps of files. loadAudio and loadVideo query MediaStore through
 * queryMedia, which turns each cursor row into a FileItem with readFileItem and groups the items
 * by the day they were modified. getData walks the public Downloads folder, converts each file
 * with toFileItem, and groups the items by the category label from getCategory. onFileOperation
 * asks the system media scanner to index an existing file. The context, resolver and download path
 * are fixed in the constructor from AppContext.
 */
package net.lorrivel;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.base.AppContext;

public class MediaScanner implements FileDataSource {
    public static final MultiMap<String,String> extensionMap = new MultiMap<>();
    private static final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * readFileItem reads these columns by position 0 to 7, and queryMedia sorts by index 4, so the
     * order of both projections must not change.
     */
    private static final String[] audioProjection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.SIZE,
            MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DATE_MODIFIED, MediaStore.Audio.AudioColumns.MIME_TYPE,
    MediaStore.Audio.AudioColumns.DURATION,MediaStore.Audio.AudioColumns.ARTIST};
    private static final String[] videoProjection = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DURATION,MediaStore.Video.VideoColumns.ARTIST};
    private final Context context;
    private ContentResolver resolver;
    private final String downloadPath;

    // Maps the type of a file to the name of its category.
    private String getCategory(String path) {
        String label = "Other";
        // Codes 1 to 8 map to the labels below. Any other code, such as 0 or a negative one, keeps
        // "Other".
        switch (FileCreator.getFileType(path)) {
            case 1:
                label = "Picture";
                break;
            case 2:
                label = "Video";
                break;
            case 3:
                label = "Music";
                break;
            case 4:
                label = "Application";
                break;
            case 5:
                label = "Txt";
                break;
            case 6:
                label = "Doc";
                break;
            case 7:
                label = "Pdf";
                break;
            case 8:
                label = "Zip";
        }
        return label;
    }
    @Override
    public void delete(ArrayList<String> paths) {

    }

    public MediaScanner() {
        // AppContext must already hold a context when a scanner is created.
        context = AppContext.getContext();
        resolver = context.getContentResolver();
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /**
     * Walks depth first and returns only files; directories are entered but not added. listFiles
     * gives null for a non-directory or an I/O error, which yields an empty list.
     */
    public List<File> listFilesRecursive(File folder) {
        List<File> files = new ArrayList<>();
        File[] items = folder.listFiles();
        if (items == null) {
            return files;
        }
        for (File item : items) {
            if (item.isDirectory()) {
                files.addAll(listFilesRecursive(item));
            } else {
                files.add(item);
            }
        }
        return files;
    }

    /**
     * Reads the columns by position, in the order of the projections.
     */
    protected FileItem readFileItem(Cursor cursor) {
        FileItem fileItem = new FileItem();
        fileItem.displayName = cursor.getString(0);
        fileItem.name = cursor.getString(1);
        fileItem.size = cursor.getLong(2);
        fileItem.path = cursor.getString(3);
        // DATE_MODIFIED is in seconds, so 1500 becomes 1,500,000 ms, the unit toFileItem also
        // uses.
        fileItem.modifiedTime = cursor.getLong(4) * 1000;
        fileItem.mimeType = cursor.getString(5);
        fileItem.duration = cursor.getLong(6);
        fileItem.itemCount = cursor.getString(7);
        // An empty path returns the item without the file check. A path that is missing or names a
        // directory returns null, which queryMedia skips.
        if (!TextUtils.isEmpty(fileItem.path)) {
            File file = new File(fileItem.path);
            if (!file.exists() || !file.isFile()) {
                fileItem = null;
            } else if (TextUtils.isEmpty(fileItem.name)) {
                fileItem.name = "";
                if (!TextUtils.isEmpty(fileItem.path)) {
                    // For "/sdcard/Movies/a.mp4" the name becomes "a.mp4".
                    fileItem.name = fileItem.path.substring(fileItem.path.lastIndexOf(File.separator) + 1);
                }
            }
        }
        return fileItem;
    }

    @Override
    public GroupedFileList<String,FileItem> getData() {
        File file = new File(downloadPath);
        GroupedFileList<String,FileItem> grouped = new GroupedFileList<>();
        List<File> list = null;
        // If the Downloads folder is missing, list stays null and an empty map is returned.
        if(file != null && file.exists() && file.isDirectory()){
            list = listFilesRecursive(file);
        }
        ArrayList<FileItem> value = new ArrayList<>();
        if (list != null) {
            for (File f : list) {
                FileItem item = toFileItem(f);
                Log.d("文件名字",f.getName());
                value.add(item);
            }
            grouped = new GroupedFileList<>();
            for (FileItem item : value) {
                // A category's list is created when its first file arrives.
                String tag = getCategory(item.path);
                ArrayList<FileItem> temp = grouped.get(tag);
                if (temp == null) {
                    temp = new ArrayList<>();
                    grouped.put(tag,temp);
                }
                temp.add(item);
            }
        }
        return grouped;
    }

    // Groups the media by the day on which each item was last modified.
    @SuppressLint("NewApi")
    protected GroupedFileList<String,FileItem> queryMedia(Uri uri, String[] projection) {
        // Rows come sorted by DATE_MODIFIED, in ascending order since no direction is given.
        // try-with-resources closes the cursor on every path out.
        try (Cursor cursor = resolver.query(uri, projection, MediaStore.Files.FileColumns.SIZE + " >= 0 ", null, projection[4])) {
            GroupedFileList<String,FileItem> result = new GroupedFileList<>();
            long currentTime = 0;
            int count = cursor.getCount();
            for (int i = 0; cursor.moveToNext(); i++) {
                FileItem f = readFileItem(cursor);
                if (f != null) {
                    long t = f.modifiedTime;
                    // The identity test works because loadAudio and loadVideo pass these same
                    // constants. Any other URI leaves type unset. Codes 3 and 2 are the ones
                    // getCategory labels Music and Video.
                    if (uri == audioUri) {
                        f.type = 3;
                    } else if (uri == videoUri) {
                        f.type = 2;
                    }
                    ArrayList<FileItem> list = null;
                    // Sorting makes rows from the same day adjacent, so only a change of day opens
                    // a new list and later rows look it up by their formatted day. currentTime
                    // starts at 0, so the first row is compared with time zero.
                    if (!DateUtil.isSameDay(currentTime,t)) {
                        currentTime = t;
                        list = new ArrayList<>();
                        result.put(DateUtil.formatDate(new Date(f.modifiedTime)),list);
                    }else{
                        list = result.get(DateUtil.formatDate(new Date(f.modifiedTime)));
                    }
                    // If no list is found under the formatted key, the item is not added.
                    if (list != null) {
                        list.add(f);
                    }
                }
            }
            return result;
        }
    }

    @Override
    public void onFileOperation(String fileName, String path) {
        File file = new File(path);
        // Only existing regular files are passed to scanFile, with both fileName and path in the
        // path array and no MIME types or callback.
        if(file.exists() && !file.isDirectory())
            MediaScannerConnection.scanFile(AppContext.getAppContext(), new String[]{fileName,path},null,null);
    }

    /**
     * Built from the file system alone, so the MediaStore-only fields stay unset. lastModified is
     * already in ms, and the type code is the same one getCategory switches on.
     */
    public FileItem toFileItem(File file) {
        FileItem fileItem = new FileItem();
        fileItem.path = file.getPath();
        fileItem.name = file.getName();
        fileItem.modifiedTime = file.lastModified();
        fileItem.size = file.length();
        fileItem.type = FileCreator.getFileType(fileItem.path);
        return fileItem;
    }

    public GroupedFileList<String, FileItem> loadAudio() {
        return queryMedia(audioUri, audioProjection);
    }

    public GroupedFileList<String, FileItem> loadVideo() {
        return queryMedia(videoUri, videoProjection);
    }
}
