/*
 * View holder for adapter rows. getCVH inflates a new row and tags it with its holder, or returns
 * the holder already tagged on a recycled row. getView caches each child lookup by id.
 */
package com.pelnemex.tp.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps a list row's views, found once per inflated row.
 */
public class CommonViewHolder {
    public final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    private CommonViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how getCVH finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static CommonViewHolder getCVH(View convertView, Context context, int layoutId) {
        // A recycled convertView must come from this class with the same layoutId; otherwise the
        // cast fails or the cached views belong to another layout.
        if (convertView == null) {
            return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, null));
        }
        return (CommonViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id caches null, so the next call searches the row again.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public TextView getTv(int id) {
        return getView(id);
    }
}
