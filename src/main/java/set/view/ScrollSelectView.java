/*
 * Draws a vertical picker wheel of Pickers items and lets the user drag it to choose one. The
 * chosen item is kept at the middle index of the list. setData and setSelected place it there, and
 * dragging rotates the list itself while selectedIndex stays fixed, with offset holding the
 * leftover pixel shift. On release a Timer task posts a message every 10 ms to the view's Handler,
 * which walks offset to zero and then notifies the listener. The Timer is cancelled on detach and
 * recreated on attach.
 */
package set.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class represents a scrollable wheel and supports selecting between its items.
 * <p/>
 * There's a main item in the middle, and the other items are located both up and down of it.
 * Text size and alpha shrink as the items move away from the middle. The text size for the selected item is the maximum.
 * <p/>
 * The view is scroll-able with vertical gesture. When it is released, a timer-task moves the items in fixed steps
 * until the nearest item reaches the middle of the view, then the listener is notified.
 * <p/>
 * Data is held in a list for simplifying the transforms of items' position.
 */
public class ScrollSelectView extends View {
    public static final String TAG = "PickerView";
    /**
     * Gap between neighbouring item centres as a multiple of minTextSize, e.g. minTextSize 25
     * gives 70 px.
     */
    public static final float SPACING_RATIO = 2.8f;

    private float lastTouchY;

    private Timer timer;
    /**
     * The settle task running after a release; null when the wheel is at rest or being dragged.
     */
    private MyTimerTask scrollTask;


    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private onSelectListener listener;

    private void notifySelected() {
        if (listener != null) {
            listener.onSelected(items.get(selectedIndex));
        }
    }

    private List<Pickers> items;
    private int selectedIndex;
    private Paint paint;

    private float maxTextSize = 20;
    private float minTextSize = 10;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    public static final float SCALE_FACTOR = 2;

    private int viewHeight;
    private int viewWidth;

    private int textColor = 0x333333;
    /**
     * Pixel shift of the whole wheel from rest, positive downward; during a drag it stays within
     * half a spacing because the list rotates instead.
     */
    private float offset = 0;

    private boolean measured = false;

    public ScrollSelectView(Context context) {
        super(context);
        init();
    }

    public ScrollSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(List<Pickers> items) {
        // The list is kept, not copied, and later rotations remove and re-add its elements, so it
        // must be modifiable and the caller sees its order change.
        this.items = items;
        selectedIndex = items.size() / 2;

        invalidate();
    }

