/*
 * Contract the explorer activity uses to drive its presenter through the lifecycle, intents,
 * results and selection.
 */
package net.lorrivel;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件操作相关
 */
public interface FileOpsView {
    void release();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onIntent(Intent intent);

    void onFinish(boolean isExit);

    ArrayList<File> getFiles();

    void selectAll();

    void deselectAll();
}
