/*
 * After a 130 ms delay posted through UIHandler, pulls the top edge of each list child except the
 * first up by 2 dp so that it overlaps the child above.
 */
package com.qualenor.androidutils.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.qualenor.androidutils.UIHandler;
import com.qualenor.androidutils.equipment.DisplayUtil;

public class BorderViewFix {

    public static void fixBorder(final Context context, final ListView listView) {

        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only children attached when the runnable runs are adjusted.
                for (int i = 0; i < listView.getChildCount(); i++) {
                    if (i > 0) {
                        View view = listView.getChildAt(i);
                        // Only the top moves, so each child grows taller by the 2 dp converted to
                        // pixels by dip2px.
                        view.layout(view.getLeft(), view.getTop() - DisplayUtil.getInstance(context).dip2px(2), view.getRight(), view.getBottom());
                    }
                }
            }
        }, 130);
    }

}
