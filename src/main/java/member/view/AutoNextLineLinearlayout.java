/*
 * Lays children out left to right and wraps them onto new rows. onMeasure measures each child at
 * its natural size, computes its rectangle and caches it in a Hashtable keyed by the child view.
 * onLayout places children from that cache, so each child gets a position only after a measure
 * pass has included it. Children in a row are separated by 8 pixels, and the layout's height is
 * the bottom of the last child placed.
 */
package member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoNextLineLinearlayout extends LinearLayout {
    // 当前子View的左侧坐标
    int currentX;
    // 当前子View的右侧坐标
    int currentY;
    // 当前行顶部坐标
    int lineTop;
    // 当前行底部坐标
    int lineBottom;
    //存放每个子View的位置坐标
    Hashtable childPositions = new Hashtable();

    /**
     * A child's rectangle in the container's coordinates, stored from onMeasure and read back by
     * onLayout.
     */
    private class Position {
        int left;
        int top;
        int right;
        int bottom;
    }

    public AutoNextLineLinearlayout(Context context) {
        super(context);
    }
    public AutoNextLineLinearlayout(Context context, int width,int height){
        super(context);
    }
    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算容器以及子View的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获得容器宽度
        int width=View.MeasureSpec.getSize(widthMeasureSpec);
        // 获得子View个数
        int childCount = getChildCount();
        // 当前行已排列子View宽度和
        int lineWidth = 0;
        // The cache and positions are reset on every pass so removed children leave no entries.
        // The first row starts 5 pixels down.
        childPositions.clear();
        currentX=0;
        currentY=15;
        lineTop=5;
        lineBottom=0;
        // 记录每行首位子View在容器中index
        int lineFirstChild = 0;
        // 前一个子View的顶部坐标
        int previousLineTop = 0;
        for (int i = 0; i < childCount; i++) {
            // Each child is measured with unspecified specs (0, 0), so its size ignores the
            // container's width.
            View childView = getChildAt(i);
            // 测量子View
            childView.measure(0,0);
            //获取子View宽高
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Only child widths are summed here; the 8-pixel gaps and left padding do not count
            // toward the wrap test.
            lineWidth += childWidth;
            Position position = new Position();
            // 获得子View距离容器左侧位置坐标
            currentX=computeLeftOffset(i-lineFirstChild,i);
            // 获得子View在屏幕中的右侧上的位置坐标
            currentY= currentX+childView.getMeasuredWidth();

            // 超出容器宽度时换行
             if (lineWidth >= width) {
                 // When the running width reaches the container width, this child starts a new row
                 // at x = 0, with a top equal to the previous top plus this child's height plus 5.
                 // With a width of 300 and three children 120 wide, the totals are 120, 240 and
                 // 360, so the third child wraps and the running width restarts at 120.
                 currentX = 0;
                 currentY=currentX+childView.getMeasuredWidth();
                 lineTop = previousLineTop + childHeight + 5;
                 // Marks this child as first in its row, so computeLeftOffset counts from here.
                 lineFirstChild=i;
                lineWidth=childWidth;
             }

             lineBottom=lineTop+childView.getMeasuredHeight();

            //前一个子View的顶部坐标
            previousLineTop=lineTop;

            position.left = currentX;
            // The top is moved down 3 pixels while the bottom is not, so the child is laid out 3
            // pixels shorter than measured.
            position.top = lineTop+3;
            // 获得子View在屏幕中的右侧上的位置坐标
            position.right = currentY;
            // 获得子View在屏幕中的底部位置坐标
            position.bottom = lineBottom;

            // 存放容器中每一个子View的坐标
            childPositions.put(childView, position);
        }


        // The width is the spec size whatever its mode, and the height is the last child's bottom,
        // which is 0 with no children.
        setMeasuredDimension(width, lineBottom);
    }


    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0,0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //获取容器所有子View的个数
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            //根据之前存放坐标的集合给子View布局，注意并不是每个for循环执行完毕后对子View布局，所以需要一个集合来缓存子View的布局信息
            Position position = (Position) childPositions.get(childView);
            // A child added after the last measure has no cached position; it is logged and left
            // unplaced.
            if(position!=null){
                childView.layout(position.left,position.top,position.right,position.bottom);
            }else{
                Log.i("MyLayout", "error");
            }

        }
    }

    // 累加本行此前子View的宽度及间距，得到左侧偏移
    public int computeLeftOffset(int count, int index) {
        // Recursively sums the widths of the count children before index, plus 8 for each, plus
        // the left padding. For count 2 and index 5 this gives padding + width(3) + width(4) + 16.
        int left = 0;
        if(count>0)
        {
            index--;
            left = computeLeftOffset(count - 1, index) + getChildAt(index).getMeasuredWidth() + 8;
        }
        else
        {
            left = getPaddingLeft();
        }
        return left;
    }
}
