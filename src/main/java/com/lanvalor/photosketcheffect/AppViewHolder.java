/*
 * Keeps a row's icon and name views and turns a tap on the row into an ACTION_VIEW intent for that
 * item's URL.
 */
package com.lanvalor.photosketcheffect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView iconImage;
    public TextView nameText;
    public Context context;
    List<AppItem> apps;


    public AppViewHolder(View itemView, List<AppItem> appItems) {
        super(itemView);
        // The whole row is the click target, not only the icon or the text.
        itemView.setOnClickListener(this);
        context = itemView.getContext();
        apps = appItems;
        nameText = itemView.findViewById(R.id.country_name);
        iconImage = itemView.findViewById(R.id.imageView1);
    }

    @Override
    public void onClick(View v)
    {
        // The position is read at click time rather than stored, so the URL follows the row's
        // current place in the list.
        String appUrl = apps.get(getAdapterPosition()).getUrl();
        Uri uri = Uri.parse(appUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException; it
        // is caught here and a toast is shown instead of a crash.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context," unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
