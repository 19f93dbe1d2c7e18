// Stand-in for the MaterialFilePicker screen, which is not served here: lists, in a plain
// ListView, every file under the start folder (external storage, or the "arg_start_path" extra)
// whose name matches the filter, descending only into folders that also match when directories
// are filtered; hidden entries only if asked. A tap returns the file's absolute path as the
// string extra "result_file_path" with RESULT_OK.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {
    public static final String ARG_START_PATH = "arg_start_path";
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> files = new ArrayList<>();
    private Pattern filter;
    private boolean filterDirectories, showHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        filter = (Pattern) intent.getSerializableExtra(ARG_FILTER);
        filterDirectories = intent.getBooleanExtra(ARG_FILTER_DIRECTORIES, true);
        showHidden = intent.getBooleanExtra(ARG_SHOW_HIDDEN, false);
        String start = intent.getStringExtra(ARG_START_PATH);
        File root = start != null ? new File(start) : Environment.getExternalStorageDirectory();
        collect(root);

        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getAbsolutePath().substring(root.getAbsolutePath().length()).replaceFirst("^/", ""));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, files.get(position).getAbsolutePath()));
                finish();
            }
        });
        setTitle(root.getAbsolutePath());
        setContentView(list);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File f : children) {
            if (f.isHidden() && !showHidden) continue;
            boolean matches = filter == null || filter.matcher(f.getName()).matches();
            if (f.isDirectory()) {
                if (matches || !filterDirectories) collect(f);
            } else if (matches) {
                files.add(f);
            }
        }
    }
}
