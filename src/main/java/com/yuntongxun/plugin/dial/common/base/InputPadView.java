/*
 * A dial pad view that inflates a keypad layout and turns key taps into synthetic key events on a
 * DigitsEditText, so the dialer key listener and number formatter build the number while DTMF
 * tones play. On the dial button it looks the number up among RXEmployee records before offering
 * or placing a call. Tones only play after initToneGenerator has read the system setting and
 * created the generator, both guarded by mToneGeneratorLock. A search TextWatcher is attached or
 * detached through setModel; while attached it forwards every change to the search listener, and
 * after the number stays empty for a second it detaches itself, with the next key press
 * reattaching it. Hardware dial keys are handled in onKeyDown/onKeyUp while this view has focus,
 * ignoring keys held past the long-press timeout.
 */
package com.yuntongxun.plugin.dial.common.base;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.ContactsContract;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.dial.ui.DialTabFragment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;

import app.core.AppConfig;
import app.core.AuthTagChecker;
import app.core.CallHelper2;
import app.core.DensityUtils;
import app.core.DialogFactory;
import app.core.Logger6;
import app.core.EmployeeDbManager;
import app.core.StringUtils2;

/**
 * 拨号盘模块控件
 */
public class InputPadView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * ToneGenerator constant for the volume of all tones.
     */
    private static final int TONE_RELATIVE_VOLUME = 80;
    /**
     * ToneGenerator constant for playing dial tone
     */
    private static final int DIAL_TONE_STREAM_TYPE = AudioManager.STREAM_MUSIC;
    /**
     * The length of DTMF tones in milliseconds
     */
    private static final int TONE_LENGTH_MS = 150;
    /**
     * 执行震动一次
     */
    private static final int VIBRATE_NO_REPEAT = -1;

    //播放语音滴声
    private boolean mDTMFToneEnabled;
    /**
     * Both initToneGenerator and playTone read and write mToneGenerator only while holding this
     * lock.
     */
    private Object mToneGeneratorLock = new Object();
    /**
     * Stays null until initToneGenerator succeeds; while null, playTone logs the request and plays
     * nothing.
     */
    private ToneGenerator mToneGenerator;
    private boolean mToneGeneratorReleased;

    //震动效果
    private boolean mVibrateOn;
    private Vibrator mVibrator;
    private long[] mVibratePattern;

    private TextView mPhoneNoneHint;

    // 输入框
    private DigitsEditText mInputEdit;
    private DialPadViewCallback mListener;

    /**
     * How long the number must stay empty before the search watcher detaches itself through
     * mSearchInputVisibility.
     */
    private final static long DELAY_MILLIS = 1000;
    private final Handler mHandler = new Handler();

    public interface DialPadViewCallback {
    }

    public InputPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputPadView(Context context) {
        super(context);
        init();
    }

    /**
     * Back-button listener: with a non-empty number it asks whether to add the number as a local
     * contact, and with an empty number the tap does nothing. The number is read again when the
     * dialog's confirm button is pressed, so it is whatever the field holds at that moment.
     */
    private final View.OnClickListener mDailKeybod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(mInputEdit.getText())) {
                RXAlertDialog close = DialogFactory.showHtmlDialog(getContext(),
                        null, getContext().getString(R.string.tips_add2localcontact),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                insertContact(getContext(), mInputEdit.getText().toString());
                            }
                        }, null);
                // The null check means no dialog appears if the factory returns none.
                if (close != null)
                    close.show();
            }
        }
    };

    /**
     * Set while a show/hide animation runs; setVisibilityAnimated ignores calls until
     * onAnimationEnd clears it.
     */
    private boolean mAnimation = false;

    public final void init() {
        getResources();

        try {
            Logger6.logDebug("Vibrate pattern is null.");
            mVibrateOn = false;
        } catch (Resources.NotFoundException nfe) {
            Logger6.logDebug("Vibrate control bool or pattern missing." + nfe);
            mVibrateOn = false;
        }
        if (mVibrateOn) {
            throw null;
        }
        // Created here but not attached: the field only receives it through setModel(0). Because
        // model starts at 0, sendKeyPress does not attach it either, so the first attach has to
        // come from a direct setModel(0) call.
        mTextWatcher = new InputPadTextWatcher();


        // Inflates with this view as parent, so the findViewById calls below search the pad's own
        // children.
        View.inflate(getContext(), R.layout.dail_inputpad, this);

        // 拨号盘数字值绑定点击事件监听器并关联长按监听事件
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

        // setFlag(true) hides this key and shows the star key instead.
        view = findViewById(R.id.hidden);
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
        mInputEdit.setPadding(DensityUtils.dpToPx(getContext(), 12.0F), 0,
                DensityUtils.dpToPx(getContext(), 22.0F), 0);
        // DialerKeyListener converts the synthetic key events from sendKeyPress into dialer
        // characters in the field.
        mInputEdit.setKeyListener(DialerKeyListener.getInstance());
        // With no cursor and no focus, input reaches the field through sendKeyPress; a tap on it
        // goes to onClick, which treats it like the dial button.
        mInputEdit.setCursorVisible(false);
        mInputEdit.setFocusable(false);
        mInputEdit.setOnClickListener(this);
        // The formatter inserts separators as the number grows; onClick strips spaces and dashes
        // again before dialing.
        mInputEdit.addTextChangedListener(
               new PhoneNumberFormattingTextWatcher());
        mInputEdit.setSingleLine();
        // Ellipsizing at the start keeps the most recently entered digits visible when the number
        // is too long for the field.
        mInputEdit.setEllipsize(TextUtils.TruncateAt.START);

        // 自定义View会默认不获取焦点，在此设置可获取焦点和接收电话事件
        setFocusable(true);
        setFocusableInTouchMode(true);
        findViewById(R.id.backButton).setOnClickListener(mDailKeybod);
        findViewById(R.id.dialButton).setOnClickListener(this);
        findViewById(R.id.deleteButton);
    }


    /**
     * Feeds a down/up pair for keyDown to the number field, whose key listener inserts the
     * character or, for KEYCODE_DEL, removes one. If the search watcher has detached itself (model
     * 1), it is reattached first so this change reaches the search listener.
     */
    public final void sendKeyPress(int keyDown) {
        if (model != 0) {
            setModel(0);
        }
        mInputEdit.onKeyDown(keyDown,new KeyEvent(KeyEvent.ACTION_DOWN, keyDown));
        mInputEdit.onKeyUp(keyDown, new KeyEvent(KeyEvent.ACTION_UP, keyDown));
    }

    /**
     * 用于判断手势。
     */
    private GestureDetector mDetector;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // When the gesture detector reports it handled the event, the action is rewritten to
        // ACTION_CANCEL but still dispatched, so child keys abort a press already in progress
        // instead of firing a click.
        if (this.mDetector != null) {
            if (this.mDetector.onTouchEvent(ev)) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setGestureDetector(GestureDetector mDetector) {
        this.mDetector = mDetector;
    }


    public void setDialPadViewCallback(DialPadViewCallback callback) {
    }


    public EditText getEditText() {
        return mInputEdit;
    }

    /**
     * 初始化按键音
     */
    public final void initToneGenerator() {
        // Reads the system DTMF-tone setting on every call, treating a missing value as on. Call
        // this before playTone: until then mDTMFToneEnabled is false and no tone plays.
        mDTMFToneEnabled = Settings.System.getInt(
                getContext().getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
        synchronized (mToneGeneratorLock) {
            // The generator is created once; later calls only refresh the setting.
            if (mToneGenerator == null) {
                try {
                    // The volume relative to other sounds in the stream
                    mToneGenerator = new ToneGenerator(DIAL_TONE_STREAM_TYPE, TONE_RELATIVE_VOLUME);
                } catch (RuntimeException e) {
                    Logger6.logDebug("Exception caught while creating local tone generator: " + e);
                    mToneGenerator = null;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mToneGeneratorReleased) {
            mToneGeneratorReleased = false;
            initToneGenerator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
                mToneGeneratorReleased = true;
            }
        }
    }

    public final void playTone(int tone) {
        //  if local tone playback is disabled, just return.
        if (!mDTMFToneEnabled) {
            return;
        }

        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes suppress tones even when the DTMF setting is on.
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT)
                || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }

        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                Logger6.logDebug("playTone: mToneGenerator == null, tone: " + tone);
                return;
            }

            // Start the new tone (will stop any playing tone)
            mToneGenerator.startTone(tone, TONE_LENGTH_MS);
        }
    }

    /**
     * 显示/隐藏拨号盘，及播放隐藏/显示动画
     *
     * @param visibility 是否可见
     * @param anima      动画
     */
    public final synchronized void setVisibilityAnimated(final int visibility, int anima) {
        // Since the flag stays set until onAnimationEnd, a second request during an animation is
        // dropped, even one asking for the opposite visibility.
        if (mAnimation)
            return;
        mAnimation = true;
        Animation an = AnimationUtils.loadAnimation(getContext(), anima);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only when the animation finishes, so a hide animation plays
                // on the still-visible pad.
                setVisibility(visibility);
                resetAnimationFlag();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        this.startAnimation(an);
    }

    private void resetAnimationFlag() {
        mAnimation = false;
    }


    @Override
    public void onClick(View v) {

        final int id = v.getId();

        // Each key plays its DTMF tone, then sends the matching key code; the two are independent,
        // so with tones disabled the digit is still entered.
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
        } else if (id == R.id.hidden) {
            // Hides the pad at once, with no animation and no tone.
            setVisibility(View.GONE);
        } else if (id == R.id.pound) {
            playTone(ToneGenerator.TONE_DTMF_P);
            sendKeyPress(KeyEvent.KEYCODE_POUND);
        } else if (id == R.id.deleteButton) {
            // Delete plays the D tone and removes one character through KEYCODE_DEL.
            playTone(ToneGenerator.TONE_DTMF_D);
            sendKeyPress(KeyEvent.KEYCODE_DEL);
        }else if(id == R.id.dialButton || id == R.id.dial_input_numer_TXT){
                   EditText edit = this.getEditText();
                   if(edit!=null){
                       Editable ea = edit.getText();
                       String number = ea.toString();
                       // Empty or whitespace-only text does nothing.
                       if(number.trim().length()!=0){
                           String phoneNumber = EntityUtils.getTrimmedText(edit);
                           if (!StringUtils2.isEmpty(phoneNumber)) {
                               // Removes the separators added by the formatter, e.g. "555
                               // 123-4567" becomes "5551234567".
                               phoneNumber = phoneNumber.replaceAll(" ", "").replaceAll("-", "");
                           }
                           String eccode = null;
                           String eccode2 = null;
                           // On the RongXin flavor both codes start as the stripped number; on
                           // other flavors they start as null.
                           if(AppConfig.isRongXinPlatformFlavor()) {
                               eccode = phoneNumber;
                           }
                           if(AppConfig.isRongXinPlatformFlavor()) {
                               eccode2 = phoneNumber;
                           }

                           RXEmployee employe = null;
                           if(phoneNumber != null) {
                               try {
                                   // Builds a Mtel condition for the stripped number and keeps the
                                   // first employee returned, if any. Any exception during the
                                   // lookup is printed and the call goes on as if nothing matched.
                                   WhereCondition condition = RXEmployeeDao.Properties.Mtel.eq(phoneNumber);
                                   ArrayList<RXEmployee> employees = EmployeeDbManager.getInstance().loadWhere(condition);
                                   if(employees != null && employees.size() > 0) {
                                       employe = employees.get(0);
                                   }
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                           // A matched employee with a non-empty account overrides both codes with
                           // its account and getUnm values; an empty account leaves the flavor
                           // defaults.
                           if (employe != null && !TextUtils.isEmpty(employe.getAccount())) {
                               eccode = employe.getAccount();
                               eccode2 = employe.getUnm();
                           }
                           AuthTagChecker.getInstance();
                           // With tag 3 the user picks the call type from a dialog given the
                           // number and both codes; otherwise the system dialer is started with
                           // the number alone.
                           if (AuthTagChecker.hasTag3()) {
                               CallHelper2 callHelper2 = new CallHelper2(getContext());
                               callHelper2.showCallTypeDialog(phoneNumber, eccode, eccode2);
                           } else {
                               CallHelper2.startSystemCall(this.getContext(), phoneNumber);
                           }
                       }
                   }
        }
    }

    /**
     * Consumes the dial keys on press and only records whether the press counts as long; the
     * character is entered on key up. Other keys get the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理用户按下键盘硬编码，键盘非数字值直接调用super.onKeyDown拦截并返回
        switch (keyCode) {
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
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_CALL:
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        keyPressed = false;
        // Repeated down events keep the original down time, so once a held key passes the
        // long-press timeout this flag is set and the later key up enters nothing.
        if ((SystemClock.elapsedRealtime() - event.getDownTime()) >= ViewConfiguration
                .getLongPressTimeout()) {
            keyPressed = true;
        }
        return true;
    }

    private boolean keyPressed;

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // 处理用户按下键盘硬编码，键盘非数字值直接调用super.onKeyUp拦截并返回
        switch (keyCode) {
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
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_CALL:
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }

        // A short press enters the key once through sendKeyPress; a long press is dropped.
        if (!keyPressed) {
            sendKeyPress(keyCode);
        }
        return true;
    }

    /**
     * Returning true marks the long click as handled, so the click handler does not also fire and
     * the key is entered only once.
     */
    @Override
    public final boolean onLongClick(View v) {
        final int id = v.getId();

        // Long-pressing zero enters '+' while playing the 0 tone, and long-pressing delete clears
        // the whole number without a tone; the other keys act as on a click.
        if (id == R.id.zero) {
            playTone(ToneGenerator.TONE_DTMF_0);
            sendKeyPress(KeyEvent.KEYCODE_PLUS);
            return true;
        } else if (id == R.id.one) {
            playTone(ToneGenerator.TONE_DTMF_1);
            sendKeyPress(KeyEvent.KEYCODE_1);
            return true;
        } else if (id == R.id.two) {
            playTone(ToneGenerator.TONE_DTMF_2);
            sendKeyPress(KeyEvent.KEYCODE_2);
            return true;
        } else if (id == R.id.three) {
            playTone(ToneGenerator.TONE_DTMF_3);
            sendKeyPress(KeyEvent.KEYCODE_3);
            return true;
        } else if (id == R.id.four) {
            playTone(ToneGenerator.TONE_DTMF_4);
            sendKeyPress(KeyEvent.KEYCODE_4);
            return true;
        } else if (id == R.id.five) {
            playTone(ToneGenerator.TONE_DTMF_5);
            sendKeyPress(KeyEvent.KEYCODE_5);
            return true;
        } else if (id == R.id.six) {
            playTone(ToneGenerator.TONE_DTMF_6);
            sendKeyPress(KeyEvent.KEYCODE_6);
            return true;
        } else if (id == R.id.seven) {
            playTone(ToneGenerator.TONE_DTMF_7);
            sendKeyPress(KeyEvent.KEYCODE_7);
            return true;
        } else if (id == R.id.eight) {
            playTone(ToneGenerator.TONE_DTMF_8);
            sendKeyPress(KeyEvent.KEYCODE_8);
            return true;
        } else if (id == R.id.nine) {
            playTone(ToneGenerator.TONE_DTMF_9);
            sendKeyPress(KeyEvent.KEYCODE_9);
            return true;
        } else if (id == R.id.star) {
            playTone(ToneGenerator.TONE_DTMF_S);
            sendKeyPress(KeyEvent.KEYCODE_STAR);
            return true;
        } else if (id == R.id.hidden) {
            setVisibility(View.GONE);
            return true;
        } else if (id == R.id.pound) {
            playTone(ToneGenerator.TONE_DTMF_P);
            sendKeyPress(KeyEvent.KEYCODE_POUND);
            return true;
        } else if (id == R.id.deleteButton) {
            // 清除已输入号码
            mInputEdit.getText().clear();
            return true;
        }

        return false;
    }

    /**
     * 隐藏收起按钮，显示*键
     */
    public void setFlag(boolean bool) {
        // Only true has an effect: it hides the hidden key and shows the star key, while false
        // leaves both as they are.
        if (bool) {
            ImageButton start = (ImageButton) findViewById(R.id.star);
            ImageButton start2 = (ImageButton) findViewById(R.id.hidden);
            start2.setVisibility(View.GONE);
            start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 means the search watcher should be attached, 1 that it has detached itself; the field
     * starts at 0 with the watcher not yet attached.
     */
    private int model;

    public void setModel(int model) {
        this.model = model;
        // Values other than 0 and 1 are stored but change no listener. sendKeyPress only calls
        // setModel(0) when model is not 0, which keeps it from adding the watcher twice.
        switch (model) {
            case 0:
                mInputEdit.addTextChangedListener(mTextWatcher);
                break;
            case 1:
                mInputEdit.removeTextChangedListener(mTextWatcher);
                break;
        }
    }

    public final class InputPadTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text cancels a pending detach; when the text becomes empty, setModel(1) is
            // scheduled after DELAY_MILLIS, so the watcher detaches if nothing is typed for a
            // second. The hint is hidden while text exists and shown when the text is empty.
            if (s.length() > 0) {
                getPhoneNoneHint().setVisibility(View.INVISIBLE);
                removeCallbacks(getSearchInputVisibility());
            } else {
                getPhoneNoneHint().setVisibility(View.VISIBLE);
                postDelayed(getSearchInputVisibility(), DELAY_MILLIS);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change is passed to the search listener, which must be a DialTabFragment
            // because of the cast below.
            DialPadSearchListener listener = mSearchListener;
            if (listener != null) {
                ((DialTabFragment) listener).updateSearchKeyword(s);
            }
        }
    }

    private TextWatcher mTextWatcher;
    private LinearLayout mDialInputLayout;

    private Runnable getSearchInputVisibility() {
        return mSearchInputVisibility;
    }

    /**
     * One stored instance is used so removeCallbacks cancels exactly the runnable that postDelayed
     * queued.
     */
    private final Runnable mSearchInputVisibility = new Runnable() {
        @Override
        public void run() {
            setModel(1);
        }
    };

    TextView getPhoneNoneHint() {
        return mPhoneNoneHint;
    }


    public interface DialPadSearchListener {
        /** The search list was shown (true) or hidden (false). */
        void onSearchVisibilityChanged(boolean visible);
    }

    public DialPadSearchListener mSearchListener;

    public void setOnDialPadViewSearchListener(DialPadSearchListener listener) {
        mSearchListener = listener;
    }


    /**
     * Opens the system insert-contact screen, prefilling the phone only when number is not empty.
     */
    public static void insertContact(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        // Each setType replaces the previous one, so the intent carries the raw_contact directory
        // type.
        intent.setType("vnd.android.cursor.dir/raw_contact");
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        }
        context.startActivity(intent);
    }
}
