/*
 * Acts as a pass-through screen. It parses a JSON string from the intent extra "selrovel_data" and
 * turns an event whose topic ends in "in_mail" into a Message. It then starts the class held in
 * AppUtils.fallbackClass with the SELROVEL_EMAIL action, putting the result under the same
 * "selrovel_data" key, and finishes itself at once.
 */
package cn.selrovel.library.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.selrovel.library.core.entity.Message;

import app.core.AppUtils;
import app.core.ConfigKeys;
import app.core.Logger5;

import org.json.JSONObject;

public class TransferActivity extends FragmentActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger5.info("TransferActivity", "TransferActivity onCreate()");

		String selrovel_data = getIntent().getStringExtra("selrovel_data");

		Bundle bundle = new Bundle();

		JSONObject jsonObject = ConfigKeys.parseJson(selrovel_data);
		String subject = ConfigKeys.getString("topic", jsonObject);
		// An empty or missing topic still launches the target, but with a null parcelable under
		// the key.
		if (TextUtils.isEmpty(subject))
		{
			Logger5.warn("t43", "topic is empty !");
			bundle.putParcelable("selrovel_data", null);
		}
		else
		{
			JSONObject payload = ConfigKeys.getJsonObject("payload", jsonObject);
			if (payload != null)
			{
				Message message = new Message();
				// Only topics ending in "in_mail" are decoded. For example, "x.in_mail" fills the
				// fields, while any other topic leaves every field null.
				boolean endsWith = subject.endsWith("in_mail");
				if (endsWith)
				{
					message = new Message();
					// Mail fields come from a payload object nested inside the outer payload,
					// while type is read from the outer payload itself.
					JSONObject payload1 = ConfigKeys.getJsonObject("payload", payload);
					message.realTo = ConfigKeys.getString("RealTo", payload1);
					message.sender = ConfigKeys.getString("Sender", payload1);
					message.revision = ConfigKeys.getString("Version", payload1);
					message.fid = ConfigKeys.getString("fid", payload1);
					message.joke = ConfigKeys.getString("joke", payload1);
					message.subject = ConfigKeys.getString("sub", payload1);
					message.mid = ConfigKeys.getString("mid", payload1);
					message.type = ConfigKeys.getString("type", payload);
				}
				else
				{
					// an unknown event still forwards an empty message
					Logger5.warn("t43", "Unknown Message Event !");
				}
				bundle.putParcelable("selrovel_data", message);
			}
			else
			{
				Logger5.warn("t43", "payload is empty !");
				bundle.putParcelable("selrovel_data", null);
			}
		}

		// Every branch reaches this point, so the target activity always starts, whatever the
		// input was.
		Intent intent = new Intent(this, AppUtils.fallbackClass);
		intent.setAction("cn.selrovel.library.action.SELROVEL_EMAIL");
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
}
