/*
 * Runs one deferred action on a CollapseController, chosen by kind. Kinds 0 to 4 collapse, start
 * one of three animators, or set mode 2; kind 3 also reposts postedTask. Kind 5 brings views, the
 * bottom margin and the shadow in line with the expanded flag and state. Any other kind
 * redistributes children between the visible and the overflow container by width, and starts the
 * auto animator when everything fits.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;

public final class LayoutTask implements Runnable {
    public final int kind;
    public final CollapseController host;

    public LayoutTask(CollapseController collapseController, int kind) {
        this.kind = kind;
        this.host = collapseController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Declared up front only for the final move loop of the width branch.
        int movedIndex = 0;
        switch (this.kind) {
            case 0:
                this.host.collapse();
                break;
            case 1:
                this.host.showAnimator.start();
                break;
            case 2:
                this.host.hideAnimator.start();
                break;
            case 3:
                this.host.revealAnimator.start();
                // postedTask runs again 2000 ms after the reveal starts.
                this.host.postDelayed(this.host.postedTask, 2000L);
                break;
            case 4:
                this.host.setMode(2);
                break;
            case 5:
                View view = this.host.thirdView;
                if (view != null) {
                    // 0 is VISIBLE and 4 is INVISIBLE, so thirdView shows only while expanded.
                    view.setVisibility(this.host.expanded ? 0 : 4);
                }
                View bottomPanel = this.host.bottomPanel;
                if (bottomPanel != null) {
                    int dimensionPixelSize = this.host.root.getResources().getDimensionPixelSize(R.dimen.bottom_panel_margin);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomPanel.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Expanded panels sit flush with no bottom margin; otherwise the
                        // bottom_panel_margin dimension is applied.
                        marginLayoutParams.bottomMargin = this.host.expanded ? 0 : dimensionPixelSize;
                        bottomPanel.setLayoutParams(marginLayoutParams);
                    }
                    if (bottomPanel instanceof ShadowView) {
                        ShadowView shadowView = (ShadowView) bottomPanel;
                        boolean expanded = this.host.expanded;
                        Rect rect = shadowView.bounds;
                        // Expanded: stop any running fade, mark visible and set alpha 0. State 1:
                        // hidden with alpha 0. State 3 leaves the shadow as it is. Any other
                        // state: hidden with alpha 1. Only the bounds rect is redrawn.
                        if (expanded) {
                            ValueAnimator valueAnimator = shadowView.animator;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            shadowView.visible = true;
                            shadowView.fadeAlpha = 0.0f;
                            shadowView.invalidate(rect);
                        } else {
                            int state = this.host.state;
                            if (state == 1) {
                                ValueAnimator collapsedAnimator = shadowView.animator;
                                if (collapsedAnimator.isStarted()) {
                                    collapsedAnimator.cancel();
                                }
                                shadowView.visible = false;
                                shadowView.fadeAlpha = 0.0f;
                                shadowView.invalidate(rect);
                            } else if (state != 3) {
                                ValueAnimator otherAnimator = shadowView.animator;
                                if (otherAnimator.isStarted()) {
                                    otherAnimator.cancel();
                                }
                                shadowView.visible = false;
                                shadowView.fadeAlpha = 1.0f;
                                shadowView.invalidate(rect);
                            }
                        }
                    }
                }
                for (View hiddenView : (ArrayList<View>) this.host.hiddenViews) {
                    // While expanded, views that isCollapsible accepts become INVISIBLE; every
                    // other case makes the view VISIBLE.
                    hiddenView.setVisibility((this.host.expanded && CollapseController.isCollapsible(hiddenView)) ? 4 : 0);
                }
                break;
            default:
                // Both containers must exist; otherwise this branch does nothing.
                ViewGroup visibleContainer = this.host.visibleContainer;
                if (visibleContainer != null) {
                    ViewGroup overflowContainer = this.host.overflowContainer;
                    if (overflowContainer != null) {
                        View root = this.host.root;
                        // Only the root's width inside its left and right padding counts as room
                        // for the children.
                        int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                        // Move overflowed children back before measuring again.
                        while (overflowContainer.getChildCount() > 1) {
                            // Taking the child just before the last one each time, and inserting
                            // at index 0, keeps the original order. Example: overflow [A, B, X]
                            // becomes visible [A, B, ...] and overflow [X].
                            int childIndex = overflowContainer.getChildCount() - 2;
                            View childAt = overflowContainer.getChildAt(childIndex);
                            overflowContainer.removeViewAt(childIndex);
                            visibleContainer.addView(childAt, 0);
                        }
                        View moreButton = this.host.moreButton;
                        if (moreButton != null) {
                            // 8 is GONE; the more button is hidden before measuring, and its width
                            // is added only if it comes back.
                            moreButton.setVisibility(8);
                        }
                        // The sum starts from moreIcon and adds every visible child except the
                        // last one.
                        int totalWidth = CollapseController.widthOf(this.host.moreIcon);
                        int childCount = visibleContainer.getChildCount() - 1;
                        for (int i = 0; i < childCount; i++) {
                            totalWidth += CollapseController.widthOf(visibleContainer.getChildAt(i));
                        }
                        // When the row is too wide, the more button is shown and counted, and
                        // children are taken from the front until the rest fits. Example: 380 wide
                        // with room for 300 and leading widths 50 and 40, so 330 is still too
                        // wide, 290 fits, and two children move.
                        if (totalWidth > availableWidth) {
                            if (moreButton != null) {
                                moreButton.setVisibility(0);
                                totalWidth += CollapseController.widthOf(moreButton);
                            }
                            ArrayList movedViews = new ArrayList();
                            for (int i = 0; i < childCount; i++) {
                                View child = visibleContainer.getChildAt(i);
                                totalWidth -= CollapseController.widthOf(child);
                                movedViews.add(child);
                                if (totalWidth <= availableWidth) {
                                    break;
                                }
                            }
                            if (!movedViews.isEmpty()) {
                                // The moved children leave the front of the visible container and
                                // go, in their old order, just before the overflow container's
                                // last child.
                                visibleContainer.removeViews(0, movedViews.size());
                                for (; movedIndex < movedViews.size(); movedIndex++) {
                                    int insertIndex = overflowContainer.getChildCount() - 1;
                                    overflowContainer.addView((View) movedViews.get(movedIndex), insertIndex);
                                }
                            }
                            // Returning here means an overflowing row never starts the auto
                            // animator.
                            return;
                        }
                        View moreTab = this.host.moreTab;
                        // When everything fits and moreTab is VISIBLE, pendingAnimator is
                        // cancelled and autoAnimator started, unless autoAnimator is already
                        // running.
                        if (moreTab != null && moreTab.getVisibility() == 0) {
                            ValueAnimator autoAnimator = this.host.autoAnimator;
                            if (!autoAnimator.isStarted()) {
                                this.host.pendingAnimator.cancel();
                                autoAnimator.start();
                            }
                        }
                    }
                }
                break;
        }
    }
}
