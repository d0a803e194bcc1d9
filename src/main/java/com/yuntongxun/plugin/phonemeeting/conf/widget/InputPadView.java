/*
 * A dial pad that turns button presses into key events on a DigitsEditText. onClick and
 * onLongClick play a tone and call sendKeyPress, which feeds a key down/up pair to the field,
 * whose key listener and formatting watcher shape the number. The field has two modes held in
 * model: mode 0 attaches InputTextWatcher, which forwards each change to the search listener, and
 * mode 1 detaches it. Tones need createToneGenerator before playTone and releaseToneGenerator
 * afterwards, all under one lock. A host GestureDetector may intercept touches before the keys see
 * them.
 */
package com.yuntongxun.plugin.phonemeeting.conf.widget;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.phonemeeting.R;

import app.core.DensityUtils;
import app.core.Logger3;

public class InputPadView extends LinearLayout implements View.OnLongClickListener, View.OnClickListener{
	private TextView mPhoneNoneHint;
	private LinearLayout mDialInputLayout;
	private DigitsEditText mInputEdit;
	
	private DialPadViewCallback mListener;
	/**
	 * Set by onKeyDown when the press has lasted at least the long-press timeout; onKeyUp then
	 * skips re-sending the key.
	 */
	private boolean keyPressed;
	/**
	 * Filled only by createToneGenerator, so until that call it stays false and playTone is
	 * silent.
	 */
	private boolean mDTMFToneEnabled;
	/**
	 * Serialises access to mToneGenerator among createToneGenerator, playTone and
	 * releaseToneGenerator.
	 */
	private Object mToneGeneratorLock = new Object();
	private ToneGenerator mToneGenerator;
	private static final int DIAL_TONE_STREAM_TYPE = AudioManager.STREAM_MUSIC;
	// dialpad tone length (in ms)
    private static final int TONE_LENGTH_MS = 150;
    private static final int TONE_RELATIVE_VOLUME = 80;
	
    /**
     * InputTextWatcher posts this one second after the field empties and removes it when text
     * appears again. Running it detaches the watcher by switching to mode 1.
     */
    private final Runnable mSearchInputVisibility = new Runnable() {
        @Override public final void run() {
        	setModel(1);
        }
    };
    
    private boolean mAnimation = false;
    
    /**
     * Only 0 and 1 change listeners in setModel; other values are stored but do nothing.
     */
    private int model;
	
	public void setDialPadViewCallback(DialPadViewCallback callback)
    {
    }
	
	private static final int VIBRATE_NO_REPEAT = -1;
	
	private boolean mVibrateOn;

    /**
     * Vibration (haptic feedback) pattern (for key presses).
     */
    private long[] mVibratePattern;
    
    private Vibrator mVibrator;
    private TextWatcher mTextWatcher;
    private final Handler mHandler = new Handler();
    
    public interface DialPadViewCallback
    {
    }
	
	public InputPadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public InputPadView(Context context)
    {
        super(context);
        initViews();
    }

