/*
 * Renders one picture-and-text message group in a list. setData shows the first message as a full
 * card when it is alone. Otherwise it shows that message as a title header above a ListView of the
 * remaining messages. Clicking the card or a sub-item opens the message URL in a web view,
 * optionally with the app URL suffix appended. A long press hands the pressed message to the
 * listener, which is cast to OfficialAccountMsgAdapter.MsgItemClickListener. setData sets
 * officialAccountMsg, datas and mAdapter, and the click handlers read them, so the handlers only
 * act once data has been bound.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.officialaccount.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.AppContextHolder;
import app.core.DelimitedStrings;
import app.core.GlideImageHelper;
import app.core.OfficialAccountMsg;
import app.core.OfficialAccountMsgAdapter;
import app.core.OfficialAccountMsgSubListAdapter;
import app.core.WebUrlHelper;

public class OfficialAccountMsgItemView extends LinearLayout  implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener, View.OnLongClickListener{

    private Context mContext;
    private ImageView image;
    private RelativeLayout image_re;
    private View firstOfficialAccountMsgLayout;
    private TextView titleUpTv;
    private TextView timeUp;
    private TextView titleDownTv;
    private TextView descriptionTv;
    private ListView mListView;
    private View enterDetail;
    private String pnName;
    private OnOfficialAccountMsgClickListener onOfficialAccountMsgClickListener;
    /**
     * The sub-item opened most recently from the list. It is set only in onItemClick, together
     * with flagClick = 1.
     */
    private OfficialAccountMsg officialAccountMsgOfSubList;  //获取item数据
    private OfficialAccountMsg officialAccountMsg;
    private OfficialAccountMsgSubListAdapter mAdapter;
    /**
     * The messages after the first, as a subList view of the list passed to setData. ListView
     * positions index into it directly.
     */
    private List<OfficialAccountMsg> datas;
    /**
     * 0 when the header card was clicked last, 1 when a sub-item was clicked last.
     */
    private int flagClick = 0;

    public OfficialAccountMsgItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OfficialAccountMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public OfficialAccountMsgItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout._official_account_main_msg_item, this, true);
        image = (ImageView) rootView.findViewById(R.id.image);
        image_re = (RelativeLayout) rootView.findViewById(R.id.image_re);
        titleUpTv = (TextView) rootView.findViewById(R.id.titleUp);
        timeUp = (TextView) rootView.findViewById(R.id.timeUp);
        titleDownTv = (TextView) rootView.findViewById(R.id.titleDown);
        descriptionTv = (TextView) rootView.findViewById(R.id.descriptionTv);
        mListView = (ListView) rootView.findViewById(R.id.official_msg_item_lv);
        enterDetail = rootView.findViewById(R.id.enterDetail);

        firstOfficialAccountMsgLayout = rootView.findViewById(R.id.firstOfficialAccountMsgLayout);
        // The header card handles both a click, which opens the URL, and a long press, which is
        // forwarded to the listener.
        firstOfficialAccountMsgLayout.setOnClickListener(this);
        firstOfficialAccountMsgLayout.setOnLongClickListener(this);

        mListView.setOnItemClickListener(this);  //item的点击事件
        mListView.setOnItemLongClickListener(this);  //item的长按事件

    }


    //图文消息第一个事件
    @Override
    public void onClick(View v) {
        //选中第一个Item,打开文章。
        if(v.getId() == R.id.firstOfficialAccountMsgLayout){
            flagClick = 0;  //选择的是第一个Item，传0
            if(officialAccountMsg != null){
                // A null or empty URL skips opening the page, but onMsgClick below still fires.
                if (!TextUtils.isEmpty(officialAccountMsg.getMsgUrl())) {
                //打开图文消息
                    //类型为6的消息不打开网页
                    if (officialAccountMsg.getMsgType() != 6) {
                        String url = officialAccountMsg.getMsgUrl();
                        //是否需要在url后面追加内容
                        if(officialAccountMsg.getIgnoreContent() == 0){
                            // When ignoreContent is 0, AppMgr.getUrlSuffix() is appended through
                            // DelimitedStrings. Any other value opens the URL unchanged.
                            url = DelimitedStrings.newBuilderWith(url).append(AppMgr.getUrlSuffix()).toString();
                        }
                        WebUrlHelper.openWebView(mContext,url,officialAccountMsg.getMsgTitle(), true,officialAccountMsg.getCoverPhotoUrl(), true);
                    }
                }
            }

            onOfficialAccountMsgClickListener.onStopRequested();
        }

    }


    //item的点击事件
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //启动打开文章的url
        if(mAdapter != null) {
            // datas is only set for groups with more than one message. mAdapter is null for a
            // single message, so list clicks do nothing in that case.
            if (datas != null && datas.size() > 0) {
                // position maps straight into datas because the adapter was built from that same
                // subList.
                OfficialAccountMsg msg = datas.get(position);
                //打开图文消息
                if (msg != null && !TextUtils.isEmpty(msg.getMsgUrl())) {
                        // The suffix rule reads ignoreContent from the header message
                        // officialAccountMsg, not from the clicked sub-item, so one flag governs
                        // the whole group.
                        String url = msg.getMsgUrl();
                        //是否需要在url后面追加内容
                        if(officialAccountMsg.getIgnoreContent() == 0){
                            url = DelimitedStrings.newBuilderWith(url).append(AppMgr.getUrlSuffix()).toString();
                        }
                        officialAccountMsgOfSubList = msg;  //赋值给全局变量
                        flagClick = 1;  //选择的是Item里面的Item，传1
                        WebUrlHelper.openWebView(mContext, url, msg.getMsgTitle(), true,officialAccountMsgOfSubList.getCoverPhotoUrl(), true);
                }
            }
        }
    }


    //item的长按事件
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores positions outside datas. Returning true marks the long press as
        // consumed whether or not the listener was called.
        if (onOfficialAccountMsgClickListener != null && datas != null && position < datas.size()) {
            onOfficialAccountMsgClickListener.onMsgClick(datas.get(position));
        }
        return true;
    }


    //第一个Item的长按事件
    @Override
    public final boolean onLongClick(View v) {
        // Forwards officialAccountMsg, which stays null until setData binds a non-empty list.
        if (onOfficialAccountMsgClickListener != null) {

            onOfficialAccountMsgClickListener.onMsgClick(officialAccountMsg);

        }
        return true;

    }

    /**
     * Null or empty input returns early and leaves the earlier binding, including datas and
     * mAdapter, untouched.
     */
    public void setData(List<OfficialAccountMsg> data) {
        if(data == null || data.size() <= 0){
            return;
        }
        officialAccountMsg = data.get(0);
        // The date is not taken from data. It comes from the push time of the static
        // OfficialAccountMsgAdapter.officialAccountMainMsg (the row's time), parsed as
        // milliseconds. A non-numeric time throws NumberFormatException.
        Date date = new Date(Long.parseLong(OfficialAccountMsgAdapter.officialAccountMainMsg.getTime()));

        // 判断是否是一个条消息
        if (data != null) {

            if (data.size() == 1) {
                titleUpTv.setVisibility(View.VISIBLE);
                timeUp.setVisibility(View.VISIBLE);
                descriptionTv.setVisibility(VISIBLE);

                // Type 6 hides the cover image and the detail link. This matches onClick, which
                // opens no page for that type.
                image_re.setVisibility(officialAccountMsg.getMsgType() == 6 ? View.GONE : View.VISIBLE);
                enterDetail.setVisibility(officialAccountMsg.getMsgType() == 6 ? View.GONE : View.VISIBLE);
                titleDownTv.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                //时间逻辑 如果是今年显示 月日 ；否则显示 年月日
                Calendar calendar= Calendar.getInstance();
                calendar.setTime(date);
                int yearData=calendar.get(Calendar.YEAR);
                int yearCurrent=Calendar.getInstance().get(Calendar.YEAR);
                // A date in the current year uses the month-day pattern, and any other year uses
                // the year-month-day pattern. Both patterns come from localized resources, so a
                // date from last year shows its year.
                SimpleDateFormat dateFormat =yearCurrent==yearData? new SimpleDateFormat(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_month_day)):
                        new SimpleDateFormat(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_year_month_day));
                String sddv = dateFormat.format(date);

                timeUp.setText(sddv);
                titleUpTv.setText(officialAccountMsg.getMsgTitle());

                descriptionTv.setText(officialAccountMsg.getDescription());

                // Clearing the adapter empties the list and also makes onItemClick ignore clicks
                // for a single message.
                mAdapter = null;

            } else {
                titleUpTv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.GONE);
                enterDetail.setVisibility(View.GONE);
                timeUp.setVisibility(View.GONE);
                image_re.setVisibility(View.VISIBLE);
                titleDownTv.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                titleDownTv.setText(officialAccountMsg.getMsgTitle());
                // subList(1, size) drops the header message, so a group of three leaves the second
                // and third in datas. It is a view backed by data, so later changes to data show
                // through.
                datas = data.subList(1, data.size());
                mAdapter = new OfficialAccountMsgSubListAdapter(mContext, datas, R.layout.official_accout_msg_item);
            }
            // In the single-message case this passes null, which detaches any adapter left over
            // from an earlier multi-message binding.
            mListView.setAdapter(mAdapter);

            {
                // 加载图片
                GlideImageHelper.displayWithPlaceholder(mContext, officialAccountMsg.getCoverPhotoUrl(), image, R.drawable.circle_image_load_fail);
            }
        }
    }

    public void setOfficialAccountName(String name) {
        this.pnName = name;
    }

    /**
     * Every handler casts the listener to OfficialAccountMsgAdapter.MsgItemClickListener, so it
     * must be of that type.
     */
    public void setOnOfficialAccountMsgClickListener(OnOfficialAccountMsgClickListener listener) {
        onOfficialAccountMsgClickListener = listener;
    }

    public interface OnOfficialAccountMsgClickListener{
        /** A message was opened: the list stops any voice message that is playing. */
        void onStopRequested();

        /** A message was long-pressed. */
        void onMsgClick(OfficialAccountMsg msg);
    }

    public interface OnNetLinkStateListener{

    }

    OnNetLinkStateListener onNetLinkStateListener = new OnNetLinkStateListener() {
    };

}
