/*
 * Checks the papers upload screen of the personal qualification flow in its two modes. Opened with
 * no extras, it shows five empty photo slots and refuses to submit. Opened with a comma-separated
 * IMAGE_URL list and IS_LOCAL set to false, it hides the submit button, shows one slot for each
 * path and opens the photo preview at the tapped photo.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.braderex.app.mine.act.UpLoadPapersPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy papers upload of the personal qualification flow (mine/act/UpLoadPapersPersonalActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineAuthTest extends AppTestSupport {

    @Test
    public void aSubmitWithoutAnyPhotoIsRefused() throws Exception {
        UpLoadPapersPersonalActivity papers = Robolectric.buildActivity(UpLoadPapersPersonalActivity.class).setup().get();
        GridView slots = papers.findViewById(R.id.gv_upload_papers);
        // With no extras, the grid lays out five empty slots for photos.
        assertTrue(waitFor(() -> slots.getChildCount() == 5));
        papers.findViewById(R.id.tv_upload_papers_submit).performClick();
        // A submit with no photo is refused with a toast, and the screen stays open.
        assertEquals("尚未添加图片", ShadowToast.getTextOfLatestToast());
        assertFalse(papers.isFinishing());
    }

    @Test
    public void uploadedPapersAreShownReadOnlyAndOpenInThePreview() throws Exception {
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), UpLoadPapersPersonalActivity.class)
                .putExtra("IMAGE_URL", "papers/m7-front.jpg,papers/m7-back.jpg")
                .putExtra("IS_LOCAL", false);
        UpLoadPapersPersonalActivity papers = Robolectric.buildActivity(UpLoadPapersPersonalActivity.class, intent).setup().get();
        // Uploaded papers are read-only, so the submit button is gone.
        assertEquals(View.GONE, papers.findViewById(R.id.tv_upload_papers_submit).getVisibility());
        GridView slots = papers.findViewById(R.id.gv_upload_papers);
        // Two paths give two slots, with no empty slot added after them.
        assertTrue(waitFor(() -> slots.getChildCount() == 2));

        slots.performItemClick(slots.getChildAt(1), 1, 1);
        Intent preview = shadowOf(papers).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<String> photos = preview.getStringArrayListExtra("photos");
        // The preview gets full addresses: each relative path has the image host put in front of
        // it.
        assertEquals("https://img7.example/papers/m7-back.jpg", photos.get(1));
        // The preview opens at the tapped position, which is 1 here.
        assertEquals(1, preview.getIntExtra("current_item", -1));
    }
}
