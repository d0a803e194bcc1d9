/*
 * Bundles several unrelated callbacks in one class; kind and the values the constructor stores in
 * primary and secondary decide which methods work. Kind 4 keeps the red-packet session id and a
 * card list fragment: requestData sends the card list request and onSuccess or onError updates the
 * fragment. Kind 5 pairs a transfer detail activity with its title bar. The kind-only constructor
 * prepares the lock for encryptRsa. A provider built with Resources and a fallback provider turns
 * bitmap frames into drawables. In onSuccess and onError, every kind other than 4 and 5 treats
 * secondary as a RedPacketPayDialog.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import android.view.View;
import com.facebook.drawee.drawable.OrientedDrawable;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferDetailActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;
import java.util.ArrayList;

import javax.crypto.Cipher;

public class RedPacketCallback implements DrawableProvider, ResultCallback2, ConfigHolder {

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
	 * keeps primary and secondary null.
	 */
	public RedPacketCallback(int kind) {
		this.kind = kind;
        switch (kind) {
            case 9:
                primary = new byte[0];
				return;
            default:
				return;
        }
    }

	/**
	 * Keeps the session id in primary so requestData can read it back; results come back through
	 * the kind 4 branches of onSuccess and onError.
	 */
	public RedPacketCallback(Context context, RequestCallback resultCallback , String redPacketSessionId
		) {
		kind = 4;
		secondary = resultCallback;
		primary = redPacketSessionId;

	}

	/**
	 * refreshTitleBar later hands this title bar to the activity's showPartnerSubtitle.
	 */
	public RedPacketCallback(RPTransferDetailActivity act, RPTitleBar cs) {
		kind = 5;
		secondary = act;
		primary =  cs;
	}
	private final void trace(String str) {
	}
	@Override
	public void refreshTitleBar() {
		((RPTransferDetailActivity) secondary).showPartnerSubtitle((RPTitleBar) primary);
	}
	/**
	 * Accepts every source; createDrawable itself decides whether it can handle a given one.
	 */
	@Override
	public  boolean canHandle(ImageFrame source) {
		return  true;
	}

	@Override
	public Drawable createDrawable(ImageFrame source) {
		DrawableProvider target = ( DrawableProvider)secondary;
		try {
			Tracer.isTracing();
			if (source instanceof BitmapResource3) {
				BitmapResource3 sourceCheek = (BitmapResource3) source;
				BitmapDrawable targetDrawable = new BitmapDrawable((Resources) primary,sourceCheek.getBitmap());
				// A height value of 0 or -1 together with a width value of 0 or 1 needs no
				// transform, so the plain drawable is returned; any other pair, such as 0 and 2,
				// goes to Fresco's OrientedDrawable.
				if ((sourceCheek.getHeight2() == 0 || sourceCheek.getHeight2() == -1) && (sourceCheek.getWidth2() == 1 || sourceCheek.getWidth2() == 0)) {
						return targetDrawable;
					}
					return new OrientedDrawable(targetDrawable, sourceCheek.getHeight2(), sourceCheek.getWidth2());
				}
				// Sources that are not BitmapResource3 go to the provider in secondary, and null
				// is returned when none is set or it refuses the source.
				if (target == null || !target.canHandle(source)) {
					return null;
				}
				return target.createDrawable(source);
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
		return secondary != null;
	}

	/**
	 * With a non-empty session id the card list request is queued under that id as its tag;
	 * otherwise the listener is called at once with the card list URL.
	 */
	public void requestData() {
		CardListListener listener = new CardListListener(this);
		String redPacketSessionId = (String) this.primary;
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
				fragment.showToast("sign data is  null");
				fragment.showLoading(false);
				if (fragment.getActivity() != null) {
					((RPChangeActivity)fragment.getActivity()).hideProgress();
				}
				if (fragment.loadTargetView != null) {
					fragment.loadTargetView.showNetError(new RetryClickListener(fragment));
				}
				if (TextUtils.equals(fragment.getString(R.string.error_not_net_connect),"sign data is  null")) {
					fragment.showToast("sign data is  null");
				}
				break;
			case 5  :
				break;
			default:
				// The pay dialog is reset: loading hidden, the pay listener told of the error and
				// the password input cleared.
				RedPacketPayDialog cashDepositDialog = (RedPacketPayDialog)this.secondary;
				cashDepositDialog.setLoadingVisible(false);
				cashDepositDialog.mEtPayPwd.clearPassword();
				if (cashDepositDialog.countdownTimer != null) {
					cashDepositDialog.countdownTimer.stop();
					cashDepositDialog.handler.removeCallbacks(cashDepositDialog.countdownTimer);
					// A running SMS countdown is stopped, set back to 60000 ms and the send button
					// made clickable again.
					cashDepositDialog.countdownTimer.remainingMillis = 60000L;
					cashDepositDialog.mBtnResend.setText(R.string.btn_str_send_sms_code);
					cashDepositDialog.mBtnResend.setClickable(true);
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
				bankCardListFragment.showLoading(false);
				if (bankCardListFragment.getActivity() != null) {
					((RPChangeActivity)bankCardListFragment.getActivity()).hideProgress();
				}
				// 0 and 8 are View.VISIBLE and View.GONE; a null or empty list shows the empty
				// view and leaves the adapter untouched.
				if (cashCardBeans == null || cashCardBeans.size() == 0) {
					bankCardListFragment.mEmptyView.setVisibility(View.VISIBLE);
				}else {
					if (bankCardListFragment.mEmptyView.getVisibility() == View.VISIBLE) {
						bankCardListFragment.mEmptyView.setVisibility(View.GONE);
					}
					CardListAdapter cardListAdapter = bankCardListFragment.mCardListAdapter;
					ArrayList arrayList = cardListAdapter.cards;
					// The adapter's list is replaced, not appended to, so repeated loads do not
					// duplicate cards.
					if (arrayList.size() != 0) {
						arrayList.clear();
					}
					arrayList.addAll(cashCardBeans);
					cardListAdapter.notifyDataSetChanged();
				}
				break;
			default:
				RedPacketPayDialog cashDepositDialog  =(RedPacketPayDialog)this.secondary;
				String ori = (String) object;
				cashDepositDialog.setLoadingVisible(false);
				// When isPhoneMasked is set, a request tagged "UndoRequestTag" is queued once and
				// the flag is cleared.
				if (cashDepositDialog.isPhoneMasked) {
					CardRequestSender undoListener = new CardRequestSender();
					String undoUrl = ApiEndpoints.UNDO_URL;
					ContextHolder2.getInstance().addRequest(new ErrorLogUploadRequest(0,undoUrl,null,undoListener), "UndoRequestTag");
					cashDepositDialog.isPhoneMasked = false;
				}
				ConfigManager.getInstance();
				// Saves 1 as the recent pay type; commit writes synchronously before the listener
				// is told.
				ConfigManager.editor.putInt("SHARED_KEY_RECENT_PAY_TYPE", 1).commit();
				RedPacketInfo redPacketInfo = cashDepositDialog.mRedPacketInfo;
				redPacketInfo.w = ori;
				// The page gets the result through the dialog's pay-success path before the dialog
				// is dismissed.
				cashDepositDialog.onMessage(ori);
				cashDepositDialog.dismiss();
				break;
		}
	}
}
