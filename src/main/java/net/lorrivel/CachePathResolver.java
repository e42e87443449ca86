package net.lorrivel;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class CachePathResolver {

    /**
     * Created on the first getInstance call; the context passed to later calls is ignored.
     */
    private static CachePathResolver instance;

    private Context context;

    private CachePathResolver(Context context) {
        // Holds the application context, not the one passed in.
        this.context = context.getApplicationContext();
    }

    public synchronized static CachePathResolver getInstance(Context context) {
        if (null == instance) {
            instance = new CachePathResolver(context);
        }
        return instance;
    }

    /**
     *
     * @param paths contain * wildcard
     * @return true if we found this specific path, otherwise false
     */
    private boolean expandWildcard(SubAppCacheBean subAppCacheBean, String[] paths) {
        // This first segment stays as the path unless exactly one match is found below.
        subAppCacheBean.setPath(paths[0]);

        HashSet<StringBuilder> currentPaths = new HashSet<>();
        // StringBuilder keeps Object's identity hashCode, so builders are not merged by content
        // and may be mutated while in the set.
        currentPaths.add(new StringBuilder()); // first root element
        for (int i = 0; i < paths.length; i++) {
            // check whether remove path which was not exist on file system
            Iterator<StringBuilder> iter = currentPaths.iterator();
            while (iter.hasNext()) {
                StringBuilder sb = iter.next();
                // Appends in place, so a builder removed as missing is also dropped from further
                // expansion.
                String tmp = sb.append(File.separator).append(paths[i]).toString();
                if (!new File(tmp).exists()) {
                    iter.remove();
                }
            }

            // Once no candidate exists, later segments are skipped and the method returns false.
            if (currentPaths.isEmpty()) break;
            // Each intermediate segment is followed by a "*", so every entry inside each surviving
            // path becomes a candidate. Example: ["/a", "b"] with /a holding x and y gives /a/x
            // and /a/y, and the next pass appends b and keeps only /a/x/b and /a/y/b if they
            // exist.
            if (i != paths.length - 1) { // no need to list files for last element to avoid recursive
                HashSet<StringBuilder> tmpPaths = new HashSet<>();
                for (StringBuilder sb : currentPaths) {
                    File file = new File(sb.toString());
                    // listFiles returns null for non-directories or I/O errors, and such paths add
                    // no candidates.
                    File[] files = file.listFiles();  // list file which contained in *
                    if (files != null) {
                        for (File tmp : files) {
                            tmpPaths.add(new StringBuilder(tmp.getPath()));
                        }
                    }
                }
                // update current paths
                currentPaths.clear();
                currentPaths.addAll(tmpPaths);
            }
        }

        for (StringBuilder p : currentPaths) {
            // Only a single match replaces the bean's path; with several, the path stays at the
            // first segment and every match is added as a child.
            if (currentPaths.size() == 1) {
                subAppCacheBean.setPath(p.toString());
            }
            subAppCacheBean.addChild(p.toString());
        }

        return !currentPaths.isEmpty();

    }

    /**
     * Returns only the sources that still have sub items after every unresolved sub item is
     * removed; sources are modified in place.
     */
    public ArrayList<AppCacheSource> getCachePaths(String sysAppFile) {
        ArrayList<AppCacheSource> all = new ArrayList<>();

        ArrayList<AppCacheSource> sources = AppCacheManager.getInstance(context).collectCaches();
        if (null != sources) {
            int count = sources.size();
            for (int i = 0; i < count; i++) {
                AppCacheSource source = sources.get(i);
                Iterator<CleanSubItem> iter = source.getSubItems().iterator();
                while (iter.hasNext()) {
                    // Assumes every sub item is a SubAppCacheBean; any other type throws
                    // ClassCastException.
                    SubAppCacheBean bean = (SubAppCacheBean) iter.next();
                    String tmp = bean.getPath().trim();
                    if (!TextUtils.isEmpty(tmp)) {
                        // Ensures a separator between sysAppFile and the relative path.
                        if (!tmp.startsWith(File.separator)) {
                            tmp = File.separator + tmp;
                        }
                        String allPath = sysAppFile + tmp;
                        String[] paths = allPath.split("/\\*/");
                        if (paths.length > 1) {
                            if (expandWildcard(bean, paths)) {
                                bean.setDbKey(bean.getDbKey());
                                // "#" in the description is replaced by the source's name.
                                bean.setDesc(bean.getDesc().replace("#", source.getName()));
                            } else {
                                // Removing through the iterator avoids
                                // ConcurrentModificationException during the loop.
                                iter.remove();
                            }
                        } else {
                            if (FileChecker.fileExists(allPath.trim())) {
                                bean.setPath(allPath);
                                bean.setDbKey(bean.getDbKey());
                                bean.setDesc(bean.getDesc().replace("#", source.getName()));
                            } else {
                                iter.remove();
                            }
                        }
                    }
                }
                if (!source.getSubItems().isEmpty()) {
                    all.add(source);
                }
            }

        }
        return all;
    }



}
