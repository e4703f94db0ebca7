/*
 * Draws a two-state switch from one checked flag. Clicks and setChecked change the flag, onDraw
 * paints from it, and the listener hears of each change through a posted callback.
 */
package set.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：圆角轨道加圆形滑块，打开时轨道为橙色。初始状态取布局中的 android:checked；点击切换；
 * 状态改变（点击或 setChecked）后，滑块到位时（主线程下一轮）回调此时设置的 OnCheckedChangeListener。
 */
public class SwitchAndroidButton extends View {

    private static final int COLOR_ON = 0xFFFF8A00;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Written only by the constructor and setChecked; onDraw and the click handler read it.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchAndroidButton(Context context) {
        this(context, null);
    }

    public SwitchAndroidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the initial state comes from the layout's android:checked
        checked = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again returns here, with no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // Captured now, so each posted callback reports the state of its own change even if a
        // later change runs first.
        final boolean state = checked;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCheckedChanged(SwitchAndroidButton.this, state);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50×30 dp, e.g. 150×90 px at density 3, unless the parent's spec fixes or caps
        // the size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height makes both track ends semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // Two pixels under the half-height, leaving a rim of track colour around the knob. With
        // height 90 the radius is 43, centred at x 45 when off or at width minus 45 when on.
        float radius = h / 2 - 2;
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, radius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchAndroidButton switchAndroidButton, boolean isChecked);
    }
}
