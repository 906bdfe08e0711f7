/*
 * Binds a list of AppItem entries to a RecyclerView. Each row is inflated from one grid layout and
 * filled with the item's name, icon and the shared typeface. The same list is handed to each
 * holder so its click handler can look up the URL by position.
 */
package com.lanvalor.photosketcheffect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<AppItem> appItems;

    public AppListAdapter(Context context, List<AppItem> appItems)
    {
        this.appItems = appItems;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return appItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createAppViewHolder(parent, viewType);
    }

    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with a null parent drops the layout root's own layout_ parameters, and the
        // RecyclerView's layout manager supplies defaults instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.off_my_grid, null);
        return new AppViewHolder(v, appItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // The cast holds because onCreateViewHolder only ever returns an AppViewHolder.
        AppViewHolder appHolder = (AppViewHolder)holder;
        bind(appHolder, position);
    }

    // setup the text view

    public void bind(AppViewHolder appHolder, final int position)
    {
        appHolder.nameText.setText(appItems.get(position).getName());
        appHolder.nameText.setTypeface(AppData.typeface);
        appHolder.iconImage.setImageResource(appItems.get(position).getIconResId());
    }
}
