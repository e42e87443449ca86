/*
 * Extends a process entry with the data of a running app: its pids, process name, memory, running
 * services and foreground, launchable and ignored flags. hasRunningServices is derived from the
 * services list.
 */
package net.lorrivel;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

public class RunningAppBean extends ProcessBase {
    public final List<ComponentName> services = new ArrayList<>();
    public ArrayList<Integer> pids = new ArrayList<>();
    public String processName;
    /**
     * Stays -1 until a memory value is stored.
     */
    public long memory = -1;
    public boolean foreground;
    public boolean launchable;
    public boolean ignored;

    public boolean hasRunningServices() {
        return services.size() > 0;
    }

    @Override
    public String toString() {
        return "RunningAppModle [mPids=" + pids + ", mProcessName=" + processName + ", mMemory=" + memory + ", mIsForeground=" + foreground + ", mIsLaunchableApp=" + launchable + ", mIsIgnore=" + ignored + ", hasRunningServices=" + hasRunningServices() + "]";
    }
}
