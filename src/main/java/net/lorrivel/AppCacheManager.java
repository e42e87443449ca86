/*
 * Builds the list of per-app cache groups to clean, joining installed packages with a cache map
 * loaded by ResourceLoader. The constructor registers three bus listeners: InitListener runs
 * initData, which loads the store and marks the app-cache category as selected; AgreementListener
 * sets agreed; InstallListener drives LoopHandler through the firstInstall and pendingCheck flags.
 * collectCaches relies on initData having set cacheStore first. Otherwise it logs and returns an
 * empty list.
 */
package net.lorrivel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.base.AppContext;

public class AppCacheManager {
	private Context context;
	
	private ResourceLoader cacheStore;
	
	/**
	 * firstInstall and pendingCheck are shared with InstallListener and LoopHandler, which run the
	 * one-minute install timer.
	 */
	boolean firstInstall = true;
	boolean pendingCheck = true;
	private HashSet<String> packageNames = new HashSet<String>();
	boolean agreed = false;
	private boolean dataLoaded = false;

	private AppCacheManager(Context context) {
		this.context = context.getApplicationContext();
		registerListeners();
	}

	private static AppCacheManager instance;

	/**
	 * Resets the three static flags on every call, not only when the instance is first created.
	 * Only the application context is kept, so the instance does not hold on to an activity.
	 */
	public static synchronized AppCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppCacheManager(context);
		}
		retryCount = 0;
		looping = false;
		pending = false;
		return instance;
	}

	/**
	 * Created as a field, so the handler exists before any install event can use it.
	 */
	Handler loopHandler = new LoopHandler(this);
	
	private static int retryCount = 0;
	private static boolean looping = false;
	private static boolean pending = false;

	// Looks up the localized title and description, falling back to en_US.
	private void fillDescriptions(ArrayList<AppCacheSource> caches) {
		// Keys join a text id and a locale with no separator. For example, id "t7" with language
		// "fr_FR" is looked up as "t7fr_FR", then "t7en_US". If neither exists, the title is
		// "cache" and the description is empty.
		Map<String, String[]> descMap = cacheStore.getDescriptions();
		for (AppCacheSource cache : caches) {
			// The double cast reads the CleanSubItem children as SubAppCacheBean, so each child
			// must really be one.
			ArrayList<SubAppCacheBean> subs = (ArrayList<SubAppCacheBean>) (ArrayList) cache.getChildren();
			for (SubAppCacheBean sub : subs) {
				String key = sub.getTextId() + LocaleManager.getInstance(context).getLanguage();
				String[] arrs = null;
				if (descMap.containsKey(key)) {
					arrs = descMap.get(key);
				} else {
					key = sub.getTextId() + "en_US";
					if (descMap.containsKey(key)) {
						arrs = descMap.get(key);
					} else {
						DebugConfig.log("kvan", "can't find desc: " + sub.getPackageName());
						arrs = new String[] { "cache", "" };
					}
				}
				final int day = sub.getDayBefore();
				// A positive day count is added to the title. With dayBefore 3 the title becomes
				// the title text + "(3" + string d2 + ")". Zero or a negative value leaves the
				// title unchanged.
				if (day > 0) {
					sub.setTitle(arrs[0] + "(" + day + context.getString(R.string.d2) + ")");
				} else {
					sub.setTitle(arrs[0]);
				}
				sub.setDesc(arrs[1]);
			}
		}
	}
	
	/**
	 * Every ignore entry must be an IgnoreCachePathBean. Removing through the iterator drops every
	 * child with a matching path without a ConcurrentModificationException.
	 */
	private void removeIgnored(List<CleanItemBean> ignoreList, AppCacheSource cache) {
		for (CleanItemBean item : ignoreList) {
			IgnoreCachePathBean bean = (IgnoreCachePathBean) item;
			Iterator<CleanSubItem> it = cache.getChildren().iterator();
			while (it.hasNext()) {
				CleanSubItem  sub = it.next();
				if (sub.getPath().equals(bean.getPath())) {
					it.remove();
				}
			}
		}
	}

	/**
	 * The keys are handed to ResourceLoader here, before InitListener can call initData and
	 * ResourceLoader.load.
	 */
	private void registerListeners() {
		AppContext.getBus().register(new InitListener(this));
		ResourceLoader.setKeys(encodedKeyC, encodedKeyD);
		AppContext.getBus().register(new AgreementListener(this));
		AppContext.getBus().register(new InstallListener(this));
	}
	
	/**
	 * Called by InitListener. Sets dataLoaded last, after the store and the package set are ready.
	 */
	final void initData() {
		cacheStore = ResourceLoader.load(context);
		CleanCategory.APP_CACHE.setSelected(true);
		AppContext.postEvent(CleanCategory.APP_CACHE);
		packageNames = loadInstalledNames();
		dataLoaded = true;
	}

	/**
	 * Removes from packageNames each package listed in the note items, so those apps get no cache
	 * entry. Each note item must be an IgnoreCacheAppBean.
	 */
	private void removeInstalledPackages() {
		for (CleanItemBean bean : CleanManager2.getInstance(context).getNoteItems()) {
			IgnoreCacheAppBean fb = (IgnoreCacheAppBean) bean;
			packageNames.remove(fb.getPackageName());
		}
	}
	
	public ArrayList<AppCacheSource> collectCaches() {
		// Reloads the installed packages on every call, so apps installed after initData are
		// included.
		packageNames = loadInstalledNames();
		removeInstalledPackages();
		ArrayList<AppCacheSource> caches = new ArrayList<AppCacheSource>();
		// An empty package set and a missing store both take the same path: the warning is logged
		// and the empty list is returned.
		if (!packageNames.isEmpty() && null != cacheStore) {
			Map<String, AppCacheSource> map = cacheStore.getCacheMap(context);
			if (!map.isEmpty()) {
				AppCacheSource cache;
				List<CleanItemBean> ignoreList = CleanManager2.getInstance(context).getSkippedItems();
				DebugConfig.log("Ignore", "size = " + ignoreList.size());
				for (String pkg : packageNames) {
					cache = map.get(pkg);
					if (cache != null) {
						removeIgnored(ignoreList, cache);
						// A group left with no children after ignored paths are removed is
						// skipped.
						if (!cache.getChildren().isEmpty()) {
							String label = PathUtils2.getAppLabel(context, cache.getAppName());
							// Falls back to the stored app name when no label is found.
							if (TextUtils.isEmpty(label)) {
								label = cache.getAppName();
							}
							cache.setAppName(label);
							caches.add(cache);
						}
					}
				}
				fillDescriptions(caches);
			}
		} else {
			DebugConfig.log("", "must call the initData method first.");
			DebugConfig.print("kvan", "must call the init data first");
		}
		return caches;
	}

	public HashSet<String> loadInstalledNames() {
		HashSet<String> pkgs = new HashSet<String>();
		pkgs.addAll(PathUtils2.getInstalledPackages(context));
		return pkgs;
	}
	
	static final byte[] encodedKeyA = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	static final byte[] encodedKeyB = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * C and D are the values passed to ResourceLoader.setKeys in registerListeners.
	 */
	static byte[] encodedKeyC = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	static byte[] encodedKeyD = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

}
