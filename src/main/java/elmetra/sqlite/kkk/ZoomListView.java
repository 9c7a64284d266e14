/*
 * A ListView that can be pinch-zoomed between 1x and 3x and panned while zoomed. Every touch event
 * goes to three places: the list's own handling, a ScaleGestureDetector whose listener updates
 * mScaleFactor and the pan limits, and a switch that moves mPosX and mPosY with the active finger.
 * dispatchDraw then translates and scales the canvas before the rows are drawn. So the zoom
 * changes only drawing, not the list's layout or the event coordinates the list receives.
 */
package elmetra.sqlite.kkk;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

//ListView z powiększaniem (dwa palce) i przesuwaniem powiększonej zawartości

public class ZoomListView extends ListView
{
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * width and height are the sizes from the last onMeasure; the scale listener uses them to set
     * the pan limits.
     */
    private float width, height;
    private float mPosX, maxWidth;
    /**
     * mPosX and mPosY are the pan offset in pixels. They are kept within [maxWidth, 0] and
     * [maxHeight, 0], and those limits are zero or negative because each is the view size minus
     * the zoomed size.
     */
    private float mPosY, maxHeight;
    private int mActivePointerId; 
    private ScaleGestureDetector mScaleDetector;
    private float mScaleFactor; 

    private static final int INVALID_POINTER_ID = -1;

    public ZoomListView(Context context)
    {
        super(context);
        mActivePointerId = INVALID_POINTER_ID;
        mScaleFactor = 1.f;
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        maxWidth = 0;
        maxHeight = 0;
    }

    public ZoomListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mActivePointerId = INVALID_POINTER_ID;
        mScaleFactor = 1.f;
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        maxWidth = 0;
        maxHeight = 0;
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mActivePointerId = INVALID_POINTER_ID;
        mScaleFactor = 1.f;
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        maxWidth = 0;
        maxHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        //UP, DOWN, MOVE trafiają też do super.onTouchEvent, aby lista dalej się przewijała
        super.onTouchEvent(ev);

        final int action = ev.getAction();
        float x, y;

        // The detector sees every event, including those the switch handles below, so a two-finger
        // move can zoom and pan at once.
        mScaleDetector.onTouchEvent(ev);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            {
                x = ev.getX();
                y = ev.getY();
                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                // findPointerIndex returns -1 if the active pointer is not in this event, as when
                // the list took over a drag whose DOWN it never saw; the first pointer then starts
                // the pan from here.
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                if (pointerIndex == -1) {
                    mActivePointerId = ev.getPointerId(0);
                    mLastTouchX = ev.getX(0);
                    mLastTouchY = ev.getY(0);
                    break;
                }
                x = ev.getX(pointerIndex);
                y = ev.getY(pointerIndex);

                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;

                mPosX += dx;
                mPosY += dy;

                // Ograniczenie przesunięcia do granic powiększonej zawartości
                if(mPosX > 0) {
                    mPosX = 0;
                } else if(mPosX < maxWidth) {
                    mPosX = maxWidth;
                }

                if(mPosY > 0) {
                    mPosY = 0;
                } else if(mPosY < maxHeight) {
                    mPosY = maxHeight;
                }

                mLastTouchX = x;
                mLastTouchY = y;
                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
            {
                // The index of the lifted pointer is packed into the action bits, so it is masked
                // and shifted out.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                if(pointerId == mActivePointerId)
                {
                    // uniesiono aktywny palec - aktywnym staje się drugi wskaźnik
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Returning true claims every gesture for this view, so it keeps receiving MOVE and UP
        // events after any DOWN.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) 
    {
        canvas.save();
        // At scale 1 the offset is reset, so unzoomed content is drawn in its normal place.
        if(mScaleFactor == 1.f)
        {
            mPosX = 0;
            mPosY = 0;
        }
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        super.dispatchDraw(canvas);
        canvas.restore();
        // Requesting another draw after each one keeps the view redrawing continuously while it is
        // shown.
        invalidate();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            mScaleFactor *= detector.getScaleFactor();
            // Min i max ZOOM-a
            mScaleFactor = Math.max(1.f, Math.min(mScaleFactor, 3.f));
            maxWidth = width - (width * mScaleFactor);
            maxHeight = height - (height * mScaleFactor);

            invalidate();
            return true;
        }
    }

    private List<String> songLines = new ArrayList<String>();

    public List<String> getSongLines() {
        return songLines;
    }

    public void setSongLines(List<String> songLines) {
        this.songLines = songLines;
    }
}
