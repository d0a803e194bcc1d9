/*
 * Bundles several unrelated callbacks in one class; kind and the values the constructor stores in
 * primary and secondary decide which methods work. Kind 1 keeps an instantiator and a Class so
 * get2 can build objects without running a constructor. Kind 4 keeps a DatabaseHolder and a card
 * list fragment: requestData sends the card list request and onSuccess or onError updates the
 * fragment. Kind 5 pairs a transfer detail activity with its title bar. The kind-only constructor
 * prepares the lock for encryptRsa or the buffers decodeRow reuses. In onSuccess and onError,
 * every kind other than 4 and 5 treats secondary as a RedPacketPayDialog.
 */
package app.core;

import android.content.Context;
import com.journeyapps.barcodescanner.BarcodeResult;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferDetailActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.EnumMap;

import javax.crypto.Cipher;

public class RedPacketCallback implements ObjectFactory, DrawableProvider, ResultCallback2, ConfigHolder {

	/**
	 * Indexed by check digit: decodeRow looks up its five-bit parity mask here, and the index that
	 * matches must equal the checksum computed from the digits.
	 */
	public static final int[] EXTENSION_PARITY_PATTERNS = new int[]{0x18, 0x14, 0x12, 0x11, 0x0c, 0x06, 0x03, 0x0a, 0x09, 0x05};
	/**
	 * Chooses the branch in onError and onSuccess: 4 is the card list, 5 does nothing on error,
	 * and any other value casts secondary to the pay dialog.
	 */
	public final int kind ;
	/**
	 * Its type depends on the constructor used, and each method casts it to the type its own use
	 * expects, so a method called on an instance built for another use fails with
	 * ClassCastException.
	 */
	public Object primary ;
	public Object secondary ;

	/**
	 * Stores only kind; cacheable is not kept, and primary and secondary stay null.
	 */
	public RedPacketCallback(int kind, boolean cacheable){
		this.kind = kind;
	}

	public RedPacketCallback(int kind, Object object, Object object2){
		this.kind = kind;
		primary = object;
		secondary = object2;
	}

	/**
	 * Kind 9 gets an empty byte array that encryptRsa uses only as a monitor; every other kind
	 * gets the int[4] counter array and the StringBuilder that decodeRow clears and reuses on each
	 * call.
	 */
	public RedPacketCallback(int kind) {
		this.kind = kind;
        switch (kind) {
            case 9:
                primary = new byte[0];
				return;
            default:
				primary = new int[4];
				secondary = new StringBuilder();
				return;
        }
    }

	/**
	 * Wraps the session id in a DatabaseHolder so requestData can read it back from requestTag;
	 * results come back through the kind 4 branches of onSuccess and onError.
	 */
	public RedPacketCallback(Context context, RequestCallback resultCallback , String redPacketSessionId
		) {
		kind = 4;
		secondary = resultCallback;
		DatabaseHolder databaseHelper =  new DatabaseHolder(10);
		databaseHelper.requestTag = redPacketSessionId;
		primary = databaseHelper;

	}

