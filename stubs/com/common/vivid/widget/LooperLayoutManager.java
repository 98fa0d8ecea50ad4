// Stand-in for the maker's shared library's LooperLayoutManager (com.common.vivid.widget), which
// no registry serves: an endless horizontal row. Items follow each other left to right and wrap
// around (after the last item comes the first again), so scrolling never ends either way.
// Options: enableScale(true) shrinks items by their distance from the middle (to 80% at the
// edges); setOffsetOfFloat(true) lets items float up and down in a wave as they cross the row.
package com.common.vivid.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LooperLayoutManager extends RecyclerView.LayoutManager {
    private boolean offsetOfFloat;
    private boolean scale;

    public void setOffsetOfFloat(boolean offsetOfFloat) {
        this.offsetOfFloat = offsetOfFloat;
        requestLayout();
    }

    public void enableScale(boolean enable) {
        scale = enable;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Keep the first visible item where it was, so a new layout pass does not jump.
        int position = 0;
        int left = getPaddingLeft();
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            position = Math.max(0, getPosition(first)) % count;
            left = leftOf(first);
        }
        detachAndScrapAttachedViews(recycler);
        int zeroWidth = 0;
        while (left < getWidth() && zeroWidth <= count) {
            View child = add(recycler, position, -1);
            int width = widthOf(child);
            layout(child, left);
            left += width;
            zeroWidth = width > 0 ? 0 : zeroWidth + 1;
            position = (position + 1) % count;
        }
        applyEffects();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (getChildCount() == 0 || count == 0 || dx == 0) {
            return 0;
        }
        int zeroWidth = 0;
        if (dx > 0) {
            // Moving left: fill the gap that opens at the right end.
            View last = getChildAt(getChildCount() - 1);
            while (rightOf(last) - dx < getWidth() && zeroWidth <= count) {
                int right = rightOf(last);
                last = add(recycler, (getPosition(last) + 1) % count, -1);
                layout(last, right);
                zeroWidth = widthOf(last) > 0 ? 0 : zeroWidth + 1;
            }
        } else {
            // Moving right: fill the gap that opens at the left end.
            View first = getChildAt(0);
            while (leftOf(first) - dx > 0 && zeroWidth <= count) {
                int left = leftOf(first);
                first = add(recycler, (getPosition(first) - 1 + count) % count, 0);
                layout(first, left - widthOf(first));
                zeroWidth = widthOf(first) > 0 ? 0 : zeroWidth + 1;
            }
        }
        offsetChildrenHorizontal(-dx);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (rightOf(child) < 0 || leftOf(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
        applyEffects();
        return dx;
    }

    private View add(RecyclerView.Recycler recycler, int position, int index) {
        View child = recycler.getViewForPosition(position);
        addView(child, index);
        measureChildWithMargins(child, 0, 0);
        return child;
    }

    /** Lays the child out from left, centred in the height. */
    private void layout(View child, int left) {
        int height = getDecoratedMeasuredHeight(child) + margins(child, false);
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        layoutDecoratedWithMargins(child, left, top, left + widthOf(child), top + height);
    }

    private void applyEffects() {
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float centre = (leftOf(child) + rightOf(child)) / 2f;
            float factor = scale && middle > 0 ? 1f - 0.2f * Math.min(1f, Math.abs(centre - middle) / middle) : 1f;
            child.setScaleX(factor);
            child.setScaleY(factor);
            float wave = offsetOfFloat && getWidth() > 0
                    ? (float) Math.sin(2 * Math.PI * centre / getWidth()) * child.getHeight() * 0.1f : 0f;
            child.setTranslationY(wave);
        }
    }

    private int widthOf(View child) {
        return getDecoratedMeasuredWidth(child) + margins(child, true);
    }

    private int leftOf(View child) {
        return getDecoratedLeft(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin;
    }

    private int rightOf(View child) {
        return getDecoratedRight(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }
}
