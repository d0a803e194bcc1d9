/*
 * Hosts a single email fragment and passes activity results, back presses and new intents on to
 * it. The fragment is created in onCreate, so every other callback relies on onCreate having run
 * first.
 */
package cn.selrovel.library.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.selrovel.library.R;

import app.core.Logger5;
import app.core.EmailFragment;

public class EmailActivity extends FragmentActivity
{
	public EmailFragment emailFragment;

	/**
	 * The framework handles the result first, then the fragment receives the same request code,
	 * result code and data.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		emailFragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The fragment decides what happens: the default back behaviour runs only when handleBack
	 * returns true, and false keeps the activity open.
	 */
	@Override
	public final void onBackPressed()
	{
		if (emailFragment.handleBack())
		{
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		emailFragment = new EmailFragment();
		setContentView(R.layout.selrovel_activity_email);

		// place the email fragment into the container
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (supportFragmentManager.findFragmentById(R.id.frameLayout) instanceof EmailFragment)
		{
			emailFragment = (EmailFragment) supportFragmentManager.findFragmentById(R.id.frameLayout);
		}
		else
		{
			supportFragmentManager.beginTransaction().add(R.id.frameLayout, emailFragment, null).commit();
		}
	}

	/**
	 * The new intent goes to the fragment first; the mail page address is then rebuilt and the
	 * session checked, which reloads the page for the intent's message.
	 */
	@Override
	public final void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Logger5.info("EmailFragment", "onNewIntent()");
		emailFragment.readMessageFromIntent(intent);
		emailFragment.buildCoremailUrl();
		emailFragment.validateSession();
	}
}
