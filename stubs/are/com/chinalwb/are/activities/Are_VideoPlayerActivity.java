// Stand-in for the AREditor library's com.chinalwb.are.activities.Are_VideoPlayerActivity (not
// served by any registry): plays the video given as the intent's data; "OK" returns that same
// uri as the result (RESULT_OK), back closes without one.
package com.chinalwb.are.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

public class Are_VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri uri = getIntent().getData();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        VideoView videoView = new VideoView(this);
        Button okButton = new Button(this);
        okButton.setText("OK");
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(okButton);
        setContentView(root);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().setData(uri));
                finish();
            }
        });
        if (uri != null) {
            videoView.setVideoURI(uri);
            videoView.start();
        }
    }
}
