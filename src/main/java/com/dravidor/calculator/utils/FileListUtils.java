/*
 * Lists the regular files in one folder, sorted by path.
 */
package com.dravidor.calculator.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileListUtils {

    private FileListUtils() {
    }

    /**
     * The files (not folders) directly in the folder; empty when it does not exist.
     */
    public static List<File> listFiles(String dirPath) {
        List<File> files = new ArrayList<>();
        // listFiles gives null for a missing folder or a path that is not a folder, so both, like
        // a null path, give an empty list.
        File[] children = dirPath == null ? null : new File(dirPath).listFiles();
        if (children != null) {
            // Files sort by path name, so every call returns them in the same order.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
