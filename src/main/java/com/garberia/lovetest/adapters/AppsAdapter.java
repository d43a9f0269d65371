/*
 * A RecyclerView adapter that binds a list of home-app beans to cards, each showing a name set in
 * a custom font and a thumbnail loaded with Glide. A tap on a card is forwarded, with the holder's
 * adapter position, to the listener registered through setOnItemClickListener. That listener must
 * be set before any tap, because the holder calls it directly. The receiver can use getItem with
 * the same position to look up the tapped bean.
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
import com.garberia.lovetest.models.HomeAppsModel;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<HomeAppsModel.HomeAppsBean> appsList;
    private MyClickListener myClickListener;

    /**
     * Keeps the given list itself, so later changes to it show only after the adapter is notified.
     */
    public AppsAdapter(Activity mActivity, ArrayList<HomeAppsModel.HomeAppsBean> appsList) {
        this.appsList = appsList;
        activity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_apps, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeAppsModel.HomeAppsBean appsBean = appsList.get(position);
        String app_name = appsBean.getName();

        holder.tvAppName.setText(app_name);
        // The typeface is loaded from assets again on every bind.
        holder.tvAppName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf"));

        // The thumbnail URL or path is cropped to fill the icon view and fades in once loaded.
        Glide.with(activity).load(appsBean.getThumb()).centerCrop().crossFade().into(holder.ivAppIcon);
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public HomeAppsModel.HomeAppsBean getItem(int position) {
        return (appsList.get(position));
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView parent;
        TextView tvAppName;
        ImageView ivAppIcon;
        View view;

        public MyViewHolder(View view) {
            super(view);

            parent = (CardView) view.findViewById(R.id.parent);
            tvAppName = (TextView) view.findViewById(R.id.tvAppName);
            ivAppIcon = (ImageView) view.findViewById(R.id.appIcon);

            parent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the item was removed
            // before the tap was handled.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