    /**
     * Inflates the pad layout into this view and wires every digit, star, pound and delete key for
     * both click and long click. The dial button gets only a click.
     */
    public final void initViews()
    {
    	getResources();

        try {
            Logger3.logVerbose("Vibrate pattern is null.");
            mVibrateOn = false;
        } catch (Resources.NotFoundException nfe) {
            Logger3.logVerbose("Vibrate control bool or pattern missing." + nfe);
            mVibrateOn = false;
        }

        // Vibration is always disabled above, so this is never reached
        if (mVibrateOn) {
        	throw null;
        }
        
        // Created here but attached to the field only by setModel(0).
        mTextWatcher = new InputTextWatcher();

        inflate(getContext(), R.layout.phone_dail_inputpad, this);
        View view = findViewById(R.id.zero);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.one);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.two);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.three);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.four);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.five);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.six);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.seven);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.eight);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.nine);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        
        view = findViewById(R.id.star);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.pound);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view = findViewById(R.id.deleteButton);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        
        mDialInputLayout = (LinearLayout) findViewById(R.id.dialInput_layout);
        mPhoneNoneHint = (TextView) findViewById(R.id.dial_input_numer_TXT_hint);
        mInputEdit = (DigitsEditText) findViewById(R.id.dial_input_numer_TXT);
        // Left and right padding come from passing 12 and 22 through DensityUtils.toPx.
        int padding = DensityUtils.toPx(getContext(), 12.0F);
        int paddingRigth = DensityUtils.toPx(getContext(), 22.0F);
        mInputEdit.setPadding(padding, 0, paddingRigth, 0);
        mInputEdit.setKeyListener(DialerKeyListener.getInstance());
        mInputEdit.setCursorVisible(false);
        // With no focus and no cursor, the field changes only through the key events sendKeyPress
        // injects, and a tap on it reaches onClick.
        mInputEdit.setFocusable(false);
        mInputEdit.setOnClickListener(this);
        mInputEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        
        // A single line truncated at the start keeps the most recently typed digits visible when
        // the number is too long.
        mInputEdit.setSingleLine();  
        mInputEdit.setEllipsize(TextUtils.TruncateAt.START);
        
        setFocusable(true);
        setFocusableInTouchMode(true);
        
        view = findViewById(R.id.dialButton);
        view.setOnClickListener(this);
        view = findViewById(R.id.deleteButton);
    }
    
    /**
     * Calls the field's key handlers directly instead of going through the window, which works
     * even though the field is not focusable. Leaving mode 1 first re-attaches the watcher, so
     * this keystroke's change reaches the search listener.
     */
    public final void sendKeyPress(int keyCode)
    {
    	if(model != 0) {
    		setModel(0);
    	}
        mInputEdit.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        mInputEdit.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
    
    private GestureDetector mDetector;

	public void setGestureDetector(GestureDetector mDetector) {
		this.mDetector = mDetector;
	}
	
	@Override
	public final boolean dispatchTouchEvent(MotionEvent event)
    {
		// When the host's detector consumes the event, the same event goes on as a cancel, so a
		// pressed key releases without firing a click.
		if((this.mDetector != null) && this.mDetector.onTouchEvent(event)) {
    		event.setAction(MotionEvent.ACTION_CANCEL);
		}
        return super.dispatchTouchEvent(event);
    }
    
    /**
     * Active only in mode 0. onTextChanged hands each change to the search listener, and
     * afterTextChanged schedules or cancels the return to mode 1.
     */
    public final class InputTextWatcher implements TextWatcher
    {
    	@Override
    	public final void afterTextChanged(Editable editable)
    	{
    		if (editable.length() > 0) {
    			getPhoneNoneHint(InputPadView.this).setVisibility(INVISIBLE);
    			// Cancelling the pending runnable keeps the watcher attached while digits are
    			// being typed again after clearing.
    			removeCallbacks(getSearchInputVisibility(InputPadView.this));
    		} else {
    			getPhoneNoneHint(InputPadView.this).setVisibility(VISIBLE);
    			// An empty field detaches the watcher after DELAY_MILLIS unless text arrives
    			// first.
    			postDelayed(getSearchInputVisibility(InputPadView.this), InputPadView.DELAY_MILLIS);
    		}
    	}

    	@Override
    	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    	{
    	}

    	@Override
    	public final void onTextChanged(CharSequence s, int start, int before, int count)
    	{
    		SearchListener mSearchListener = InputPadView.this.mSearchListener;

    		if (mSearchListener != null)
    			mSearchListener.onSearchChanged(s);
    	}
    }
    
    private static final long DELAY_MILLIS = 1000L;

    
    /**
     * Nulling the field after release lets a later createToneGenerator build a fresh generator,
     * and makes playTone skip rather than use a released one. A second call does nothing.
     */
    public final void releaseToneGenerator()
    {
        synchronized (mToneGeneratorLock)
        {
            if (mToneGenerator != null)
            {
            	mToneGenerator.release();
            	mToneGenerator = null;
            }
            return;
        }
    }

    /**
     * Must run before playTone. It reads the system "dtmf_tone" setting, where a missing value
     * counts as on, and builds the generator only if none exists yet.
     */
    public final void createToneGenerator()
    {
        this.mDTMFToneEnabled = Settings.System.getInt(getContext().getContentResolver(), "dtmf_tone", 1) == 1;
        synchronized (mToneGeneratorLock)
        {
        	if (mToneGenerator == null)
        		try
        	{
        		mToneGenerator = new ToneGenerator(DIAL_TONE_STREAM_TYPE, TONE_RELATIVE_VOLUME);
        		return;
        	}
        	catch (RuntimeException e)
        	{
        		Logger3.logVerbose("Exception caught while creating local tone generator: " + e);
        		mToneGenerator = null;
        	}
        }
    }
    
    /**
     * Stays silent when the setting is off, the ringer is silent or vibrate-only, or no generator
     * exists. Otherwise it starts the tone for TONE_LENGTH_MS.
     */
    public final void playTone(int tone) {
        if (!this.mDTMFToneEnabled) {
            return;
        }
        
        int ringerMode = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }
        
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
            	Logger3.logVerbose("playTone: mToneGenerator == null, tone: "+tone);
                return;
            }
            
            // Start the new tone
            InputPadView.this.mToneGenerator.startTone(tone, TONE_LENGTH_MS);
        }
    }

	public EditText getEditText() {
		return mInputEdit;
	}

	/**
	 * Each key plays its own tone and sends its own key code. For example, zero plays tone 0 and
	 * sends 7, nine plays 9 and sends 16, star and pound play 10 and 11, and delete plays 15 and
	 * sends 67. The dial button and a tap on the field read the number only when its trimmed text
	 * is non-empty.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.zero) {
            playTone(ToneGenerator.TONE_DTMF_0);
            sendKeyPress(KeyEvent.KEYCODE_0);
        } else if (id == R.id.one) {
            playTone(ToneGenerator.TONE_DTMF_1);
            sendKeyPress(KeyEvent.KEYCODE_1);
        } else if (id == R.id.two) {
        	playTone(ToneGenerator.TONE_DTMF_2);
        	sendKeyPress(KeyEvent.KEYCODE_2);
        } else if (id == R.id.three) {
        	playTone(ToneGenerator.TONE_DTMF_3);
        	sendKeyPress(KeyEvent.KEYCODE_3);
        } else if (id == R.id.four) {
        	playTone(ToneGenerator.TONE_DTMF_4);
        	sendKeyPress(KeyEvent.KEYCODE_4);
        } else if (id == R.id.five) {
        	playTone(ToneGenerator.TONE_DTMF_5);
        	sendKeyPress(KeyEvent.KEYCODE_5);
        } else if (id == R.id.six) {
        	playTone(ToneGenerator.TONE_DTMF_6);
        	sendKeyPress(KeyEvent.KEYCODE_6);
        } else if (id == R.id.seven) {
        	playTone(ToneGenerator.TONE_DTMF_7);
        	sendKeyPress(KeyEvent.KEYCODE_7);
        } else if (id == R.id.eight) {
        	playTone(ToneGenerator.TONE_DTMF_8);
            sendKeyPress(KeyEvent.KEYCODE_8);
        } else if (id == R.id.nine) {
        	playTone(ToneGenerator.TONE_DTMF_9);
        	sendKeyPress(KeyEvent.KEYCODE_9);
        } else if (id == R.id.star) {
            playTone(ToneGenerator.TONE_DTMF_S);
            sendKeyPress(KeyEvent.KEYCODE_STAR);
            return;
        } else if (id == R.id.pound) {
        	playTone(ToneGenerator.TONE_DTMF_P);
            sendKeyPress(KeyEvent.KEYCODE_POUND);
            return;
        } else if (id == R.id.deleteButton) {
        	playTone(ToneGenerator.TONE_DTMF_D);
        	sendKeyPress(KeyEvent.KEYCODE_DEL);
        } else if (id == R.id.dialButton || id == R.id.dial_input_numer_TXT) {
        	EditText mInputEdit = getEditText();
			String phoneNumber = mInputEdit != null ? mInputEdit.getText().toString().trim() : "";
			if(phoneNumber.length() != 0) {
				phoneNumber = EntityUtils.getTrimmedText(mInputEdit);
				if (!TextUtils.isEmpty(phoneNumber)) {
					phoneNumber.replace(" ", "");
				}
			}
        }
	}

	/**
	 * Key codes in the list are consumed. keyPressed records whether this down event comes at
	 * least one long-press timeout after the press began. For example, with a 500 ms timeout, a
	 * repeat arriving 600 ms in sets it.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		default:
			return super.onKeyDown(keyCode, event);
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_DEL:
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_POUND:
		}
		this.keyPressed = false;
		if ((SystemClock.elapsedRealtime() - event.getDownTime()) >= ViewConfiguration.getLongPressTimeout())
			this.keyPressed = true;
		return true;
	}

	/**
	 * A listed key released before the long-press threshold is re-sent to the field through
	 * sendKeyPress, while a long-held one is consumed with no input. Other keys get the default
	 * handling.
	 */
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_DEL:
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_POUND:
			if (!this.keyPressed)
				sendKeyPress(keyCode);
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Long-pressing zero sends key code 81 instead of 7, and long-pressing delete clears the whole
	 * field without a tone. Other keys act as a click. Returning true consumes the long press, so
	 * no click follows it.
	 */
	@Override
    public final boolean onLongClick(View view)
	{
		int id = view.getId();
		if (id == R.id.zero) {
            playTone(ToneGenerator.TONE_DTMF_0);
            sendKeyPress(KeyEvent.KEYCODE_PLUS);
        } else if (id == R.id.one) {
            playTone(ToneGenerator.TONE_DTMF_1);
            sendKeyPress(KeyEvent.KEYCODE_1);
        } else if (id == R.id.two) {
        	playTone(ToneGenerator.TONE_DTMF_2);
        	sendKeyPress(KeyEvent.KEYCODE_2);
        } else if (id == R.id.three) {
        	playTone(ToneGenerator.TONE_DTMF_3);
        	sendKeyPress(KeyEvent.KEYCODE_3);
        } else if (id == R.id.four) {
        	playTone(ToneGenerator.TONE_DTMF_4);
        	sendKeyPress(KeyEvent.KEYCODE_4);
        } else if (id == R.id.five) {
        	playTone(ToneGenerator.TONE_DTMF_5);
        	sendKeyPress(KeyEvent.KEYCODE_5);
        } else if (id == R.id.six) {
        	playTone(ToneGenerator.TONE_DTMF_6);
        	sendKeyPress(KeyEvent.KEYCODE_6);
        } else if (id == R.id.seven) {
        	playTone(ToneGenerator.TONE_DTMF_7);
        	sendKeyPress(KeyEvent.KEYCODE_7);
        } else if (id == R.id.eight) {
        	playTone(ToneGenerator.TONE_DTMF_8);
            sendKeyPress(KeyEvent.KEYCODE_8);
        } else if (id == R.id.nine) {
        	playTone(ToneGenerator.TONE_DTMF_9);
        	sendKeyPress(KeyEvent.KEYCODE_9);
        } else if (id == R.id.star) {
        	playTone(ToneGenerator.TONE_DTMF_S);
        	sendKeyPress(KeyEvent.KEYCODE_STAR);
        	return true;
        } else if (id == R.id.pound) {
        	playTone(ToneGenerator.TONE_DTMF_P);
            sendKeyPress(KeyEvent.KEYCODE_POUND);
        	return true;
        } else if (id == R.id.deleteButton) {
        	mInputEdit.getText().clear();
        	return true;
        } else {
            return false;
        }
        return true;
	}

	/**
	 * Each call with 0 adds mTextWatcher again, which is why sendKeyPress calls it only when model
	 * is not already 0.
	 */
	public void setModel(int lookupModel)
	{
		model = lookupModel;
		switch(lookupModel) {
			case 0:/*** 激活输入框状态 ****/
				mInputEdit.addTextChangedListener(mTextWatcher);
			break;
			case 1:/*** 搜索状态*****/
				mInputEdit.removeTextChangedListener(mTextWatcher);
			break;
		}
	}
	
	public void setOnDialPadViewSearchListener(SearchListener searchListener) {
		mSearchListener = searchListener;
	}
	
	public SearchListener mSearchListener;
	
	public interface SearchListener
    {
        /** The number typed on the pad changed. */
        void onSearchChanged(CharSequence keyword);
    }

	/**
	 * Static accessors through which InputTextWatcher reaches the private hint view and runnable
	 * of its enclosing view.
	 */
	public static TextView getPhoneNoneHint(InputPadView inputPadView) {
		return inputPadView.mPhoneNoneHint;
	}
	
	public static Runnable getSearchInputVisibility(InputPadView inputPadView) {
		return inputPadView.mSearchInputVisibility;
	}
}
