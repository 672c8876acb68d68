/*
 * Builds and fills one welcome page for the banner. a(Context) inflates the page layout and caches
 * its image, text and button. a(Context, int, Integer) then shows the image plus a caption for
 * data 0 to 2, or the button for 3. A button click goes through FollowButtonListener to
 * goToUserChoose, which marks the first launch as done and opens the user choice screen.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.e;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;

public class FollowBannerHolder implements e<Integer> {

    final FollowActivity activity;
    final int[] imageResIds;

    private ViewGroup rootView;
    ImageView imageView;
    TextView textView;
    Button followButton;

    public FollowBannerHolder(FollowActivity activity) {
        this.activity = activity;
        imageResIds = new int[] {R.drawable.follow_1, R.drawable.follow_2,
                                 R.drawable.follow_3, R.drawable.follow_4};
    }

    void onButtonClick(View v) {
        goToUserChoose();
    }

    @Override
    public View a(Context context) {
        rootView = (ViewGroup) View.inflate(context, R.layout.follow_1, null);
        followButton = (Button) rootView.findViewById(R.id.btn1);
        textView = (TextView) rootView.findViewById(R.id.tv1);
        imageView = (ImageView) rootView.findViewById(R.id.iv1);

        // Hidden until the page is bound with data 3, so the other pages never show it.
        followButton.setVisibility(View.GONE);
        followButton.setOnClickListener(FollowButtonListener.create(this));
        return rootView;
    }

    public void goToUserChoose() {
        MyApp.setFirstOpen(false);
        activity.startActivity(new Intent(activity, UserChooseActivity_.class));
    }

    @Override
    public void a(Context context, int position, Integer data) {
        // data indexes imageResIds directly. For example, data 2 shows follow_3 with the third
        // caption, and a value outside 0 to 3 would throw.
        imageView.setImageResource(imageResIds[data]);
        if (data != 3) {
            textView.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        }

        if (data == 0) {
            textView.setText("相机/相册导入文档");
        }
        else if (data == 1) {
            textView.setText("每日任务清晰展示");
        }
        else if (data == 2) {
            textView.setText("根据评分合理安排巩固学习");
        }
        else if (data == 3) {
            followButton.setText("开启拾忆之旅");
        }
    }
}
