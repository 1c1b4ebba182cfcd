// Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib): lists MediaStore images/videos by name, lets the user tick up to maxSelectNum and returns them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declare in the manifest. Newest files first; a row shows the file name (and the length of a video). OK returns
 * RESULT_OK with the ticked media (read with PictureSelector.obtainMultipleResult); Back returns RESULT_CANCELED.
 * path and realPath are the file path (path falls back to the content URI when MediaStore has no file path).
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CHOOSE_MODE = "picture.chooseMode";
    static final String EXTRA_SELECTION_MODE = "picture.selectionMode";
    static final String EXTRA_MAX = "picture.maxSelectNum";
    static final String EXTRA_MIN = "picture.minSelectNum";
    static final String EXTRA_GIF = "picture.isGif";
    static final String EXTRA_SELECTED = "picture.selected";
    static final String EXTRA_RESULT = "picture.result";

    private final List<LocalMedia> media = new ArrayList<>();
    private ListView listView;
    private int maxSelectNum;
    private int minSelectNum;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int chooseMode = intent.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofImage());
        boolean single = intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        // A maximum below 1 would forbid any choice; it is taken as 1.
        maxSelectNum = single ? 1 : Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        minSelectNum = intent.getIntExtra(EXTRA_MIN, 0);
        boolean allowGif = intent.getBooleanExtra(EXTRA_GIF, false);
        List<LocalMedia> preselected = intent.getParcelableArrayListExtra(EXTRA_SELECTED);

        loadMedia(chooseMode, allowGif);

        // The real picker shows a thumbnail grid that can be switched between album folders; this
        // stub shows one plain list of names from all folders.
        listView = new ListView(this);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new MediaAdapter(single));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The real picker refuses a tick past the maximum. Here the list ticks the row first
            // and this listener then unticks it: with a maximum of 3, a fourth tick raises the
            // count to 4, so that row is cleared and the toast shows.
            if (!single && listView.getCheckedItemCount() > maxSelectNum) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + maxSelectNum + "个", Toast.LENGTH_SHORT).show();
            }
        });
        if (preselected != null) {
            for (LocalMedia chosen : preselected) {
                for (int i = 0; i < media.size() && listView.getCheckedItemCount() < maxSelectNum; i++) {
                    if (chosen.getPath() != null && chosen.getPath().equals(media.get(i).getPath())) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void confirm() {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < media.size(); i++) {
            if (checked != null && checked.get(i)) {
                picked.add(media.get(i));
            }
        }
        if (picked.size() < minSelectNum) {
            Toast.makeText(this, "至少选择" + minSelectNum + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, picked));
        finish();
    }

    private void loadMedia(int chooseMode, boolean allowGif) {
        List<Entry> entries = new ArrayList<>();
        if (chooseMode != PictureMimeType.ofVideo()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, allowGif, entries);
        }
        if (chooseMode != PictureMimeType.ofImage()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, allowGif, entries);
        }
        Collections.sort(entries, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        for (Entry entry : entries) {
            media.add(entry.media);
        }
    }

    @SuppressWarnings("deprecation")
    private void query(Uri uri, boolean video, boolean allowGif, List<Entry> out) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor;
        // Unlike the real picker, this stub asks for no storage permission. If the query throws or
        // gives no cursor, the list stays empty and only OK can be pressed.
        try {
            cursor = getContentResolver().query(uri, projection, null, null, null);
        } catch (RuntimeException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String data = cursor.getString(1);
                String name = cursor.getString(2);
                String mimeType = cursor.getString(3);
                long dateAdded = cursor.getLong(4);
                long duration = video ? cursor.getLong(5) : 0;
                if (!allowGif && "image/gif".equals(mimeType)) {
                    continue;
                }
                if (name == null && data != null) {
                    name = new File(data).getName();
                }
                String path = data != null ? data : Uri.withAppendedPath(uri, String.valueOf(id)).toString();
                out.add(new Entry(new LocalMedia(path, data, mimeType, duration, name), dateAdded));
            }
        } finally {
            cursor.close();
        }
    }

    private static final class Entry {
        final LocalMedia media;
        final long dateAdded;

        Entry(LocalMedia media, long dateAdded) {
            this.media = media;
            this.dateAdded = dateAdded;
        }
    }

    private final class MediaAdapter extends BaseAdapter {
        private final int checkMark;

        MediaAdapter(boolean single) {
            TypedArray a = obtainStyledAttributes(new int[]{single
                    ? android.R.attr.listChoiceIndicatorSingle
                    : android.R.attr.listChoiceIndicatorMultiple});
            checkMark = a.getResourceId(0, 0);
            a.recycle();
        }

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public LocalMedia getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                    : new CheckedTextView(PictureSelectorActivity.this);
            if (row != convertView) {
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                if (checkMark != 0) {
                    row.setCheckMarkDrawable(checkMark);
                }
            }
            LocalMedia item = media.get(position);
            String text = item.getFileName() != null ? item.getFileName() : item.getPath();
            if (item.getDuration() > 0) {
                long seconds = item.getDuration() / 1000;
                text += String.format(java.util.Locale.US, "  %d:%02d", seconds / 60, seconds % 60);
            }
            row.setText(text);
            return row;
        }
    }
}
