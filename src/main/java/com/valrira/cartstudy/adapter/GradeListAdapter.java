/*
 * Adapts a fixed array of names to a ListView of simple_list_item_1 rows. It colours the row at
 * selectedPosition theme_blue and every other row text_dark. setSelectedPosition moves the mark
 * and redraws the list; a position outside 0 to length-1 marks no row.
 */
package com.valrira.cartstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.cartstudy.R;

/**
 * A list of names with one of them marked in the theme colour.
 */
public class GradeListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] names;
    private int selectedPosition;

    public GradeListAdapter(Context context, String[] names, int selectedPosition) {
        this.context = context;
        this.names = names;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The change shows only because notifyDataSetChanged makes the list call getView again for its
     * visible rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, which holds because the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused, so text and colour are both set on every call; a reused row
        // may still carry the blue of an earlier selection.
        TextView row = (TextView) (view != null ? view : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(names[position]);
        row.setTextColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.theme_blue : R.color.text_dark));
        return row;
    }
}
