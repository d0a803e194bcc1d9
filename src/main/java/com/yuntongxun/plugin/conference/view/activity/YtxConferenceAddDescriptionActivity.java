/*
 * Edits a free-text conference description and hands it back on Complete. initView injects the
 * "description" extra and fills the edit box with it. The title bar sends the back click to a
 * ClickRouter with code 21 and the Complete click to a DispatchClickListener2 with code 16.
 * saveDescription wraps the box's current text in a DescriptionText, passes it to EventBus.b().f
 * and finishes the activity.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.ClickRouter;
import app.core.CommonUtils2;
import app.core.DescriptionText;
import app.core.DispatchClickListener2;
import org.greenrobot.eventbus.EventBus;
import app.core.RouterHelper;
import app.core.StringUtils2;
import app.core.TitleBar;

@Route(path = "/plugin_conference/ytxConferenceAddDescriptionActivity")
public class YtxConferenceAddDescriptionActivity extends ConferenceBaseActivity {

  private AppCompatEditText etAddDescription;

  @Autowired(name = "description")
  String description;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_conference_add_description;
  }

  @Override
  public final void initView() {
    RouterHelper.getInstance();
    // Must run before description is read a few lines below.
    RouterHelper.inject(this);
    etAddDescription = findViewById(R.id.et_add_description);

    // 赋值
    if (!StringUtils2.isEmpty(description)) {
      etAddDescription.setText(description);
    }

  }

  @Override
  public final void setupNavigationBar() {
    TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.conf_add_description_root));
    builder.setTitle(getString(R.string.conf_description_title));
    builder.enableBoldTitle();
    builder.setLeftText(getString(R.string.conf_back));
    builder.setRightTextVisibility(View.VISIBLE);
    builder.setRightText(getString(R.string.conf_complete));
    // The Complete text colour follows CommonUtils2.isNightSkin, choosing the night variant of the
    // blue in night skin.
    builder.setRightTextColor(CommonUtils2.isNightSkin() ?
            com.yuntongxun.plugin.common.R.color.text_imblue_blue1_night : com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
    builder.showTitle();
    builder.setFirstRightIconVisibility(View.GONE);
    builder.setSecondRightIconVisibility(View.GONE);
    builder.setLeftOnClickListener(new ClickRouter(this, 21));

    builder.setRightTextOnClickListener(new DispatchClickListener2(this, 16));
    builder.build();
  }

  /**
   * Reads the box's text at call time, so an empty box still posts a DescriptionText with an empty
   * string. finish runs only after the event has been handed over.
   */
  public static void saveDescription(YtxConferenceAddDescriptionActivity activity){
    EventBus bus = EventBus.getDefault();
    DescriptionText descriptionText = new DescriptionText(activity.etAddDescription.getText().toString());
    bus.post(descriptionText);
    activity.finish();

  }


}
