package app.pager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the pager's list. While snapSuppressed is set the pager's snap helper
 * offers no snap target.
 */
public class PagerLayoutManager extends LinearLayoutManager {
  /**
   * It starts false, so snapping works until a caller sets it.
   */
  public boolean snapSuppressed;

  public PagerLayoutManager(Context context) {
    super(context);
  }
}
