// Stand-in for the wildma PictureSelector's picker screen (com.wildma.pictureselector.PictureSelectActivity).
// There is no camera or media store here: it lists the image files (jpg, jpeg, png, webp) under the app's own
// files dirs (getExternalFilesDir(null) and getFilesDir(), searched recursively), newest first, in a plain list
// (android:id/list). A tap picks one; with cropping on, the centre of the picture at the given ratio is scaled
// to the given size and saved as a JPEG in the cache dir, whose path is returned instead. Back cancels (no data).
// Needs the manifest entry <activity android:name="com.wildma.pictureselector.PictureSelectActivity"/>.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureSelectActivity extends Activity {
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_CROP_WIDTH = "crop_width";
    static final String EXTRA_CROP_HEIGHT = "crop_height";
    static final String EXTRA_RATIO_WIDTH = "ratio_width";
    static final String EXTRA_RATIO_HEIGHT = "ratio_height";

    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the app's own files dirs are searched, recursively, and listed by name; the library
        // instead lets the user take a photo with the camera or pick one from the device's
        // gallery.
        collect(getExternalFilesDir(null));
        collect(getFilesDir());
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty);
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position).getAbsolutePath();
                // With cropping on, the centre at the given ratio is cut with no user input,
                // unlike the library, which opens a crop screen where the user adjusts the area.
                if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                    try {
                        path = crop(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
                finish();
            }
        });
    }

    private String crop(String path) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("not a readable image: " + path);
        }
        int ratioWidth = Math.max(1, getIntent().getIntExtra(EXTRA_RATIO_WIDTH, 1));
        int ratioHeight = Math.max(1, getIntent().getIntExtra(EXTRA_RATIO_HEIGHT, 1));
        int width = source.getWidth();
        int height = width * ratioHeight / ratioWidth;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * ratioWidth / ratioHeight;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cut,
                getIntent().getIntExtra(EXTRA_CROP_WIDTH, width), getIntent().getIntExtra(EXTRA_CROP_HEIGHT, height), true);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                images.add(file);
            }
        }
    }
}
