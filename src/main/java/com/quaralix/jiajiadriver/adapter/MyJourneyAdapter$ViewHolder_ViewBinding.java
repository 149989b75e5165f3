/*
 * Copies the views of one inflated journey row into the fields of a MyJourneyAdapter.ViewHolder,
 * and later clears them again. The constructor looks up each view id under the given root.
 * unbind() drops the holder and every field reference, and it works only once per binding.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class MyJourneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyJourneyAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor finds this class by name and calls this
   * constructor. Each lookup throws an exception quoting its field description if the id is absent
   * under source or the view has another class, so the row layout must contain all nine ids with
   * the listed types.
   */
  public MyJourneyAdapter$ViewHolder_ViewBinding(MyJourneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemMyJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_my_journey_time, "field 'itemMyJourneyTime'", TextView.class);
    target.itemMyJourneyStatus = Utils.findRequiredViewAsType(source, R.id.item_my_journey_status, "field 'itemMyJourneyStatus'", TextView.class);
    target.itemMyJourneyTwoStart = Utils.findRequiredViewAsType(source, R.id.item_my_journey_two_start, "field 'itemMyJourneyTwoStart'", TextView.class);
    target.itemMyJourneyTwoEnd = Utils.findRequiredViewAsType(source, R.id.item_my_journey_two_end, "field 'itemMyJourneyTwoEnd'", TextView.class);
    target.itemMyJourneyTwoRel = Utils.findRequiredViewAsType(source, R.id.item_my_journey_two_rel, "field 'itemMyJourneyTwoRel'", RelativeLayout.class);
    target.itemMyJourneyThreeStart = Utils.findRequiredViewAsType(source, R.id.item_my_journey_three_start, "field 'itemMyJourneyThreeStart'", TextView.class);
    target.itemMyJourneyThreeEnd = Utils.findRequiredViewAsType(source, R.id.item_my_journey_three_end, "field 'itemMyJourneyThreeEnd'", TextView.class);
    target.itemMyJourneyThreeTime = Utils.findRequiredViewAsType(source, R.id.item_my_journey_three_time, "field 'itemMyJourneyThreeTime'", TextView.class);
    target.itemMyJourneyThreeRel = Utils.findRequiredViewAsType(source, R.id.item_my_journey_three_rel, "field 'itemMyJourneyThreeRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyJourneyAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling this.target first makes a second unbind() see null
    // and throw. Each binding can therefore be released only once, while the local copy still lets
    // the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyJourneyTime = null;
    target.itemMyJourneyStatus = null;
    target.itemMyJourneyTwoStart = null;
    target.itemMyJourneyTwoEnd = null;
    target.itemMyJourneyTwoRel = null;
    target.itemMyJourneyThreeStart = null;
    target.itemMyJourneyThreeEnd = null;
    target.itemMyJourneyThreeTime = null;
    target.itemMyJourneyThreeRel = null;
  }
}
