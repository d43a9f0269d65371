/*
 * A RecyclerView adapter that binds a list of app beans to cards, each showing a name and a
 * description in a custom font plus a thumbnail loaded with Glide. Tapping a card sends the
 * holder's adapter position and the view to the listener set through setOnItemClickListener. That
 * listener must be registered before any tap, because the holder calls it without a check. getItem
 * returns the bean at a position so the receiver can act on the tapped entry.
 */
package com.garberia.lovetest.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garberia.lovetest.R;
import com.garberia.lovetest.models.AppsModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<AppsModel.AppsBean> appsList;
    private MyClickListener myClickListener;

    /**
     * Stores the caller's list by reference; adding or removing entries later requires notifying
     * the adapter.
     */
    public MoreAppsAdapter(Activity mActivity, ArrayList<AppsModel.AppsBean> appsList) {
        this.appsList = appsList;
        activity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates inf_more_apps without attaching it, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_more_apps, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AppsModel.AppsBean appsBean = appsList.get(position);
        String app_name = appsBean.getName();
        String app_desc = appsBean.getDesc();

        holder.tvAppName.setText(app_name);
        holder.tvAppDesc.setText(app_desc);

        // Both text views load the same asset font on every bind.
        holder.tvAppDesc.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf"));

        holder.tvAppName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf"));


        // Glide loads the thumbnail asynchronously, cropped to fill the icon and faded in.
        Glide.with(activity).load(appsBean.getThumb()).centerCrop().crossFade().into(holder.ivAppIcon);
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public AppsModel.AppsBean getItem(int position) {
        return (appsList.get(position));
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView parent;
        TextView tvAppName;
        TextView tvAppDesc;
        ImageView ivAppIcon;
        View view;

        public MyViewHolder(View view) {
            super(view);

            parent = (CardView) view.findViewById(R.id.parent);
            tvAppName = (TextView) view.findViewById(R.id.tvAppName);
            tvAppDesc = (TextView) view.findViewById(R.id.tvAppDesc);
            ivAppIcon = (ImageView) view.findViewById(R.id.appIcon);

            // Only the card listens for taps, so the whole row acts as one click target.
            parent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) if the row was removed before the
            // tap was delivered.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
