/*
 * Pages through a list of picture paths in a fragment, starting at a given position, with a page
 * counter kept in step by a page listener. The result code tells the caller what happened: the
 * delete button ends with RESULT_OK and no data, back ends with RESULT_CANCELED and the paths, so
 * callers must test the code, not the data.
 */
package devin.com.picturepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import devin.com.picturepicker.R;
import devin.com.picturepicker.fragment.PreviewPictureFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: pages through the given paths from a position. "删除" ends with no data, which tells
 * the caller to empty the previewed slot; back returns the paths, keeping it.
 */
public class PicturePreviewActivity extends AppCompatActivity {

    public static final String EXTRA_PREVIEW_PATHS = "extra_preview_paths";

    public static final String EXTRA_PREVIEW_POSITION = "extra_preview_position";

    private PreviewPictureFragment previewFragment;

    private ArrayList<String> paths;

    public static void startForResult(Activity activity, List<String> paths, int position, int requestCode) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        // The paths are copied into a new ArrayList, the type the string-list extra takes.
        intent.putStringArrayListExtra(EXTRA_PREVIEW_PATHS, new ArrayList<>(paths));
        intent.putExtra(EXTRA_PREVIEW_POSITION, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        paths = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PATHS);
        // Missing paths become an empty list so the counter can still read its size, giving 1/0.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        previewFragment = new PreviewPictureFragment();
        // commitNow runs the transaction at once rather than queuing it, so the fragment is
        // attached before the later lifecycle steps use it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_picture_preview, previewFragment).commitNow();
        findViewById(R.id.tv_preview_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data intent is set, unlike back.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The fragment has its pager from onStart on.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without a position extra the first page, index 0, is shown.
        int position = getIntent().getIntExtra(EXTRA_PREVIEW_POSITION, 0);
        previewFragment.showPictures(position, paths);
        previewFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        showIndex(position);
    }

    /**
     * Pages count from zero but the counter from one: page 0 of 4 paths shows 1/4.
     */
    private void showIndex(int page) {
        ((TextView) findViewById(R.id.tv_preview_index)).setText((page + 1) + "/" + paths.size());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The unchanged paths are returned with RESULT_CANCELED.
        data.putStringArrayListExtra(EXTRA_PREVIEW_PATHS, paths);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
