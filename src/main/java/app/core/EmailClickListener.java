/*
 * Opens a mail app when the email row of a contact profile is tapped. It reads the address shown
 * in the profile's email view and asks the package manager which activities handle a mailto SENDTO
 * intent. If any exist it launches a chooser; otherwise it shows a toast.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @name EmailClickListener
 * @description 邮箱点击监听器
 */
public final class EmailClickListener implements View.OnClickListener {

    // 企业联系人资料详情页
    final EnterpriseContactProfileDetailActivity profileActivity;

    public EmailClickListener(EnterpriseContactProfileDetailActivity activity) {
        this.profileActivity = activity;
    }

    /**
     * 点击事件
     * @param v 视图
     */
    @Override
    public void onClick(View v) {
        // An empty address does nothing; the text is read a second time on the next line.
        if(!TextHelper.isEmpty(EnterpriseContactProfileDetailActivity.getEmailView(profileActivity).getContentTv().getText().toString())) {
            String email = EnterpriseContactProfileDetailActivity.getEmailView(profileActivity).getContentTv().getText().toString();
            // 构造 mailto 地址
            Uri uri = Uri.parse("mailto:" + email);
            // 查询能处理该地址的应用
            List<ResolveInfo> resolveInfos = profileActivity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SENDTO, uri), 0);
            // 打开邮件的集合列表
            ArrayList<String> installedPackageList = new ArrayList<>();
            // 打开邮件的集合Intent
            ArrayList<Intent> intentList = new ArrayList<>();
            // Several activities can share one package, so packages are deduplicated before their
            // launch intents are collected; intentList is then used only to test whether any mail
            // handler exists.
            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.packageName;
                // 如果邮件集合中没有这个包
                if (!installedPackageList.contains(packageName)) {
                    installedPackageList.add(packageName);
                    // 获取对应的打开Intent
                    Intent launchIntent = profileActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                    // 收集启动的意图集合
                    intentList.add(launchIntent);
                }
            }
            // 如果intentList不为空，说明可以打开邮件
            if (!intentList.isEmpty()) {
                String[] cc = {""};
                // The chooser wraps a SENDTO intent for the same mailto URI, with fixed CC,
                // subject and body extras.
                final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(Intent.EXTRA_CC, cc); // 抄送人
                intent.putExtra(Intent.EXTRA_SUBJECT, "这是邮件的主题部分"); // 主题
                intent.putExtra(Intent.EXTRA_TEXT, "这是邮件的正文部分"); // 正文

                Intent mailIntent = Intent.createChooser(intent, "选择邮件提示");
                if(mailIntent != null) {
                    profileActivity.startActivity(mailIntent);
                } else {
                    ToastUtil2.showToastRes(R.string.contact_no_mail_app, Toast.LENGTH_SHORT);
                }
            } else {
                // Shown when no installed activity handles the mailto intent.
                ToastUtil2.showToastRes(R.string.contact_no_mail_app, Toast.LENGTH_SHORT);
            }
        }
    }

}
