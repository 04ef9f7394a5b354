/*
 * Reads the paths of all MediaStore images once in onCreate and shows them in a grid whose cells
 * SDCardImageLoader draws. allPaths and selectedPaths are shared by the item click listener and
 * PhotoAdapter; each tap updates selectedPaths, recounts the done button and redraws the grid. The
 * done button starts getBackActivity() with the picks and finishes, while the back arrow finishes
 * without sending anything. Subclasses change the limit and the receiver by overriding the two
 * protected getters.
 */
package com.app.tangkou.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.utils.Utility;

import java.util.ArrayList;

/**
 * Photo wall: picks up to extra "max_numbers_image" images of the device's MediaStore and hands
 * their paths back to backActivity, whose onNewIntent gets "code" 100 and "paths".
 */
public class PhotoWallActivity extends Activity {

    /** The screen that receives the picked paths; set by the caller before starting this one. */
    public static Class<?> backActivity;

    /**
     * Holds every image path in cursor order, so grid position i shows allPaths.get(i).
     */
    private final ArrayList<String> allPaths = new ArrayList<String>();
    /**
     * Holds the picks in tap order; they are sent in that order as the "paths" extra.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<String>();
    private SDCardImageLoader loader;
    private TextView doneBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_wall);
        ScreenUtils.initScreen(this);
        loader = new SDCardImageLoader(ScreenUtils.getScreenW(), ScreenUtils.getScreenH());
        // Paths are loaded before the adapter is attached, so the grid counts them on its first
        // layout.
        loadImagePaths();

        final BaseAdapter adapter = new PhotoAdapter();
        GridView grid = (GridView) findViewById(R.id.photo_wall_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a picked image unpicks it. Otherwise the image is added only while fewer
                // than the limit are picked. For example, with a limit of 3 and 3 picks, a fourth
                // tap shows the toast and changes nothing.
                String path = allPaths.get(position);
                if (selectedPaths.contains(path)) {
                    // remove(Object) matches by value, so the String path is removed and not an
                    // index.
                    selectedPaths.remove(path);
                } else if (selectedPaths.size() < getMaxNumbers()) {
                    selectedPaths.add(path);
                } else {
                    Utility.showToast(PhotoWallActivity.this, "最多可选择" + getMaxNumbers() + "张图片。");
                }
                updateDoneText();
                // Redraws the grid so every checkbox is read again from selectedPaths.
                adapter.notifyDataSetChanged();
            }
        });

        doneBtn = (TextView) findViewById(R.id.photo_wall_done);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoWallActivity.this, getBackActivity());
                intent.putExtra("code", 100);
                // An empty list is sent when nothing is picked.
                intent.putStringArrayListExtra("paths", selectedPaths);
                // CLEAR_TOP drops any screens above an existing instance of the receiver, and
                // SINGLE_TOP reuses that instance so the extras arrive in its onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows zero picks before any tap, for example 完成(0/9) with a limit of 9.
        updateDoneText();
    }

    /**
     * Defaults to 1 when the caller sets no limit.
     */
    protected int getMaxNumbers() {
        return getIntent().getIntExtra("max_numbers_image", 1);
    }

    /**
     * Returns the static field, so the receiver is whatever the last caller stored.
     */
    protected Class<?> getBackActivity() {
        return backActivity;
    }

    /**
     * For example, two picks with a limit of 9 give 完成(2/9).
     */
    private void updateDoneText() {
        doneBtn.setText("完成(" + selectedPaths.size() + "/" + getMaxNumbers() + ")");
    }

    /** Paths of the device's images, newest first. */
    private void loadImagePaths() {
        // Only the DATA column is requested, so column 0 read below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves allPaths empty, so the grid shows no cells.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            allPaths.add(cursor.getString(0));
        }
        cursor.close();
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return allPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; allPaths is filled only once, so a position never changes
            // its path.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell from the grid is reused, and a new one is inflated only when none is
            // handed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoWallActivity.this).inflate(R.layout.photo_wall_item, parent, false);
            }
            String path = allPaths.get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.photo_wall_item_img);
            // The tag is set to the current path before loadImage, so a recycled cell's tag always
            // names the path it now shows.
            image.setTag(path);
            loader.loadImage(4, path, image);
            ((CheckBox) convertView.findViewById(R.id.photo_wall_item_cb)).setChecked(selectedPaths.contains(path));
            return convertView;
        }
    }
}
