// Stand-in for the addapp pickers (cn.addapp.pickers.widget.WheelListView): a scrolling single-choice list
// (a ListView) in place of the wheel. setItems selects the first item; a tap selects an item and reports
// it to the OnWheelChangeListener. The selected item is drawn in the selected text colour.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

public class WheelListView extends ListView {

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int selectedTextColor = 0xFF000000;
    private int unSelectedTextColor = 0xFF999999;
    private float textSize = 16;
    private OnWheelChangeListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
            view.setText(items.get(position));
            return view;
        }
    };

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        // In this stub the selection changes only on a tap. The library's wheel instead selects
        // the item that comes to rest in its centre after a scroll, which this list never does.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position));
                }
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        selectedIndex = 0;
        adapter.notifyDataSetChanged();
        setSelection(0);
    }

    @Override
    public String getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : "";
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setLineConfig(LineConfig config) {
        setDivider(new ColorDrawable(config.getColor()));
        setDividerHeight(1);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float sp) {
        textSize = sp;
        adapter.notifyDataSetChanged();
    }

    public interface OnWheelChangeListener {
        void onItemSelected(int index, String item);
    }
}
