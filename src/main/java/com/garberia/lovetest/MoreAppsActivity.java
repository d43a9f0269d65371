/*
 * Shows every app from the API in a vertical list, with a loading dialog up while the request
 * runs. Both the response and the failure callback dismiss the dialog first, so it closes whatever
 * the outcome. A reply without a body and a failed request end in the same apps_not_loaded toast.
 * Tapping an item opens its link through a view intent.
 */
package com.garberia.lovetest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garberia.lovetest.APIs.APIClient;
import com.garberia.lovetest.adapters.MoreAppsAdapter;
import com.garberia.lovetest.models.AppsModel;
import com.garberia.lovetest.utils.DialogAsync;
import com.garberia.lovetest.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreAppsActivity extends AppCompatActivity {

    private RecyclerView rvApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        findViews();
        loadApps();
    }

    private void findViews() {
        rvApps = (RecyclerView) findViewById(R.id.rv_apps);
        rvApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadApps() {
        final DialogAsync dialogAsync = DialogAsync.getInstance(this);
        // The dialog is shown before the request is queued, so it is already up when the callback
        // dismisses it later on the main thread.
        dialogAsync.show();

        APIClient.getClient(this).doGetApps().enqueue(new Callback<AppsModel>() {
            @Override
            public void onResponse(Call<AppsModel> call, Response<AppsModel> response) {
                dialogAsync.dismiss();
                if (response.body() != null) {
                    // The adapter is built only once a reply arrives, so the list stays empty
                    // until then.
                    showApps(response.body().getApps());
                } else {
                    Utility.toast(MoreAppsActivity.this, getString(R.string.apps_not_loaded));
                }
            }

            @Override
            public void onFailure(Call<AppsModel> call, Throwable t) {
                dialogAsync.dismiss();
                Utility.toast(MoreAppsActivity.this, getString(R.string.apps_not_loaded));
            }
        });
    }

    private void showApps(ArrayList<AppsModel.AppsBean> apps) {
        final MoreAppsAdapter adapter = new MoreAppsAdapter(this, apps);
        adapter.setOnItemClickListener(new MoreAppsAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(position).getLink())));
            }
        });
        rvApps.setAdapter(adapter);
    }
}
