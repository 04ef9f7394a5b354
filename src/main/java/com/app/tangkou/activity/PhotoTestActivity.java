/*
 * Test screen for collecting image paths in a grid. Tapping an existing cell opens
 * PhotoShowActivity with that path. Tapping the cell just past the last path, or the select
 * button, opens PhotoWallActivity. The picker's results return through onNewIntent, which merges
 * new paths into imagePathList and refreshes the grid, and a third button opens
 * ChooseHeaderImgActivity. imagePathList is the one list shared by the adapter, the click handler
 * and the picker launch.
 */
package com.app.tangkou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.PhtotoGVAdapter;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.utils.Utility;

import java.util.ArrayList;

public class PhotoTestActivity extends Activity {

    private ArrayList<String> imagePathList;
    private PhtotoGVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_test);
        ScreenUtils.initScreen(this);
        TextView titleTV = (TextView) findViewById(R.id.topbar_title_tv);
        Button selectImgBtn = (Button) findViewById(R.id.main_select_image);
        GridView mainGV = (GridView) findViewById(R.id.main_gridView);
        Button selectHeader = (Button) findViewById(R.id.main_select_header);
        titleTV.setText(R.string.app_name);

        imagePathList = new ArrayList<String>();
        // The adapter receives this same list instance, so adding to imagePathList and then
        // calling notifyDataSetChanged is enough to update the grid. The 4 is passed to the
        // adapter as given.
        adapter = new PhtotoGVAdapter(this, imagePathList, 4);
        mainGV.setAdapter(adapter);
        mainGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell after the last path. For example,
                // with 2 paths, positions 0 and 1 open images and position 2 opens the picker.
                if (position == imagePathList.size()) {
                    gotoChooseImages();
                } else {
                    Intent intent = new Intent(PhotoTestActivity.this, PhotoShowActivity.class);
                    intent.putExtra("image_file_path", imagePathList.get(position));
                    startActivity(intent);
                }
            }
        });

        selectImgBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoChooseImages();
            }
        });

        selectHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoTestActivity.this, ChooseHeaderImgActivity.class);
                startActivity(intent);
            }
        });
    }

    private void gotoChooseImages() {
        Intent intent = new Intent(this, PhotoWallActivity.class);
        // The picker is told how many more images it may choose: with 1 path held this is 4 - 1 =
        // 3. The static backActivity field is assigned before startActivity, so it is already set
        // when PhotoWallActivity starts.
        intent.putExtra("max_numbers_image", 4 - imagePathList.size());
        PhotoWallActivity.backActivity = PhotoTestActivity.class;
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only Intents whose code extra equals 100 are handled, and any other Intent leaves the
        // list untouched.
        if (intent.getIntExtra("code", -1) == 100) {
            ArrayList<String> paths = intent.getStringArrayListExtra("paths");
            boolean hasUpdate = false;
            for (String path : paths) {
                // Paths already held are skipped. Once the list holds 9 paths the loop toasts and
                // stops, dropping the rest of the batch; for example, 8 held plus 3 new distinct
                // paths adds one and discards two.
                if (!imagePathList.contains(path)) {
                    if (imagePathList.size() == 9) {
                        Utility.showToast(this, "最多可添加9张图片。");
                        break;
                    }
                    imagePathList.add(path);
                    hasUpdate = true;
                }
            }

            // The grid is refreshed only when at least one path was added, so a batch of
            // duplicates causes no redraw.
            if (hasUpdate) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
