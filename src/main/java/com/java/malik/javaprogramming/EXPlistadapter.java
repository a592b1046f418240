/*
 * Backs an expandable list with two collections: groupTitles gives the group rows in order, and
 * groupItems maps each title to the List of its child titles. Every count, item and child view
 * method finds the child list by the group's title, so each title in groupTitles has to be a key
 * of groupItems. Group and child rows both go through row, which reuses a recycled view when the
 * list passes one in. The titles have to be Strings, because row casts them for setText.
 */
package com.java.malik.javaprogramming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of the tutorial groups: a row per group title, and under it a row per title in
 * that group's list of groupItems.
 */
public class EXPlistadapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List groupTitles;
    public final HashMap groupItems;

    public EXPlistadapter(Context context, List groupTitles, HashMap groupItems) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.groupItems = groupItems;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in groupItems gives null here, and size then throws a
        // NullPointerException.
        return ((List) groupItems.get(groupTitles.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) groupItems.get(groupTitles.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions, so child ids repeat from group to group; hasStableIds returning
        // false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.list_group, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.list_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** Fills a row of the given layout, a single TextView, with the title. */
    private View row(int layout, Object title, View convertView, ViewGroup parent) {
        // A convertView, when given, is a row made here earlier and only gets a new title; the
        // cast needs each layout's root view to be a TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        textView.setText((String) title);
        return textView;
    }
}
