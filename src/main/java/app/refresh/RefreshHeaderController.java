/*
 * Moves a refresh layout's content, and any pinned top or bottom views, vertically by a pull
 * offset, and scrolls the inner scrolling view in step with an animator. attachFixedHeaders
 * searches breadth-first below contentView for the real scroll target, hooks AppBarLayouts found
 * in a CoordinatorLayout, and wraps the content in a FrameLayout that layers the pinned views over
 * it. scrollIfPossible must run first to store the starting offset in lastOffset, which
 * onAnimationUpdate then turns into per-frame scroll deltas. isTopEnabled and isBottomEnabled
 * combine their flags with ScrollChecker results on contentView, which is the wrapper once pinned
 * views are attached.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import checker.ScrollChecker;

import viewutil.AppBarOffsetListener;
import viewutil.ViewScrollUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.selbenex.evzh.charging.R;

import java.util.LinkedList;

import wrapper.RefreshLayoutHolder;

import layout.RefreshLayout;

public final class RefreshHeaderController implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Set only by attachFixedHeaders; applyTranslation moves it by min(0, offset), so its
     * translation is never positive.
     */
    public View fixedBottomView;
    public View fixedTopView;

    @NonNull
    public final View rootView;

    /**
     * Starts as the root view and is replaced by the view attachFixedHeaders finds;
     * scrollIfPossible checks it and onAnimationUpdate scrolls it.
     */
    public View scrollTarget;
    /**
     * Animator value already applied to scrollTarget, and the baseline for the next frame's delta.
     */
    public int lastOffset = 0;
    public boolean bottomEnabled = true;
    public boolean topEnabled = true;

    /**
     * Queried by isTopEnabled and isBottomEnabled; becomes the FrameLayout wrapper when pinned
     * views are attached.
     */
    @NonNull
    public View contentView;
    public ScrollChecker scrollChecker = new ScrollChecker();

    public RefreshHeaderController(@NonNull View view) {
        rootView = scrollTarget = view;
        contentView = view;
    }

    // Finds the child under the point, descending into ViewPagers and non-scrollable children
    public static View findNestedChildAt(View view, PointF point, View fallback) {
        // Children are tested from last to first, so views drawn on top win. A hit ViewPager or
        // non-scrollable child is searched recursively with the point shifted into its
        // coordinates, so a plain non-group child there yields fallback. A hit scrollable child is
        // returned as is.
        if (!(view instanceof ViewGroup)) {
            return fallback;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        PointF childOffset = new PointF();
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            View childAt = viewGroup.getChildAt(childCount);
            if (ViewScrollUtils.hitTest(viewGroup, childAt, point.x, point.y, childOffset)) {
                if ((childAt instanceof ViewPager) || !ViewScrollUtils.isScrollable(childAt)) {
                    // Shift into the child's coordinates for the recursive call, then undo the
                    // shift so the caller's PointF is unchanged.
                    point.offset(childOffset.x, childOffset.y);
                    childAt = findNestedChildAt(childAt, point, fallback);
                    point.offset(-childOffset.x, -childOffset.y);
                }
                return childAt;
            }
        }
        return fallback;
    }

    /**
     * Both the flag and the checker's verdict on contentView must hold; the same rule applies to
     * the bottom edge below.
     */
    public final boolean isTopEnabled() {
        return topEnabled && scrollChecker.canScrollUp(contentView);
    }

    public final boolean isBottomEnabled() {
        return bottomEnabled && scrollChecker.canScrollDown(contentView);
    }

    /**
     * A view id of -1, or one not found under the root, skips that view. Positive offsets go to
     * the top view and negative ones to the bottom view. Example: offset 30 with a found top view
     * gives it translationY 30, the root 0, the pinned top view 30 and the pinned bottom view 0.
     * Offset -20 with no ids moves the root and the pinned bottom view to -20.
     */
    public final void applyTranslation(int offset, int topViewId, int bottomViewId) {
        View topView;
        boolean topMoved;
        View view = this.rootView;
        int actualTargetId = topViewId;
        boolean moved;
        if (actualTargetId != -1 && (topView = view.findViewById(actualTargetId)) != null) {
            if (offset > 0) {
                topView.setTranslationY((float) offset);
                moved = true;
            } else if (topView.getTranslationY() > 0.0f) {
                topView.setTranslationY(0.0f);
                moved = false;
            } else {
                moved = false;
            }
            topMoved = moved;
        } else {
            topMoved = false;
        }
        boolean childMoved;
        if (bottomViewId != -1) {

            View bottomView = view.findViewById(bottomViewId);
            if (bottomView != null) {
                if (offset < 0) {
                    bottomView.setTranslationY((float) offset);
                    childMoved = true;
                } else if (bottomView.getTranslationY() >= 0.0f) {
                    childMoved = topMoved;
                } else {
                    bottomView.setTranslationY(0.0f);
                    childMoved = topMoved;
                }
            } else {
                childMoved = topMoved;
            }
        } else {
            childMoved = topMoved;
        }
        // The root only moves when no child view took the offset
        if (childMoved) {
            view.setTranslationY(0.0f);
        } else {
            view.setTranslationY((float) offset);
        }
        View topFixed = this.fixedTopView;
        if (topFixed != null) {
            // Each pinned view follows only the offset direction that matches its edge, clamped at
            // zero.
            topFixed.setTranslationY((float) Math.max(0, offset));
        }
        View bottomFixed = this.fixedBottomView;
        if (bottomFixed != null) {
            bottomFixed.setTranslationY((float) Math.min(0, offset));
        }
    }

    /**
     * Returns this and stores offset as lastOffset only when a target exists, offset is non-zero
     * and the target can scroll the matching way: a negative offset needs room downward, a
     * positive one needs room upward. Example: offset -15 on a list not yet at its end stores -15.
     * Otherwise null is returned and lastOffset is untouched.
     */
    public final RefreshHeaderController scrollIfPossible(int offset) {
        View view = this.scrollTarget;
        if (view == null || offset == 0 || ((offset >= 0 || !view.canScrollVertically(1)) && (offset <= 0 || !this.scrollTarget.canScrollVertically(-1)))) {
            return null;
        }
        this.lastOffset = offset;
        return this;
    }

    /**
     * Each outer pass searches breadth-first below current. The first pass may accept contentView
     * itself; later passes skip current, so the search moves inside it. Passes continue while the
     * found view is a NestedScrollingParent that is not a NestedScrollingChild, and stop when a
     * pass finds nothing new.
     */
    public final void attachFixedHeaders(RefreshLayoutHolder refreshLayoutHolder, View fixedTopView, View fixedBottomView) {
        View current = contentView;
        boolean isInEditMode = current.isInEditMode();
        View found = null;
        // Descend through nested-scrolling parents until a real scrolling target is found
        while (found == null || ((found instanceof NestedScrollingParent) && !(found instanceof NestedScrollingChild))) {
            boolean firstPass = found == null;
            LinkedList<View> linkedList = new LinkedList();
            View target = null;
            linkedList.add(current);
            // Breadth-first search for the first scrollable view
            while (linkedList.size() > 0 && target == null) {
                View candidate = (View) linkedList.poll();
                if (candidate != null) {
                    if ((firstPass || candidate != current) && ViewScrollUtils.isScrollable(candidate)) {
                        target = candidate;
                    } else if (candidate instanceof ViewGroup) {
                        final ViewGroup viewGroup = (ViewGroup) candidate;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            linkedList.add(viewGroup.getChildAt(i));
                        }
                    }
                }
            }
            // With no scrollable view below, the search settles on current; if that equals the
            // previous result, the loop ends.
            if (target == null) {
                target = current;
            }
            if (target == found) {
                break;
            }
            try {
                // Skipped in edit mode. A CoordinatorLayout target turns off nested scrolling on
                // the refresh layout and gets an AppBarOffsetListener on each AppBarLayout child;
                // any throwable is printed and the search goes on.
                if (!isInEditMode && (target instanceof CoordinatorLayout)) {
                    refreshLayoutHolder.refreshLayout.setNestedScrollingEnabled(false);
                    ViewGroup coordinator = (ViewGroup) target;
                    int childCount = coordinator.getChildCount() - 1;
                    while (childCount >= 0) {
                        View childAt = coordinator.getChildAt(childCount);
                        if (childAt instanceof AppBarLayout) {
                            ((AppBarLayout) childAt).addOnOffsetChangedListener(new AppBarOffsetListener(this));
                        }
                        childCount--;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            current = target;
            found = current;
        }
        if (found != null) {
            this.scrollTarget = found;
        }
        // Skipped entirely when neither pinned view is given, which leaves contentView unwrapped.
        if (fixedTopView != null || fixedBottomView != null) {
            this.fixedTopView = fixedTopView;
            this.fixedBottomView = fixedBottomView;
            // Wrap the content in a FrameLayout so the fixed views can be layered over it
            FrameLayout frameLayout = new FrameLayout(contentView.getContext());
            RefreshLayout refreshLayout = refreshLayoutHolder.refreshLayout;
            // The wrapper takes the content's former index in the refresh layout's container.
            int indexOfChild = ((RefreshLayout) refreshLayout).getLayout().indexOfChild(contentView);
            ((RefreshLayout) refreshLayout).getLayout().removeView(contentView);
            frameLayout.addView(contentView, 0, new ViewGroup.LayoutParams(-1, -1));
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            ((RefreshLayout) refreshLayout).getLayout().addView(frameLayout, indexOfChild, layoutParams);
            // From here isTopEnabled and isBottomEnabled query the wrapper rather than the
            // original content.
            contentView = frameLayout;
            ViewGroup.LayoutParams fixedParams;
            ViewGroup parent;
            int fixedIndex;
            // The pinned view leaves its parent, but a Space at the same index keeps its slot. The
            // same params object, with its height set from ViewScrollUtils.getViewHeight, serves
            // both the Space and the view in the frame. Index 1 places the view above the content.
            if (fixedTopView != null) {
                fixedTopView.setTag(R.id.srl_tag, "fixed-top");
                fixedParams = fixedTopView.getLayoutParams();
                parent = (ViewGroup) fixedTopView.getParent();
                fixedIndex = parent.indexOfChild(fixedTopView);
                parent.removeView(fixedTopView);
                fixedParams.height = ViewScrollUtils.getViewHeight(fixedTopView);
                parent.addView(new Space(contentView.getContext()), fixedIndex, fixedParams);
                frameLayout.addView(fixedTopView, 1, fixedParams);
            }
            if (fixedBottomView != null) {
                fixedBottomView.setTag(R.id.srl_tag, "fixed-bottom");
                fixedParams = fixedBottomView.getLayoutParams();
                parent = (ViewGroup) fixedBottomView.getParent();
                fixedIndex = parent.indexOfChild(fixedBottomView);
                parent.removeView(fixedBottomView);
                // The frame params are copied before the height is overwritten, so inside the
                // frame the bottom view keeps its original height. Gravity 80 is Gravity.BOTTOM,
                // which pins the view to the frame's lower edge.
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(fixedParams);
                fixedParams.height = ViewScrollUtils.getViewHeight(fixedBottomView);
                parent.addView(new Space(contentView.getContext()), fixedIndex, fixedParams);
                frameParams.gravity = 80;
                // Inserting at index 1 puts it between the content and any top view already added.
                frameLayout.addView(fixedBottomView, 1, frameParams);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        // Scrolls by the change since the last frame, scaled by the target's scaleY. Example:
        // lastOffset -15, animated value -5 and scale 1 scroll by 10. An AbsListView moves its
        // items through scrollListBy. Failures are printed, and lastOffset still advances, so the
        // next delta starts from this value.
        int value = (Integer) valueAnimator.getAnimatedValue();

        try {
            float f = ((float) scrollTarget.getScaleY()) * ((float) (value - this.lastOffset));
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy((int) f);
            } else {
                view.scrollBy(0, (int) f);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lastOffset = value;
    }
}
