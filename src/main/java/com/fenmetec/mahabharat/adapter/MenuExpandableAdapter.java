/*
 * Drives an expandable menu whose groups come from a header string array. Only groups 0 and 1 have
 * children, taken from the first and second episode lists. Group and child rows inflate the same
 * row layout, and group rows also get an icon picked by position 0 to 7. getChildrenCount reports
 * zero for every other group, which keeps getChildView from being asked for children of groups
 * that have no list.
 */
package com.fenmetec.mahabharat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.model.EpisodeModel;

import java.util.List;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private String[] _listDataHeader; // header titles
    /**
     * Season entries shown under group 0.
     */
    List<EpisodeModel.UserDatum> arraylist;
    /**
     * Season entries shown under group 1.
     */
    List<EpisodeModel.UserDatum> arraylist1;

    public MenuExpandableAdapter(Context context, String[] listDataHeader,
                                 List<EpisodeModel.UserDatum> arraylist,List<EpisodeModel.UserDatum> arraylist1) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this.arraylist = arraylist;
        this.arraylist1 = arraylist1;
    
    }

    /**
     * Child data is read straight from the two lists in getChildView, not through getChild.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled row is reused as given; a new one is inflated without attaching it to the
        // parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_item_row, null);
        }
        // item stays null for groups other than 0 and 1. That is only reached if getChildrenCount
        // reports children there, which it never does, so setText below would otherwise throw
        // NullPointerException.
        EpisodeModel.UserDatum item = null;
        if (groupPosition == 0)
            item = arraylist.get(childPosition);
        if (groupPosition == 1)
            item = arraylist1.get(childPosition);

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.row_menu);

        txtListChild.setText(item.getSeasonName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, group 1 with three seasons in arraylist1 gives 3, and group 2 gives 0.
        int size = 0;
        if (groupPosition == 0)
            size = arraylist.size();
        if (groupPosition == 1)
            size = arraylist1.size();
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader[groupPosition];
    }

    @Override
    public int getGroupCount() {
        // One group per header string, so the header array length fixes how many groups appear.
        return this._listDataHeader.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_item_row, null);
        }
        String item = _listDataHeader[groupPosition];

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.row_menu);
        txtListChild.setText(item);

        ImageView image = (ImageView) convertView.findViewById(R.id.img_logo);
        // Positions past 7 get no image call, so their row keeps whatever image the inflated or
        // recycled view already had.
        if (groupPosition == 0)
            image.setImageResource(R.drawable.mahabharat_icon);
        else if (groupPosition == 1)
            image.setImageResource(R.drawable.krishna_icon);
        else if (groupPosition == 2)
            image.setImageResource(R.drawable.mahabharat_book);
        else if (groupPosition == 3)
            image.setImageResource(R.drawable.pandit_icon);
        else if (groupPosition == 4)
            image.setImageResource(R.drawable.bhajan_icon);
        else if (groupPosition == 5)
            image.setImageResource(R.drawable.wallpaper);
        else if (groupPosition == 6)
            image.setImageResource(R.drawable.classifieds);
        else if (groupPosition == 7)
            image.setImageResource(R.drawable.new_apps);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
