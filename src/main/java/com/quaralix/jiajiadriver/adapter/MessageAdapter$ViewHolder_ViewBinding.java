/*
 * Fills the five view fields of a MessageAdapter.ViewHolder from its row layout and nulls them in
 * unbind; ButterKnife.bind in the holder's constructor reaches this class through the holder's
 * class name.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another class.
    target.adapterMessageTitle = Utils.findRequiredViewAsType(source, R.id.adapter_message_title, "field 'adapterMessageTitle'", TextView.class);
    target.adapterMessageTime = Utils.findRequiredViewAsType(source, R.id.adapter_message_time, "field 'adapterMessageTime'", TextView.class);
    target.adapterMessageContent = Utils.findRequiredViewAsType(source, R.id.adapter_message_content, "field 'adapterMessageContent'", TextView.class);
    target.adapterMessageDetail = Utils.findRequiredViewAsType(source, R.id.adapter_message_detail, "field 'adapterMessageDetail'", TextView.class);
    target.adapterMessageHint = Utils.findRequiredViewAsType(source, R.id.adapter_message_hint, "field 'adapterMessageHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached before the fields are nulled, so this object can unbind only once.
    this.target = null;

    target.adapterMessageTitle = null;
    target.adapterMessageTime = null;
    target.adapterMessageContent = null;
    target.adapterMessageDetail = null;
    target.adapterMessageHint = null;
  }
}
