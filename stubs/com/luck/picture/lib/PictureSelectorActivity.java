// Stand-in for PictureSelector's picker screen (com.luck.picture.lib.PictureSelectorActivity). There is no media
// store or camera here, so it works on the image files (jpg, jpeg, png, webp, gif) under the app's own files
// dirs (getExternalFilesDir(null) and getFilesDir(), searched recursively), newest first:
// - gallery: a plain list of those files (android:id/list) to tick, between the minimum and maximum count
//   (one in single mode); the button android:id/button1 returns the ticked files, back cancels;
// - camera: answers at once with the newest of those files, as if just taken, or cancels when there is none.
// Needs the manifest entry <activity android:name="com.luck.picture.lib.PictureSelectorActivity"/>.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX = "max";
    static final String EXTRA_MIN = "min";
    static final String EXTRA_SELECTED = "selected";

    private final List<File> images = new ArrayList<>();
    private ListView listView;
    private Button confirm;
    private int max;
    private int min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(getExternalFilesDir(null));
        collect(getFilesDir());
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (images.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(images.get(0).getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
            }
            finish();
            return;
        }

        // A missing extra counts as 1, and the minimum is raised to at least 1, so confirming with
        // nothing ticked is never possible here.
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        min = Math.max(1, getIntent().getIntExtra(EXTRA_MIN, 1));
        List<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setEmptyView(empty);
        confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty);
        root.addView(confirm);
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        boolean single = max == 1;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < images.size() && selected != null; i++) {
            // At most max preselected files are ticked, taken in the list's newest-first order.
            if (selected.contains(images.get(i).getAbsolutePath()) && listView.getCheckedItemCount() < max) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticking past the maximum is silently undone, unlike the library, which refuses
                // the tick and shows a toast.
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                }
                updateConfirm();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < images.size(); i++) {
                    if (checked.get(i)) {
                        paths.add(images.get(i).getAbsolutePath());
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
                finish();
            }
        });
        updateConfirm();
    }

    private void updateConfirm() {
        int count = listView.getCheckedItemCount();
        confirm.setText("确定(" + count + "/" + max + ")");
        // Below the minimum the button is disabled, unlike the library, which lets it be pressed
        // and shows a toast.
        confirm.setEnabled(count >= min && count <= max);
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Extensions are matched on the lower-cased name, so "IMG.JPG" counts; the file's
            // content is never checked.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                images.add(file);
            }
        }
    }
}
