package app.pager;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * The page action the accessibility delegate offers: kind 0 moves to the next page (scroll
 * forward), kind 1 to the previous one (scroll backward), only while user input is enabled.
 */
public final class PagerAction implements AccessibilityViewCommand {
  public final PagerAccessibilityDelegate delegate;

  public final int kind;

  public PagerAction(PagerAccessibilityDelegate delegate, int kind) {
    this.delegate = delegate;
    this.kind = kind;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // Any kind other than 0 scrolls backward; true is always returned, so the action counts as
    // handled.
    delegate.x(kind == 0 ? AccessibilityNodeInfo.ACTION_SCROLL_FORWARD : AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
    return true;
  }
}
