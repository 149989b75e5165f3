/*
 * Looks up MyJourneyActivity's recycler view, refresh layout and empty-state text by id and stores
 * them in its fields. unbind nulls them once and throws if called again.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJourneyActivity_ViewBinding implements Unbinder {
  private MyJourneyActivity target;

  public MyJourneyActivity_ViewBinding(MyJourneyActivity target) {
    // Binding against the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyJourneyActivity_ViewBinding(MyJourneyActivity target, View source) {
    this.target = target;

    // A lookup throws when the id is missing from the layout or the view has a different class;
    // the quoted text names the field in that message.
    target.myJourneyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_journey_recycler_view, "field 'myJourneyRecyclerView'", RecyclerView.class);
    target.myJourneySmart = Utils.findRequiredViewAsType(source, R.id.my_journey_smart, "field 'myJourneySmart'", SmartRefreshLayout.class);
    target.myJourneyNull = Utils.findRequiredViewAsType(source, R.id.my_journey_null, "field 'myJourneyNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJourneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJourneyRecyclerView = null;
    target.myJourneySmart = null;
    target.myJourneyNull = null;
  }
}
