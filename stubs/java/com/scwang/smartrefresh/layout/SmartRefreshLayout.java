/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves. Written from this project's calls: a layout around one content view (its first
 * child in the XML). Pulling down far enough while the content is at its top starts a refresh
 * (autoRefresh), pulling up far enough while the content is at its end starts loading more
 * (autoLoadmore); each calls its listener, and the screen ends it with finishRefresh / finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;
    private View content;
    private MaterialHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean noMoreData;
    private int state = NONE;
    private float downY;
    // The content's shift: above 0 pulled down, below 0 pulled up
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setRefreshHeader(MaterialHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /** Starts a refresh as a released pull down does: shows the header and calls the listener. */
    @Override
    public void autoRefresh() {
        if (state != NONE || !enableRefresh) {
            return;
        }
        state = REFRESHING;
        // The header jumps open and the listener runs at once, and the finish calls close it just
        // as abruptly. The library's layout animates the header open before refreshing and
        // animates it closed again.
        moveTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Starts loading more as a released pull up does, unless load-more is off or there is no more. */
    public void autoLoadmore() {
        // Loading starts only from a released pull or from this call. By default the library's
        // layout also starts it by itself when the content is scrolled to its end.
        if (state != NONE || !enableLoadmore || noMoreData) {
            return;
        }
        state = LOADING;
        moveTo(-footerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = NONE;
            moveTo(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (state == LOADING) {
            state = NONE;
            moveTo(0);
        }
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        noMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
    }

    private void moveTo(float offset) {
        this.offset = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset - headerHeight);
            header.onMoving(Math.max(offset, 0), state == REFRESHING);
        }
    }

    // Whether a drag by dy may pull: down at the content's top, up at its end
    private boolean canPull(float dy) {
        if (dy > 0) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return dy < 0 && enableLoadmore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state != NONE || content == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > touchSlop && canPull(dy)) {
                downY = event.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != NONE || content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Half the finger's travel, so the pull feels heavier than a scroll
                moveTo(canPull(dy) ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= headerHeight) {
                    autoRefresh();
                } else if (-offset >= footerHeight) {
                    autoLoadmore();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
