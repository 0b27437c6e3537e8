// Stand-in for androidx's SwipeRefreshLayout, which no reachable registry serves: a frame around one child
// that refreshes on a downward drag begun while the child is scrolled to its top. It draws no indicator.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = Float.NaN; // NaN: this gesture cannot pull

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = refreshing || getChildAt(0).canScrollVertically(-1) ? Float.NaN : event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            downY = Float.NaN;
            // Here the refresh starts mid-drag once the pull passes the touch slop; androidx's
            // layout calls the listener only on release after a longer pull.
            refreshing = true;
            if (listener != null) listener.onRefresh();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onInterceptTouchEvent(event);
        return true;
    }
}
