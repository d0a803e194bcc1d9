/*
 * Static helpers that load avatars and images into ImageViews with Glide, falling back to text
 * avatars drawn locally. displayPhoto packs its arguments into a PhotoEntry and passes it to
 * displayImage. displayImage checks the context and view, draws a text avatar when there is no URL
 * or the user status is "3" or "4", and otherwise loads the URL with center-crop and avatar
 * transforms, keyed by an md5 signature. The create*Placeholder methods share one title rule: a
 * blank title falls back to the seed, and only the last two characters are drawn. The static block
 * builds the shared request options and sets COLORS_NUMBER for getColorBySeed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.yuntongxun.plugin.common.R;

/**
 * Glide 图片加载类
 */
public class GlideImageHelper {

	/** 默认圆形placeholder */
	public static com.bumptech.glide.request.RequestOptions option_circle_plugin;
	/** 默认圆形placeholder */
	public static com.bumptech.glide.request.RequestOptions option_circle_plugin1;
	/**
	 * Center-crop, resized to 200 by 200 pixels; built in the static block.
	 */
	public static com.bumptech.glide.request.RequestOptions option_notify;

	public static final int[] COLORS = {
			Color.parseColor("#CC3377ff")};
	/**
	 * Assigned at the end of the static block; COLORS is declared earlier in the file, so it is
	 * already initialised by then.
	 */
	private static final int COLORS_NUMBER;
	private static final String TAG = "RongXin.GlideHelper";

	/**
	 * 加载头像
	 * @param context         上下文
	 * @param url             图片路径
	 * @param md5             文件的md5
	 * @param name            名称
	 * @param account         账号
	 * @param imageView       代加载显示图片控件
	 */
	public static void displayPhoto(Context context, String url, String md5 , String name , String account , ImageView imageView) {
		PhotoEntry entry = new PhotoEntry();
		entry.url = url;
		entry.md5 = md5;
		entry.name = name;
		entry.account = account;
		// With placeholder false, displayImage takes the request branch that sets no placeholder
		// drawable.
		entry.placeholder = false;
		if(context == null) {
			Logger6.logDebugTagged(TAG, " display photo fail , context nil");
			// Even without a context a text avatar is drawn, because createDefaultDrawable uses
			// the application-wide context instead.
			displayDefault(imageView , entry.account , entry.name);
			return;
		}

		if (imageView == null) {
			Logger6.logDebugTagged(TAG, " display photo fail , employee "
					+ entry + " , imageView " + imageView);
			return;
		}
		displayImage(context, entry, imageView);
	}

	/**
	 * 显示一个图片
	 * @param context 上下文
	 * @param entry   PhotoEntry
	 * @param imageView 显示载体
	 */

