/*
 * Source of grouped file data that can delete paths and react to moves.
 */
package net.lorrivel;

import java.util.ArrayList;

public interface FileDataSource {
    GroupedFileList<String, FileItem> getData();

    void delete(ArrayList<String> paths);

    void onFileOperation(String src,String dest);

}
