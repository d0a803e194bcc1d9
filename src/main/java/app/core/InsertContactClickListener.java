/*
 * Click handler that opens the system contact-insert screen filled with the name, mobile number
 * and email shown on the profile activity. It does nothing when the mobile field is empty. If
 * starting the screen throws, it replaces the activity's content with a TextView showing the
 * exception text.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class InsertContactClickListener implements View.OnClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    @Override
    public void onClick(View view) {
        // The click is ignored when the mobile field's text is empty, so an insert screen never
        // opens without a number.
        if (StringUtils2.isEmpty(EnterpriseContactProfileDetailActivity.getMobileView(this.activity).getContentTv().getText().toString())) {
            return;
        }
        String name = EnterpriseContactProfileDetailActivity.getNameTv(this.activity).getText().toString();
        String phone = EnterpriseContactProfileDetailActivity.getMobileView(this.activity).getContentTv().getText().toString();
        String email = EnterpriseContactProfileDetailActivity.getEmailView(this.activity).getContentTv().getText().toString();
        EnterpriseContactProfileDetailActivity enterpriseContactProfileDetailActivity = this.activity;
        enterpriseContactProfileDetailActivity.getClass();
        try {
            // Uses the INSERT action on the contacts provider URI with the contacts path appended.
            Intent intent = new Intent("android.intent.action.INSERT", Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
            // Each setType call replaces the one before it, so only the raw_contact MIME type is
            // in effect when the intent is sent.
            intent.setType("vnd.android.cursor.dir/person");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("email", email);
            enterpriseContactProfileDetailActivity.startActivity(intent);
        } catch (Exception e) {
            TextView textView = new TextView(this.activity);
            textView.setText(e.toString());
            enterpriseContactProfileDetailActivity.setContentView(textView);
        }
    }

    public InsertContactClickListener(EnterpriseContactProfileDetailActivity enterpriseContactProfileDetailActivity) {
        this.activity = enterpriseContactProfileDetailActivity;
    }
}