	public static void displayImage(Context context, PhotoEntry entry, ImageView imageView) {
		// Loads are skipped for a null context or an Activity that is already destroyed; nothing
		// is drawn in either case.
		if (context == null) {
			Logger6.logDebugTagged(TAG, "displayImage fail , context null");
			return;
		} else if(context instanceof Activity) {
			if(((Activity)context).isDestroyed()) {
				Logger6.logDebugTagged(TAG,"You cannot start a load for a destroyed activity");
				return;
			}
		}
		if (imageView == null) {
			Logger6.logDebugTagged(TAG, "displayDefault fail view nil");
			return;
		}

		String md5 = entry.md5;
		String url = entry.url;
		String userStatus = entry.userStatus;
		String sex = entry.sex;
		if(BackwardSupportUtil.isEmpty(url)) {
			// Any request still tied to the view is cleared first, so an earlier load for a reused
			// view does not land over the default avatar drawn below.
			com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
			requestManager.clear(imageView);

			Logger6.logDebugTagged(TAG, " display photo fail , entry " + entry);
			if (!BackwardSupportUtil.isEmpty(userStatus)) {
				// Status "3" and status "4" each replace the name with their own fixed label, so
				// the text avatar shows that label instead of the person's name.
				if (userStatus.equals("3") || userStatus.equals("4")) {
					String defaultInfo = userStatus.equals("3") ? "离职" : "冻结";
					displayDefault(imageView, entry.account, defaultInfo);
				} else {
					displayDefault(imageView, entry.account, entry.name);
				}
			} else {
				displayDefault(imageView, entry.account, entry.name);
			}
			return;
		}

		Logger6.logInfoTagged(TAG, " display photo url " + url + " , sex "
				+ sex + " , md5 " + md5);
		if (BackwardSupportUtil.isEmpty(url) && BackwardSupportUtil.isEmpty(md5)) {
			if (!BackwardSupportUtil.isEmpty(userStatus)) {
				if (userStatus.equals("3") || userStatus.equals("4")) {
					String defaultInfo = userStatus.equals("3") ? "离职" : "冻结";
					displayDefault(imageView, entry.account, defaultInfo);
				} else {
					displayDefault(imageView, entry.account, entry.name);
				}
			} else {
				displayDefault(imageView, entry.account, entry.name);
			}
			return;
		}

		// Even with a URL, status "3" or "4" shows only the labelled text avatar, and the image is
		// never requested.
		if (!BackwardSupportUtil.isEmpty(userStatus)) {
			if (userStatus.equals("3") || userStatus.equals("4")) {
				String defaultInfo = userStatus.equals("3") ? "离职" : "冻结";
				com.bumptech.glide.Glide.with(context).clear(imageView);
				displayDefault(imageView, entry.account, defaultInfo);
				return;
			}
		}

		// The md5 signature becomes part of the cache key, so a new md5 for the same URL forces a
		// fresh load; a null md5 becomes an empty string.
		com.bumptech.glide.RequestBuilder drawableRequestBuilder = com.bumptech.glide.Glide.with(context).load(url);
		(entry.placeholder
				? drawableRequestBuilder.transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
						.placeholder(createDefaultDrawable(entry.name, entry.account))
						.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY).dontAnimate()
				: drawableRequestBuilder.transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
						.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY).dontAnimate())
				.signature(new com.bumptech.glide.signature.ObjectKey(BackwardSupportUtil.nullToEmpty(md5)));

		// The listener receives the status, view and entry along with the load result.
		drawableRequestBuilder.listener(new AvatarLoadListener(userStatus,imageView,entry)).into(imageView);

	}

	/**
	 * 加载头像
	 * @param context       上下文
	 * @param url           图片路径
	 * @param md5           图片的md5
	 * @param name          名称
	 * @param sex           性别
	 * @param imView        代加载显示图片控件
	 */
	public static void displayAvatar(final Context context, final String url, String md5, final String name,
									 final String sex, final ImageView imView) {
		if (context == null || imView == null) {
			return;
		}
		// Without a URL nothing is loaded. An empty name and an empty sex give the stock portrait;
		// otherwise a text avatar is drawn with sex as its seed.
		if (TextUtils.isEmpty(url)) {
			if (TextUtils.isEmpty(name) && TextUtils.isEmpty(sex)) {
				imView.setImageResource(R.drawable.ytx_personal_center_head_portrait
				);
			} else {
				imView.setImageDrawable(createDefaultDrawable(name, sex));
			}
			return;
		}
		// The placeholder is the same text avatar used when no URL is given.
		com.bumptech.glide.request.RequestOptions option = new com.bumptech.glide.request.RequestOptions()
				.placeholder(createDefaultDrawable(name, sex))
				.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY).dontAnimate();
		com.bumptech.glide.RequestBuilder mGlideRequestBuilder = com.bumptech.glide.Glide.with(context)
				.load(url)
				.apply(option);
		mGlideRequestBuilder = (com.bumptech.glide.RequestBuilder) mGlideRequestBuilder
				.signature(new com.bumptech.glide.signature.ObjectKey(BackwardSupportUtil.nullToEmpty(md5)));
		mGlideRequestBuilder.into(imView);
	}

	/**
	 * 加载默认显示的头像，如：A  AA
	 * @param imageView    显示载体
	 * @param userNumber    号码
	 * @param userName      显示名称
	 */
	public static void displayDefault(ImageView imageView, String userNumber, String userName) {
		if (imageView == null) {
			Logger6.logDebugTagged(TAG, "displayDefault fail view nil");
			return;
		} else {
			// Text avatars are set only when the view's glide_uri tag is empty, the number is
			// empty, or the tag equals the number. For example, tag "1001" with number "1002" is
			// skipped, which stops a reused row from showing another account's avatar.
			if (userName != null && !"~ytxfa".equals(userNumber)) {
				TextAvatarDrawable drawable = createDefaultDrawable(userName, userNumber);
				String last = (String) imageView.getTag(R.id.glide_uri);
				if (TextUtils.isEmpty(last)
						|| TextUtils.isEmpty(userNumber)
						|| last.equals(userNumber)) {
					imageView.setImageDrawable(drawable);
				}
			} else if (userNumber == null) {
				// No name and no number gives the stock portrait resource.
				imageView.setImageResource(R.drawable.ytx_personal_center_head_portrait
				);
			} else if (userNumber.equals("~ytxfa")) {
				Drawable drawable2 = null;
				Context context2 = AppContextHolder.getContext();
				Resources resources = null;
				try {
					resources = context2.getResources();
					// Looked up by name at runtime; getIdentifier returns 0 when no such drawable
					// exists, hence the check for resId > 0, with the portrait as fallback.
					int resId = resources.getIdentifier(
							"icom_item_file_assistant", "drawable",
							context2.getPackageName());
					if (resId > 0) {
						drawable2 = resources.getDrawable(resId);
					}
				} catch (Exception e) {
					Logger6.logDebug(TAG + e.getMessage());
				}
				if (drawable2 == null) {
					drawable2 = context2.getResources().getDrawable(R.drawable.ytx_personal_center_head_portrait);
				}

				imageView.setImageDrawable(drawable2);
			} else {
				// No name but a number: the text avatar is drawn from the number alone, under the
				// same tag check.
				TextAvatarDrawable drawable = createDefaultDrawable(null, userNumber);
				String last = (String) imageView.getTag(R.id.glide_uri);
				if (TextUtils.isEmpty(last)
						|| TextUtils.isEmpty(userNumber)
						|| last.equals(userNumber)) {
					imageView.setImageDrawable(drawable);
				}
			}
		}
	}

	/**
	 * 加载默认图片
	 * @param context        上下文
	 * @param url            图片路径
	 * @param targetView     代加载显示图片控件
	 * @param defResource    默认资源
	 */
	public static void displayWithPlaceholder(Context context, String url, ImageView targetView, int defResource) {
		if (context == null) {
			Logger6.logDebugTagged(TAG, "displayImage fail , context null");
			return;
		} else if(context instanceof Activity) {
			if(((Activity)context).isDestroyed()) {
				Logger6.logDebugTagged(TAG,"You cannot start a load for a destroyed activity");
				return;
			}
		}
		// An empty URL or a null view draws nothing at all; defResource is not even applied.
		if (BackwardSupportUtil.isEmpty(url) || targetView == null) {
			Logger6.logDebugTagged(TAG, "displayImage fail , url " + url + " , imageView " + targetView);
			return;
		}

		// The check is case-sensitive, so "a.GIF" takes the second branch. The branches differ
		// only in that the .gif one omits dontAnimate.
		if(!TextUtils.isEmpty(url) && (url.endsWith(".gif"))) {
			((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
				.load(url).placeholder(defResource).error(defResource)
				.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY)).into(targetView);
		} else {
			((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
				.load(url).dontAnimate().placeholder(defResource).error(defResource)
				.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY)).into(targetView);
		}
	}

	/**
	 * 显示默认头像
	 * @param context       上下文
	 * @param url           图片路径
	 * @param targetView    显示载体
	 * @param defResource   默认图片
	 */
	public static void displayNormalPhoto(Context context, String url, ImageView targetView, int defResource) {
		if (context == null) {
			Logger6.logDebugTagged(TAG, "displayNormalPhoto fail context nil");
			return;
		} else if(context instanceof Activity) {
			if(((Activity)context).isDestroyed()) {
				Logger6.logDebugTagged(TAG,"You cannot start a load for a destroyed activity");
				return;
			}
		}
		if (targetView == null) {
			Logger6.logDebugTagged(TAG, "displayNormalPhoto fail view nil and , url " + url);
			return;
		}

		// Unlike displayWithPlaceholder, the URL is not checked here. The image also gets the same
		// center-crop and avatar transforms as displayImage.
		Logger6.logInfoTagged(TAG, " display normal photo url " + url
				+ " , defResource " + defResource);
		((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
				.load(url).dontAnimate().placeholder(defResource).error(defResource)
				.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY)
				.transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(targetView);
	}

	/**
	 * 获取对应种子数据的颜色值
	 * @param seed 种子
	 * @return 颜色值
	 */
	public static int getColorBySeed(String seed) {
		// The index is the sum of the seed's char codes modulo COLORS_NUMBER. With one entry in
		// COLORS it is always 0: seed "ab" gives 97 + 98 = 195, and 195 % 1 = 0.
		if (TextUtils.isEmpty(seed)) {
			return COLORS[0];
		}
		char[] chars =  seed.toCharArray();
		int sum = 0;
		for (int i = 0; i < chars.length; i++) {
			sum += (int) chars[i];
		}
		int index = sum % COLORS_NUMBER;
		Logger6.logVerboseTagged(TAG, "getColorBySeed index " + index);
		return COLORS[index];
	}

	/**
	 * 创建一个默认的背景显示
	 */
	public static TextAvatarDrawable createPlaceholder(int size, int textColor, String title, int borderColor, String seed) {

		// A blank title falls back to the seed. Two or more characters keep only the last two
		// ("abcd" becomes "cd"), one character is kept, and null or empty becomes "". The fill
		// colour comes from the seed and the corners are 4 dp.
		if(StringUtils2.isBlank(title)) {
			title = seed;
		}
		if (title != null && title.length() >= 2) {
			title = title.substring(title.length() - 2);
		} else if (BackwardSupportUtil.isEmpty(title)) {
			title = "";
		}

		TextAvatarDrawable.Builder builder = new TextAvatarDrawable.Builder(0);
		builder.setSize(size);
		builder.setTextColor(textColor);
		builder.setBorderColor(borderColor);
		
		int color = getColorBySeed(BackwardSupportUtil.nullToEmpty(seed));
		float round = DensityUtils.dpToPx(4.0F);
		builder.setRadius(round);

		return builder.buildRoundRect(color, title);
	}

	/**
	 * 创建默认显示图片，同上
	 * @param title  标题
	 * @param seed   号码
	 */
	public static TextAvatarDrawable createDefaultDrawable(String title, String seed) {
		Context context = AppContextHolder.getContext();
		int size = DimenUtil.getDimensionPixel(R.dimen.YuntxDefaultPortraitSize, context);
		// -1 as an ARGB int is 0xFFFFFFFF, opaque white, for both the text and the border.
		return createPlaceholder(size, -1, title , -1 , seed);
	}



	/**
	 * 绘制矩形圆角图片背景
	 */
	public static TextAvatarDrawable createRoundedPlaceholder(String title, String seed ,
			int size, int textColor, int borderColor, int borderWidth) {

		if(StringUtils2.isBlank(title)) {
			title = seed;
		}

		// Titles containing "+" are kept whole, so "+86" stays "+86". The fill colour is fixed,
		// and borderWidth sets the corner radius in dp; a negative value such as -1 gives 4 dp.
		if (title != null && title.length() >= 2 && !title.contains("+")) {
			title = title.substring(title.length() - 2, title.length());
		} else if (BackwardSupportUtil.isEmpty(title)) {
			title = "";
		}

		TextAvatarDrawable.Builder builder = new TextAvatarDrawable.Builder(0);
		builder.setSize(size);
		builder.setTextColor(textColor);
		builder.setBorderColor(borderColor);

		int color = Color.parseColor("#8c9ec2");
		float round = DensityUtils.dpToPx(borderWidth >= 0 ? borderWidth : 4.0F);
		builder.setRadius(round);

		return builder.buildRoundRect(color , title);
	}

	/**
	 * 绘制纯文字圆角背景
	 */
	public static TextAvatarDrawable createTextPlaceholder(int size, String title, String seed) {

		if(StringUtils2.isBlank(title)) {
			title = seed;
		}
		if (title != null && title.length() >= 2) {
			title = title.substring(title.length() - 2);
		} else if (BackwardSupportUtil.isEmpty(title)) {
			title = "";
		}

		// Sets no text or border colour and builds plain text instead of a rounded rectangle.
		TextAvatarDrawable.Builder builder = new TextAvatarDrawable.Builder(0);
		builder.setSize(size);
		int color = getColorBySeed(BackwardSupportUtil.nullToEmpty(seed));
		return builder.buildText(color, title);
	}


	/**
	 * 绘制文字背景
	 */
	public static TextAvatarDrawable createOrangePlaceholder(int size, String title, String seed) {

		if(StringUtils2.isBlank(title)) {
			title = seed;
		}
		if (title != null && title.length() >= 2) {
			title = title.substring(title.length() - 2);
		} else if (BackwardSupportUtil.isEmpty(title)) {
			title = "";
		}

		// Same title rule with a fixed fill colour, white text and border, and 4 dp corners; the
		// seed affects only the title fallback.
		TextAvatarDrawable.Builder builder = new TextAvatarDrawable.Builder(0);
		builder.setSize(size);
		builder.setTextColor(Color.WHITE);
		builder.setBorderColor(Color.WHITE);
		int color1 = Color.parseColor("#FF9B42");

		float round = DensityUtils.dpToPx(4.0F);

		builder.setRadius(round);
		return builder.buildRoundRect(color1, title);
	}

	static {
		// 内部圆形
		com.bumptech.glide.request.RequestOptions option =  new com.bumptech.glide.request.RequestOptions()
				.placeholder(R.drawable.circle_image_load_fail)
				.error(R.drawable.circle_image_load_fail);
		// Both circle options show circle_image_load_fail as placeholder and on error. The second
		// one also sets the disk cache strategy, centerCrop and dontAnimate before the circle
		// transform.
		option_circle_plugin = option.circleCrop();

		// 内部圆形
		option =  new com.bumptech.glide.request.RequestOptions()
				.placeholder(R.drawable.circle_image_load_fail)
				.error(R.drawable.circle_image_load_fail)
				.diskCacheStrategy(DiskCacheStrategy2.DEFAULT_STRATEGY).centerCrop().dontAnimate();
		option_circle_plugin1 = option.circleCrop();

		option =  new com.bumptech.glide.request.RequestOptions()
				.centerCrop()
				.override(200, 200);
		option_notify = option;

		// COLORS is final, so this length never changes after class initialisation.
		COLORS_NUMBER = COLORS.length;
	}

	/**
	 * Carries one avatar request. placeholder defaults to true, and only the true path adds a
	 * text-avatar placeholder in displayImage.
	 */
	public static class PhotoEntry {
		public String name;
		public String org;
		public String md5;
		public String url;
		public String sex;
		public String account;
		public String userStatus;
		public boolean placeholder = true;

		@Override
		public final String toString() {
			// Used in log lines; null fields are printed as the text null.
			final StringBuffer sb = new StringBuffer("Entry{");
			sb.append("name='").append(name).append('\'');
			sb.append(", org='").append(org).append('\'');
			sb.append(", md5='").append(md5).append('\'');
			sb.append(", url='").append(url).append('\'');
			sb.append(", sex='").append(sex).append('\'');
			sb.append(", account='").append(account).append('\'');
			sb.append(", userStatus='").append(userStatus).append('\'');
			sb.append(", placeholder=").append(placeholder);
			sb.append('}');
			return sb.toString();
		}
	}
}
