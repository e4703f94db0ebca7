/*
 * Callback base for ScrollLoadImageInScreen: it holds how many items before the list end count as
 * near the end and declares the three events that class reports.
 */
package com.qualenor.androidutils.ViewUtils;

public abstract class ScrollStateChangedListener {

    /**
     * With the default 0 the near-end case matches the end case, so only lastPositionVisiled is
     * called.
     */
    private int reciprocalPosition = 0;

    public ScrollStateChangedListener(){
        this.reciprocalPosition = 0;
    }

    public ScrollStateChangedListener(int reciprocalPosition){
        this.reciprocalPosition = reciprocalPosition;
    }

    public int getReciprocalPosition() {
        return reciprocalPosition;
    }

    public abstract void ScrollStateChanged(int startPosition, int endPosition);

    public abstract void reciprocalPositionVisiled(int reciprocalPosition, int totalItemCount);

    public abstract void lastPositionVisiled(int reciprocalPosition, int totalItemCount);
}