	/**
	 * refreshTitleBar later hands this title bar to the activity's v2.
	 */
	public RedPacketCallback(RPTransferDetailActivity act, RPTitleBar cs) {
		kind = 5;
		secondary = act;
		primary =  cs;
	}
	// 依次尝试 Unsafe、ObjectStreamClass、ObjectInputStream 来创建不调用构造函数的实例
	public RedPacketCallback(Class<?> clazz) {
		super();
		kind =1;
		secondary = clazz;
		BaseMessage baseMessage;
		// Each fallback runs only if the previous reflective lookup throws; the first route that
		// works is stored in primary and reused by every get2 call.
		try {
				Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
				Field f = unsafeClass.getDeclaredField("theUnsafe");
				f.setAccessible(true);
				Object unsafe = f.get(null);
				Method allocateInstance = unsafeClass.getMethod("allocateInstance", new Class[] { Class.class });
				baseMessage = new ReflectiveInstantiator(unsafe,allocateInstance );
		} catch (Exception e) {
		  try {
					Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[] { Class.class });
					getConstructorId.setAccessible(true);
					// The constructor id is taken for Object, and newInstance later receives it
					// together with the target class.
					int constructorId = (Integer) getConstructorId.invoke(null, new Object[] { Object.class });
					Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[] { Class.class, int.class });
					newInstance.setAccessible(true);
					 baseMessage = new StreamClassInstantiator(newInstance, constructorId);
			} catch (Exception e2) {
				try {
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[] { Class.class, Class.class });
					newInstance.setAccessible(true);
					baseMessage = new StreamInputInstantiator(newInstance);
				} catch (Exception e3) {
					// Reached only when none of the three reflective routes exists on this
					// runtime.
					baseMessage = new FallbackInstantiator(1); 
				}
			}
		}
		this.primary = baseMessage;
	}
	
	private final void trace(String str) {
	}
	@Override
	public void refreshTitleBar() {
		((RPTransferDetailActivity) secondary).v2((RPTitleBar) primary);
	}
	/**
	 * Accepts every source; getDrawable itself decides whether it can handle a given one.
	 */
	@Override
	public  boolean canProvide(ImageFrame source) {
		return  true;
	}

	@Override
	public Drawable getDrawable(ImageFrame source) {
		DrawableProvider target = ( DrawableProvider)secondary;
		try {
			Tracer.isTracing();
			if (source instanceof BitmapResource3) {
				BitmapResource3 sourceCheek = (BitmapResource3) source;
				Drawable targetDrawable = new BitmapDrawable((Resources) primary,sourceCheek.getBitmap());
				// A height value of 0 or -1 together with a width value of 0 or 1 needs no
				// transform, so the plain drawable is returned; any other pair, such as 0 and 2,
				// goes to RotatedDrawable.
				if ((sourceCheek.getHeight2() == 0 || sourceCheek.getHeight2() == -1) && (sourceCheek.getWidth2() == 1 || sourceCheek.getWidth2() == 0)) {
						return targetDrawable;
					}
					return new RotatedDrawable(targetDrawable, sourceCheek.getHeight2(), sourceCheek.getWidth2());
				}
				// Sources that are not BitmapResource3 go to the provider in secondary, and null
				// is returned when none is set or it refuses the source.
				if (target == null || !target.canProvide(source)) {
					return null;
				}
				return target.getDrawable(source);
			} finally {
				Tracer.isTracing();
			}
	}
	/**
	 * rsa加密
	 * 
	 * @param byteArrayOutputStream
	 * @param b
	 */
	public void encryptRsa(ByteArrayOutputStream byteArrayOutputStream, byte[] b) {
			int blockSize = 0;
			int dataLength = b.length;
			int offset = 0;
		// primary must be the byte array from the kind 9 constructor and secondary the PublicKey;
		// locking the array keeps calls on one instance from running at the same time.
		synchronized ((byte[]) primary) {
			try {
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");// 使用RSA密文长度规范
				cipher.init(Cipher.PUBLIC_KEY,(PublicKey) secondary);
				synchronized ((byte[]) primary) {
					while (dataLength > 0) {
						// The input is encrypted in blocks of at most 117 bytes and each result is
						// appended in order, e.g. 300 bytes give blocks of 117, 117 and 66.
						blockSize = Math.min(dataLength, 117);
						byte[] doFinal = cipher.doFinal(b, offset, blockSize);
						byteArrayOutputStream.write(doFinal);
						offset += blockSize;
						dataLength -= blockSize;
					}
				}
			} catch (Throwable e) {
				// Failures are only logged, so the caller gets no exception and the stream may
				// hold some finished blocks or none.
				CommonUtils.logError("EncryptRsa", "encrypt error.", e);
			}
		}
	}

	public boolean hasSecondary() {
		return (Boolean) secondary != null;
	}

	/**
	 * Reads five digits that start at the end of the start guard and accepts the row only if their
	 * parity mask and checksum agree. It returns the digits, plus a suggested price when the first
	 * digit allows one.
	 */
	public BarcodeResult decodeRow(int rowNumber, BitArrayInput row, int[] startGuardRange) throws NotFoundException {
		BarcodeResult result;
		int i;
		StringBuilder result2 = (StringBuilder) secondary;
		// The buffers are shared across calls, so they are cleared before each row.
		result2.setLength(0);
		int[] decodeRowResult = (int[]) this.primary;
		int lgPatternFound = 0;
		decodeRowResult[0] = 0;
		decodeRowResult[1] = 0;
		decodeRowResult[2] = 0;
		decodeRowResult[3] = 0;
		int end = row.size;
		int rowOffset = startGuardRange[1];
		int checkParity = 0;
		int x = 0;
		while (x < 5 && rowOffset < end) {
			int bestMatch = UpcEanDecoder.decodeDigit(row, decodeRowResult, rowOffset, UpcEanDecoder.DIGIT_PATTERNS);
			// bestMatch % 10 is the digit, so match indexes 10 to 19 yield the same digits as 0 to
			// 9; adding 48 turns it into the character '0' to '9'.
			result2.append((char) ((bestMatch % 10) + 48));
			// The four bar and space widths measured for this digit are added up to move past it.
			for (int counter : decodeRowResult) {
				rowOffset += counter;
			}
			// A match index of 10 or more sets bit 4-x, so the first digit sets the highest of the
			// five bits.
			if (bestMatch >= 10) {
				checkParity |= 1 << (4 - x);
			}
			// The gap between digits is skipped, but not after the fifth digit, so rowOffset ends
			// at the extension's right edge.
			if (x != 4) {
				rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
			}
			x++;
		}
		// Fewer than five digits means the row ran out before the loop finished.
		if (result2.length() != 5) {
			throw NotFoundException.INSTANCE;
		}
		int[] iArr = EXTENSION_PARITY_PATTERNS;
		int length = iArr.length;
		int y = 0;
		// Linear search for the mask; i becomes the index of the matching entry, or -1 if none
		// matches.
		while (true) {
			if (y >= length) {
				i = -1;
				break;
			} else if (checkParity == iArr[y]) {
				i = y;
				break;
			} else {
				y++;
			}
		}
		if (i < 0) {
			throw NotFoundException.INSTANCE;
		}
		String resultString = result2.toString();
		int length2 = resultString.length();
		// For "51234": the digits at even offsets from the end, 3 and 1, sum to 4 and are tripled
		// to 12. The digits 4, 2 and 5 bring it to 23, and 23*3 = 69 gives check value 9, so the
		// mask must equal EXTENSION_PARITY_PATTERNS[9].
		for (int i2 = length2 - 2; i2 >= 0; i2 -= 2) {
			lgPatternFound += resultString.charAt(i2) - '0';
		}
		int lgPatternFound2 = lgPatternFound * 3;
		for (int i3 = length2 - 1; i3 >= 0; i3 -= 2) {
			lgPatternFound2 += resultString.charAt(i3) - '0';
		}
		if ((lgPatternFound2 * 3) % 10 != i) {
			throw NotFoundException.INSTANCE;
		}
		String resultString2 = result2.toString();
		EnumMap<ResultMetadataType, Object> extensionResultMetadata = null;
		if (resultString2.length() == 5) {
			// 首位决定币种，9 开头的几个特殊值直接对应固定的价格文本
			String currency;
			String price = null;
			boolean parsePrice = true;
			// The first digit picks the currency prefix; 90000, 99991 and 99990 get a fixed text
			// or no price instead of a parsed amount.
			switch (resultString2.charAt(0)) {
				case '0':
					currency = "£";
					break;
				case '5':
					currency = "$";
					break;
				case '9':
					currency = "";
					if ("90000".equals(resultString2)) {
						parsePrice = false;
					} else if ("99991".equals(resultString2)) {
						price = "0.00";
						parsePrice = false;
					} else if ("99990".equals(resultString2)) {
						price = "Used";
						parsePrice = false;
					}
					break;
				default:
					currency = "";
					break;
			}
			if (parsePrice) {
				// The last four digits are an amount in hundredths, e.g. "51234" gives 1234, which
				// becomes "$" + "12" + "." + "34" = "$12.34"; remainders under 10 get a leading
				// "0".
				int rawAmount = Integer.parseInt(resultString2.substring(1));
				String valueOf = String.valueOf(rawAmount / 100);
				String i4;
				int intCurrency = rawAmount % 100;
				if (intCurrency < 10) {
					i4 = CompositeHelper.concat("0", intCurrency);
				} else {
					i4 = String.valueOf(intCurrency);
				}
				price = currency + valueOf + "." + i4;
			}
			if (price != null) {
				extensionResultMetadata = new EnumMap<>(ResultMetadataType.class);
				extensionResultMetadata.put(ResultMetadataType.SUGGESTED_PRICE, price);
			}
		}
		BarcodePoint[] resultPointArr = new BarcodePoint[2];
		float rowY = rowNumber;
		// The start point is the midpoint of the start guard and the end point is where the fifth
		// digit finished, both on the scanned row.
		resultPointArr[0] = new BarcodePoint((startGuardRange[0] + startGuardRange[1]) / 2.0F, rowY);
		resultPointArr[1] = new BarcodePoint(rowOffset, rowY);
		result = new BarcodeResult(resultString2, null, resultPointArr,
				BarcodeFormat.UPC_EAN_EXTENSION);
		if (extensionResultMetadata != null) {
			result.resultMetadata = extensionResultMetadata;
		}
		return result;
	}

	/**
	 * Any failure of the stored instantiator is rethrown as a RuntimeException naming the type.
	 */
	@Override
	public Object get2() {
		Class type = (Class)secondary;
		try {
			return ((BaseMessage) primary).newInstance(type);
		} catch (Exception e) {
			throw new RuntimeException(
					"Unable to create instance of " + type + ". "
							+ "Registering an InstanceCreator or a TypeAdapter for "
							+ "this type, or adding a no-args constructor may fix this problem.",
					e);
		}
	}
	/**
	 * With a non-empty session id the card list request is queued under that id as its tag;
	 * otherwise the listener is called at once with the card list URL.
	 */
	public void requestData() {
		DatabaseHolder databaseholder = (DatabaseHolder) (this.primary);
		RequestListener listener = new CardListListener();
		String redPacketSessionId = (String) databaseholder.requestTag;
		if(!TextUtils.isEmpty(redPacketSessionId)){
			String requestUrl = ApiEndpoints.CARD_LIST_URL ;
			ErrorLogUploadRequest request = new ErrorLogUploadRequest(0,requestUrl,null,listener);
			ContextHolder2.getInstance().addRequest(request,redPacketSessionId);
		}else {
			listener.handle(ApiEndpoints.CARD_LIST_URL);
		}
	}

	/**
	 * Ignores errorMsg and shows a fixed text; kind 5 does nothing.
	 */
	@Override
	public void onError(String errorMsg) {
		switch (kind) {
			case 4:
				// Kind 4 stops the loading state, calls x2 on an attached RPChangeActivity and
				// installs a retry listener on the fragment.
				BankCardListFragment fragment = ((BankCardListFragment)(RequestCallback)this.secondary);
				fragment.showError("sign data is  null");
				fragment.setLoading(false);
				if (fragment.getActivity() != null) {
					((RPChangeActivity)fragment.getActivity()).x2();
				}
				fragment.setOnRetryListener(new RetryClickListener(fragment));
				if (TextUtils.equals(fragment.getString(R.string.error_not_net_connect),"sign data is  null")) {
					fragment.showError("sign data is  null");
				}
				break;
			case 5  :
				break;
			default:
				// The pay dialog is reset: loading hidden, the pay listener told of the error and
				// the password input cleared.
				RedPacketPayDialog cashDepositDialog = (RedPacketPayDialog)this.secondary;
				cashDepositDialog.showLoading(false);
				cashDepositDialog.payListener.onPayError();
				cashDepositDialog.passwordInput.clear();
				if (cashDepositDialog.countDownTimer != null) {
					cashDepositDialog.countDownTimer.stop();
					cashDepositDialog.handler.removeCallbacks(cashDepositDialog.countDownTimer);
					// A running SMS countdown is stopped, set back to 60000 ms and the send button
					// made clickable again.
					cashDepositDialog.countDownTimer.millisInFuture = 60000L;
					cashDepositDialog.sendSmsButton.setText(R.string.btn_str_send_sms_code);
					cashDepositDialog.sendSmsButton.setClickable(true);
				}
				androidx.fragment.app.DialogFragment dialog1 = RPPayTipsDialog.newInstance(7, "sign data is  null");
				// The tips dialog is only shown while the pay dialog is still attached to an
				// activity.
				if (cashDepositDialog.getActivity() != null) {
					dialog1.show(cashDepositDialog.getActivity().getSupportFragmentManager(), "tipsDialog");
				}
				break;
		}
	}

	@Override
	public void onFinish() {
	}

	/**
	 * For kind 4 the result is the card list; for every other kind it is a string that goes into
	 * the red packet info.
	 */
	@Override
	public void onSuccess(Object object) {
		switch (kind) {
			case 4:
				ArrayList cashCardBeans = (ArrayList) object;
				BankCardListFragment bankCardListFragment  = ((BankCardListFragment)(RequestCallback)this.secondary);
				bankCardListFragment.setLoading(false);
				if (bankCardListFragment.getActivity() != null) {
					((RPChangeActivity)bankCardListFragment.getActivity()).x2();
				}
				// 0 and 8 are View.VISIBLE and View.GONE; a null or empty list shows the empty
				// view and leaves the adapter untouched.
				if (cashCardBeans == null || cashCardBeans.size() == 0) {
					bankCardListFragment.emptyView.setVisibility(0);
				}else {
					if (bankCardListFragment.emptyView.getVisibility() == 0) {
						bankCardListFragment.emptyView.setVisibility(8);
					}
					CardListAdapter cardListAdapter = bankCardListFragment.adapter;
					ArrayList arrayList = cardListAdapter.items;
					// The adapter's list is replaced, not appended to, so repeated loads do not
					// duplicate cards.
					if (arrayList.size() != 0) {
						arrayList.clear();
					}
					arrayList.addAll(cashCardBeans);
					cardListAdapter.refresh();
				}
				break;
			default:
				RedPacketPayDialog cashDepositDialog  =(RedPacketPayDialog)this.secondary;
				String ori = (String) object;
				cashDepositDialog.showLoading(false);
				// When phoneMasked is set, a request tagged "UndoRequestTag" is queued once and
				// the flag is cleared.
				if (cashDepositDialog.phoneMasked) {
					new UndoAction(cashDepositDialog.payParams,new AppUtils());
					UndoListener undoListener = new UndoListener();
					String undoUrl = ApiEndpoints.UNDO_URL;
					ContextHolder2.getInstance().addRequest(new ErrorLogUploadRequest(0,undoUrl,null,undoListener), "UndoRequestTag");
					cashDepositDialog.phoneMasked = false;
				}
				ConfigManager.getInstance();
				// Saves 1 as the recent pay type; commit writes synchronously before the listener
				// is told.
				ConfigManager.editor.putInt("SHARED_KEY_RECENT_PAY_TYPE", 1).commit();
				RedPacketInfo redPacketInfo = cashDepositDialog.redPacketInfo;
				redPacketInfo.w = ori;
				// The listener gets the updated info before the dialog is dismissed.
				cashDepositDialog.payListener.onPaySuccess(redPacketInfo);
				cashDepositDialog.dismiss();
				break;
		}
	}
}
