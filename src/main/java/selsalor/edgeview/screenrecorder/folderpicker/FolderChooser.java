/*
 * Browses folders one dialog at a time. Each pick moves currentDir and calls showFolders again to
 * open a fresh dialog. OK stores currentDir as the preference value, shows it as the summary and
 * calls the listener. setCurrentPath must run before the first tap, because showFolders reads
 * currentDir straight away.
 */
package selsalor.edgeview.screenrecorder.folderpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.google.android.gms.dynamic.FolderSavedListener;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A preference that picks a folder: a tap lists the folders inside the current one ("..", the
 * parent, first); choosing one opens it and OK saves its path.
 */
public class FolderChooser extends Preference {
    /**
     * Moves with each pick even if the dialog is later cancelled; only OK writes it to the
     * preference.
     */
    public File currentDir;
    /**
     * May stay null; OK checks for it before calling d.
     */
    public FolderSavedListener listener;

    public FolderChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPath(String path) {
        currentDir = new File(path);
    }

    public void setListener(FolderSavedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick() {
        showFolders();
    }

    public void showFolders() {
        // Only directories pass the filter. listFiles returns null when the folder cannot be
        // listed, which leaves just "..".
        File[] folders = currentDir.listFiles((FileFilter) File::isDirectory);
        List<String> names = new ArrayList<>();
        names.add("..");
        if (folders != null) {
            // Sorting the array itself, rather than the names, keeps the two in step: name i+1 is
            // folders[i]. For example, folders [a, b] give names ["..", "a", "b"], and a pick at
            // index 2 opens folders[1], which is b.
            Arrays.sort(folders);
            for (File folder : folders) {
                names.add(folder.getName());
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(currentDir.getPath())
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // Index 0 is "..". At the root, getParentFile is null, so the same folder is
                    // shown again.
                    File next = which == 0 ? currentDir.getParentFile() : folders[which - 1];
                    if (next != null) {
                        currentDir = next;
                    }
                    showFolders();
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    persistString(currentDir.getPath());
                    setSummary(currentDir.getPath());
                    if (listener != null) {
                        listener.d();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
