/*
 * Runs the home screen: it binds the name fields and buttons, starts an asynchronous fetch of the
 * home apps, and shows them in a horizontal list where a tap opens the app's link through a view
 * intent. Both buttons share one click handler that switches on the view id. Start opens the quiz
 * with the two trimmed names, and More Apps opens the full app list screen.
 */
package com.garberia.lovetest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.lovetest.APIs.APIClient;
import com.garberia.lovetest.adapters.AppsAdapter;
import com.garberia.lovetest.models.HomeAppsModel;
import com.garberia.lovetest.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    private EditText edtName;
    private EditText edtFriendName;
    private Button btnStart;
    private Button btnMoreApps;
    private RecyclerView rvHomeApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Views must be bound before the fetch starts, because the response handler writes to
        // rvHomeApps.
        findViews();
        loadHomeApps();
    }

    private void findViews() {
        edtName = (EditText) findViewById(R.id.edt_name);
        edtFriendName = (EditText) findViewById(R.id.edt_friend_name);
        btnStart = (Button) findViewById(R.id.btn_start);

        btnMoreApps = (Button) findViewById(R.id.btn_more_apps);
        rvHomeApps = (RecyclerView) findViewById(R.id.rv_home_apps);

        btnStart.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
        rvHomeApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void loadHomeApps() {
        APIClient.getClient(this).doGetHomeApps().enqueue(new Callback<HomeAppsModel>() {
            @Override
            public void onResponse(Call<HomeAppsModel> call, Response<HomeAppsModel> response) {
                // A reply with no body, such as an error status, leaves the list empty and tells
                // the user nothing; a network failure is only logged.
                if (response.body() != null) {
                    showHomeApps(response.body().getApps());
                }
            }

            @Override
            public void onFailure(Call<HomeAppsModel> call, Throwable t) {
                Log.e(TAG, "Home apps not loaded: " + t);
            }
        });
    }

    private void showHomeApps(ArrayList<HomeAppsModel.HomeAppsBean> apps) {
        // Final so that the click listener below can ask it for the tapped item.
        final AppsAdapter adapter = new AppsAdapter(this, apps);
        adapter.setOnItemClickListener(new AppsAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes the list the adapter was built from, and its link string is
                // parsed as a URI and handed to whatever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(position).getLink())));
            }
        });
        rvHomeApps.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                onClickStart();
                break;
            case R.id.btn_more_apps:
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
        }
    }

    private void onClickStart() {
        // Trimming makes a name of only spaces count as empty, so "  " is refused just like "".
        String name = edtName.getText().toString().trim();
        String friendName = edtFriendName.getText().toString().trim();

        if (Utility.isNull(name) || Utility.isNull(friendName)) {
            Utility.toast(this, getString(R.string.enter_both_names));
            return;
        }

        QuestionsActivity.start(this, name, friendName);
    }
}
