package com.garberia.lovetest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.lovetest.utils.Utility;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtName;
    private EditText edtFriendName;
    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViews();
    }

    private void findViews() {
        edtName = (EditText) findViewById(R.id.edt_name);
        edtFriendName = (EditText) findViewById(R.id.edt_friend_name);
        btnStart = (Button) findViewById(R.id.btn_start);

        btnStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                onClickStart();
                break;
        }
    }

    private void onClickStart() {
        String name = edtName.getText().toString().trim();
        String friendName = edtFriendName.getText().toString().trim();

        if (Utility.isNull(name) || Utility.isNull(friendName)) {
            Utility.toast(this, getString(R.string.enter_both_names));
            return;
        }

        QuestionsActivity.start(this, name, friendName);
    }
}
