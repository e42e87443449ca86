/*
 * A group item for one running app. It is keyed and compared by package name, and its size comes
 * from the app's memory figure.
 */
package net.lorrivel;

import java.util.HashSet;

public class MemoryItem extends CleanGroup {

	private RunningAppBean info = null;
	private HashSet<String> paths = new HashSet<String>();

	public MemoryItem(RunningAppBean _info) {
		super(CacheType.MEMORY);
		this.info = _info;
	}

	@Override
	public boolean equals(Object o) {
		// Two items are equal when their packages match. Throws if either item has a null info.
		return o instanceof MemoryItem && getInfo().packageName.equals(((MemoryItem) o).getInfo().packageName);
	}

	public RunningAppBean getInfo() {
		return info;
	}

	@Override
	public void setSize(long size) {

	}

	@Override
	public String getKey() {
		return info.packageName;
	}

	@Override
	public HashSet<String> getPaths() {
		// The same set is reused and cleared on each call, so a set returned earlier changes with
		// later calls.
		paths.clear();
		paths.add(getKey());
		return paths;
	}
	
	// Memory is held in kilobytes.
	@Override
	public long getSize() {
		// Example: a memory value of 2048 gives 2097152. A null info gives 0.
		return info != null ? info.memory * 1024L : 0;
	}

	@Override
	public String getName() {
		return info != null ? info.label : "";
	}

	@Override
	public String toString() {
		return "MemoryBean{名字=" + getName() + ", 大小=" + SizeFormatter.format(info.memory) + "}";
	}
	
}
