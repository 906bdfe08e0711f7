/*
 * Backs a list in which each row previews one font file from the app's assets by showing fixed
 * sample text in that typeface.
 */
package com.lanvalor.photosketcheffect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontListAdapter extends BaseAdapter {
    Activity activity;
    String[] fontFiles;
    LayoutInflater inflater;

    public FontListAdapter(ShareImage2 mainActivity, String[] asset) {
        this.fontFiles = asset;
        this.activity=mainActivity;
        inflater =(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the file name, so callers must index fontFiles
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Rows are recycled: a new view and holder are made only when no view is passed in;
        // otherwise the holder is read back from the view's tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.text_raw_item,null);
            holder=new ViewHolder();
            holder.textView=convertView.findViewById(R.id.txtFont);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // A Typeface is created from the asset on every bind, including recycled rows, and
        // createFromAsset throws if the named file is not in the assets.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), fontFiles[position]);
        holder.textView.setTypeface(font);
        holder.textView.setText("Add Text");

        return convertView;
    }

    public static class ViewHolder{

        public TextView textView;

    }
}
