/*
 * Looks up MessageActivity's recycler view, refresh layout and empty-state text by id and stores
 * them in its fields. unbind clears those fields once and throws if called again.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class.
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'messageRecyclerView'", RecyclerView.class);
    target.messageSmart = Utils.findRequiredViewAsType(source, R.id.message_smart, "field 'messageSmart'", SmartRefreshLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecyclerView = null;
    target.messageSmart = null;
    target.messageNull = null;
  }
}