    /**
     * Set selected item by index.
     *
     * @param selectedIndex selected item's index.
     */
    public void setSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // For 5 items and index 4, distance is 2 - 4 = -2. Two moveFirstToEnd calls turn
        // [a,b,c,d,e] into [c,d,e,a,b], and the index drops to 2, which now holds e. The index
        // must be within the list.
        int distance = items.size() / 2 - this.selectedIndex;

        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                this.selectedIndex -= 1;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                this.selectedIndex += 1;
            }
        }

        invalidate();
    }

    /**
     * Set selected item by content
     *
     * @param selectedText the item's content
     */
    public void setSelected(String selectedText) {
        // Picks the first item with equal text; with no match the selection is left as it was.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getText().equals(selectedText)) {
                setSelected(i);
                break;
            }
        }
    }

    private void moveFirstToEnd() {
        Pickers first = items.get(0);
        items.remove(0);
        items.add(first);
    }

    private void moveLastToFront() {
        Pickers last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();

        // E.g. a measured height of 400 gives sizes from 25 to 50.
        maxTextSize = viewHeight / 8f;
        minTextSize = maxTextSize / 2f;

        measured = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<Pickers>();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so after a detach a fresh one is needed.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        scrollTask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured && !items.isEmpty()) {
            drawWheel(canvas);
        }
    }

    private void drawWheel(Canvas canvas) {
        // text start drawing from the middle

        //draw main string
        float scale = computeScale(viewHeight / 4f, offset);
        // E.g. height 400 and offset 50: range 100, scale 1 - 0.25 = 0.75, text size 25 + 25 ×
        // 0.75 = 43.75, alpha 120 + 135 × 0.75 cast to 221.
        float curTextSize = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(curTextSize);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        // Subtracting the mean of the font's top and bottom metrics centres the glyphs, not the
        // baseline, on the centre plus offset.
        canvas.drawText(items.get(selectedIndex).getText(), (float) (viewWidth / 2.0), (float) ((float) (viewHeight / 2.0 + offset) - (paint.getFontMetricsInt().bottom / 2.0 + paint.getFontMetricsInt().top / 2.0)), paint);

        int upDistance = 1;
        while (selectedIndex - upDistance >= 0) {
            drawItem(canvas, upDistance, -1);
            upDistance++;
        }

        int downDistance = 1;
        while (selectedIndex + downDistance < items.size()) {
            drawItem(canvas, downDistance, 1);
            downDistance++;
        }
    }

    private void drawItem(Canvas canvas, int index, int direction) {
        // The drawn y works out to centre + direction × spacing × index + offset, so all items
        // move together. E.g. spacing 70, one item above (direction -1), offset 10: itemPos 60,
        // drawn 60 px above centre, scaled by that distance.
        float baseItemPos = minTextSize * SPACING_RATIO * index;
        float itemPos = baseItemPos + direction * offset;
        float scale = computeScale(viewHeight / 4f, itemPos);
        float curTextSize = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(curTextSize);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        canvas.drawText(items.get(selectedIndex + direction * index).getText(), (float) (viewWidth / 2.0), (float) ((float) (viewHeight / 2.0 + direction * itemPos) - (paint.getFontMetricsInt().bottom / 2.0 + paint.getFontMetricsInt().top / 2.0)), paint);
    }

    private float computeScale(float range, float offset) {
        // Clamped at zero beyond the range, so items far out keep the minimum size and alpha.
        float scale = (float) (1 - Math.pow(offset / range, 2));
        if (scale < 0) {
            scale = 0;
        }

        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            default:
                break;
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {
        // Touching during a settle stops it without notifying, so the drag resumes from the
        // current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        lastTouchY = event.getY();
    }

    private void handleTouchMove(MotionEvent event) {
        offset = offset + (event.getY() - lastTouchY);

        //adjust main selected text's position
        if (offset > (minTextSize * SPACING_RATIO / 2)) {
            // Past half a spacing the list rotates once and offset wraps by a full spacing,
            // keeping the same picture. With spacing 70 and offset 40, the item above the centre
            // becomes selected and offset becomes -30, where it was already drawn. At most one
            // rotation happens per move event.
            moveLastToFront();
            offset = offset - minTextSize * SPACING_RATIO;
        } else if (offset < (minTextSize * -SPACING_RATIO / 2)) {
            moveFirstToEnd();
            offset =  offset + minTextSize * SPACING_RATIO ;
        }

        lastTouchY = event.getY();

        invalidate();
    }

    private void handleTouchUp(MotionEvent event) {
        // A release with no shift needs no animation and sends no notification.
        if (Math.abs(offset) < 0.0001 /* adjust to center */) {
            offset = 0;
            return;
        }

        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        scrollTask = new MyTimerTask(handler);
        // Starts at once on the Timer's thread; the task only posts messages, so offset changes on
        // the handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    //handle scrolling when view is released
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Offset moves 2 px toward zero per tick and snaps to rest within 2 px; e.g. -7 goes
            // to -5, -3, -1, then 0.
            if (Math.abs(offset) < 2) {
                offset = 0;
                // Messages still queued after cancellation find the task null, so the listener is
                // told once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                //move the offset towards zero by a fixed step
                offset = offset - offset / Math.abs(offset) * 2;
            }

            invalidate();
        }

    };

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface onSelectListener {
        void onSelected(Pickers pickers);
    }
}
