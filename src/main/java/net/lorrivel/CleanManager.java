/*
 * Process-wide singleton holding lists of trash items, grouped media caches, recent groups and
 * document groups, plus an optional broadcast receiver. getInstance() creates it lazily with
 * double-checked locking on the volatile field. The constructor takes the application context from
 * AppContext.
 */
package net.lorrivel;

import android.content.BroadcastReceiver;
import android.content.Context;

import model.TrashItem;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

public final class CleanManager {

	private static volatile CleanManager getInstance;
	private List<ZipFileItem> listeners = new ArrayList<ZipFileItem>();
	private Context context;
	private BroadcastReceiver receiver;

	private List<TrashItem> trashItems = new ArrayList<TrashItem>();
	private GroupedFileList<String, FileItem> imageCaches = new GroupedFileList<String, FileItem>();
	private GroupedFileList<String, FileItem> videoCaches = new GroupedFileList<String, FileItem>();
	private List<RecentGroup> storageItems = new ArrayList<RecentGroup>();
	private GroupedFileList<String, FileItem> audioCaches = new GroupedFileList<String, FileItem>();
	private List<DocGroup> scanners = new ArrayList<DocGroup>();
	
	private CleanManager() {
		context = AppContext.getContext();
		
	}
	
	public static CleanManager getInstance() {
		if (getInstance == null) {
			synchronized (CleanManager.class) {
				if (getInstance == null) {
					getInstance = new CleanManager();
				}
			}
		}
		return getInstance;
	}
	
	public void init() {
	}
	
	
	/**
	 * Does nothing while receiver is null. Once receiver is set, it is unregistered from the
	 * context taken in the constructor.
	 */
	public void unregister() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}
}
