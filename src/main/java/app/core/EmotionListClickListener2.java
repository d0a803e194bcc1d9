/*
 * Opens PersonalEmotionListActivity when the view is clicked and passes the fragment's current
 * emotion id as the "emotionId" extra.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

 public final class EmotionListClickListener2 implements View.OnClickListener{

            final PersonCenterFragment fragment;

            public EmotionListClickListener2(PersonCenterFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick(View v) {
                // The fragment's activity serves as the Intent's context, so the fragment must be
                // attached when the click arrives.
                Intent intent = new Intent(fragment.getActivity(), PersonalEmotionListActivity.class);
                Bundle data = new Bundle();
                data.putInt("emotionId", PersonCenterFragment.getEmotionId(fragment));
                intent.putExtras(data);
                fragment.startActivity(intent);
            }
        }
