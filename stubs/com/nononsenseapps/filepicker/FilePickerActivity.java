package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the file picker library, which is not served here. It lists the folders and files
 * of a folder, starting at external storage; ".." goes up, a folder opens. With
 * "nononsense.intent.MODE" 0 a tap on a file returns it; with 1 the button returns the folder
 * shown. The pick comes back as a file Uri in the result's data.
 */
public class FilePickerActivity extends Activity {
    /**
     * The folder always starts at external storage: this stub never reads the start-path extra
     * that the file picker library accepts.
     */
    public File current = Environment.getExternalStorageDirectory();
    public ArrayList<File> entries = new ArrayList<>();
    public ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("nononsense.intent.MODE", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        // Only modes 0 and 1 are handled. Unlike the library, this stub gives no way to pick in
        // its other modes (2 for files and folders, 3 for a new file) and has no multiple
        // selection.
        if (mode == 1) {
            Button choose = new Button(this);
            choose.setText(android.R.string.ok);
            choose.setOnClickListener(v -> pick(current));
            root.addView(choose);
        }
        setContentView(root);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                show(file);
            } else if (mode == 0) {
                pick(file);
            }
        });
        show(current);
    }

    public void show(File folder) {
        current = folder;
        entries.clear();
        ArrayList<String> names = new ArrayList<>();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public void pick(File file) {
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
