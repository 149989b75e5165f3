/*
 * Binds LootOrderActivity's order list screen. The title icons and texts, the header row, the
 * order count, the RecyclerView, its SmartRefreshLayout and the empty-state text become activity
 * fields. Only the screen and sort headers take clicks, and both are forwarded to
 * onViewClicked(View). unbind clears all fields and detaches those two listeners, and it may run
 * only once.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so the activity releases these views with one unbind() call.
 */
public class LootOrderActivity_ViewBinding implements Unbinder {
  private LootOrderActivity target;

  /**
   * The screen and sort header containers are kept only here, as the activity has no fields for
   * them, so unbind can still remove their listeners.
   */
  private View viewLootOrderTitleScreen;

  private View viewLootOrderTitleSort;

  /**
   * Uses the decor view as root, so the content view must be set first or the lookups throw.
   */
  public LootOrderActivity_ViewBinding(LootOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException naming the quoted field when an id is missing or
   * a view has the wrong type.
   */
  public LootOrderActivity_ViewBinding(final LootOrderActivity target, View source) {
    this.target = target;

    View view;
    // The headers' icon and text are separate fields from the clickable containers bound below, so
    // the activity can restyle them without holding the click targets.
    target.lootOrderTitleScreenSrc = Utils.findRequiredViewAsType(source, R.id.loot_order_title_screen_src, "field 'lootOrderTitleScreenSrc'", ImageView.class);
    target.lootOrderTitleScreenText = Utils.findRequiredViewAsType(source, R.id.loot_order_title_screen_text, "field 'lootOrderTitleScreenText'", TextView.class);
    target.lootOrderTitleSortSrc = Utils.findRequiredViewAsType(source, R.id.loot_order_title_sort_src, "field 'lootOrderTitleSortSrc'", ImageView.class);
    target.lootOrderTitleSortText = Utils.findRequiredViewAsType(source, R.id.loot_order_title_sort_text, "field 'lootOrderTitleSortText'", TextView.class);
    target.lootOrderTitleLin = Utils.findRequiredViewAsType(source, R.id.loot_order_title_lin, "field 'lootOrderTitleLin'", LinearLayout.class);
    target.lootOrderTitleOrderNumber = Utils.findRequiredViewAsType(source, R.id.loot_order_title_order_number, "field 'lootOrderTitleOrderNumber'", TextView.class);
    target.lootOrderRecycler = Utils.findRequiredViewAsType(source, R.id.loot_order_recycler, "field 'lootOrderRecycler'", RecyclerView.class);
    target.lootOrderSmart = Utils.findRequiredViewAsType(source, R.id.loot_order_smart, "field 'lootOrderSmart'", SmartRefreshLayout.class);
    target.lootOrderNull = Utils.findRequiredViewAsType(source, R.id.loot_order_null, "field 'lootOrderNull'", TextView.class);
    // Bound for clicks only. Both headers share onViewClicked, which must tell them apart by view
    // id, and the debounced listener drops a fast repeat tap.
    view = Utils.findRequiredView(source, R.id.loot_order_title_screen, "method 'onViewClicked'");
    viewLootOrderTitleScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loot_order_title_sort, "method 'onViewClicked'");
    viewLootOrderTitleSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LootOrderActivity target = this.target;
    // A second unbind throws here, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lootOrderTitleScreenSrc = null;
    target.lootOrderTitleScreenText = null;
    target.lootOrderTitleSortSrc = null;
    target.lootOrderTitleSortText = null;
    target.lootOrderTitleLin = null;
    target.lootOrderTitleOrderNumber = null;
    target.lootOrderRecycler = null;
    target.lootOrderSmart = null;
    target.lootOrderNull = null;

    // Removes both listeners, since each captures the activity and would otherwise call
    // onViewClicked on it after unbind.
    viewLootOrderTitleScreen.setOnClickListener(null);
    viewLootOrderTitleScreen = null;
    viewLootOrderTitleSort.setOnClickListener(null);
    viewLootOrderTitleSort = null;
  }
}
