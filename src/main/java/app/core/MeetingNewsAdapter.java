/*
 * Lists the stored meeting notices in a list view, newest row id first. refresh() swaps the one
 * shared cursor for a fresh query, shows or hides the owning fragment's empty tip through the
 * registered listener, and then tells the list to redraw. getCount() and getItem() read that
 * cursor, and getItem() builds a new MeetingNewsInfo on every call. getView() fills a recycled row
 * that holds both a conference layout and a meeting-room layout, and shows only one of them.
 * mCursor starts out null, so refresh() has to run before any row can be read.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.common.utils.DateStyle;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.greendao3.bean.MeetingNewsDao;
import com.yuntongxun.plugin.meeting.news.R;

import java.util.ArrayList;
import java.util.Date;

import skin.support.content.res.SkinCompatResources;

/**
 * Adapter whose only data source is mCursor. It keeps no copy of the rows, so each bind reads the
 * database cursor directly.
 */
public final class MeetingNewsAdapter extends BaseAdapter {
    /**
     * The activity given to the constructor. It is used to inflate rows and to resolve skinned
     * text colours.
     */
    private Context context;
    /**
     * 游标对象
     */
    private Cursor mCursor;
    /**
     * Null until setEmptyMeetingNewsListener is called. While it is null, refresh() leaves the
     * empty tip alone. It is declared as the interface, but refresh() casts it to
     * MeetingNewsListenerImpl to reach its fragment.
     */
    private EmptyMeetingNewsListener emptyMeetingNewsListener ;

    public MeetingNewsAdapter(FragmentActivity activity) {
        context = activity;
    }

    /**
     * 刷新数据
     */
    public final void refresh() {
        // Closes and drops the old cursor before querying again, so an earlier result is never
        // left open behind the new one. If the helper has no dao, mCursor stays null and
        // getCount() returns 0.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        // The list holds at most one cursor here. MergeCursor still takes an array, so the query
        // result is wrapped in a list first.
        ArrayList<Cursor> cursorList = new ArrayList<>();
        MeetingNewsDbHelper helper = DbManager.getMeetingNewsHelper();
        Cursor cursor = null;
        if (helper.dao != null) {
            // 按ID倒序查询全部会议通知
            String sql = "SELECT * FROM MEETING_NEWS ORDER BY MEETING_NEWS."
                    + MeetingNewsDao.Properties.Id.columnName + " DESC;";
            // Queries through the WCDB SQLiteDatabase under the DAO's database wrapper, which
            // gives a plain Cursor over every MEETING_NEWS column in descending Id order.
            cursor = ((DatabaseHolder) helper.dao.getDatabase()).database.rawQuery(sql, null);
        }
        // An empty result is not added, so a query that finds no rows leaves mCursor null and
        // takes the empty-tip branch below.
        if (cursor != null && cursor.getCount() > 0) {
            cursorList.add(cursor);
        } else if (cursor != null) {
            cursor.close();
        }

        if (cursorList.size() > 0) {
            // Merging a single cursor gives the same rows in the same order. getItem() reads
            // columns by name from this merged cursor.
            mCursor = new MergeCursor(cursorList.toArray(new Cursor[cursorList.size()]));
            if (null != emptyMeetingNewsListener) {
                // Hides the fragment's empty tip because there is at least one row. The listener
                // must really be a MeetingNewsListenerImpl, or this cast throws.
                MeetingNewsFragment.getEmptyTips(((MeetingNewsListenerImpl) emptyMeetingNewsListener).fragment).setVisibility(View.GONE);
            }
        } else {
            // No rows, or no dao, so the empty tip is shown instead.
            if (null != emptyMeetingNewsListener) {
                MeetingNewsFragment.getEmptyTips(((MeetingNewsListenerImpl) emptyMeetingNewsListener).fragment).setVisibility(View.VISIBLE);
            }
        }
        // Called last, after mCursor and the tip are both settled, so the list re-reads getCount()
        // and rebinds against the new cursor.
        notifyDataSetChanged();
    }

    /**
     * Takes the concrete impl type, which matches the cast that refresh() makes on this field.
     */
    public final void setEmptyMeetingNewsListener(MeetingNewsListenerImpl l) {
        emptyMeetingNewsListener = l;
    }

    @Override
    public final int getCount() {
        // Returns zero until refresh() has found at least one row, so the list asks for no items
        // before then.
        return null != mCursor ? mCursor.getCount() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Moves the shared cursor to the row and copies every column, looked up by name through
        // the DAO properties, into a new MeetingNewsInfo. It needs mCursor to be set, so positions
        // should come from getCount(). Each call repositions the cursor, so getView's two calls
        // (this row and the row before) each get their own object.
        if (mCursor.moveToPosition(position)) {
            MeetingNewsInfo info = new MeetingNewsInfo();
            info.setId(mCursor.getLong(mCursor.getColumnIndex(MeetingNewsDao.Properties.Id
                    .columnName)));
            info.setConfId(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfId
                    .columnName)));
            info.setConfName(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfName
                    .columnName)));
            info.setConfTime(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfTime
                    .columnName)));
            info.setConfIssue(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.confIssue
                    .columnName)));
            info.setType(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.Type
                    .columnName)));
            info.setNotifyTime(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.NotifyTime
                    .columnName)));
            info.setIsRead(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.IsRead
                    .columnName)));
            info.setUrl(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.Url
                    .columnName)));
            info.setData(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.Data
                    .columnName)));
            info.setSummary(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.Summary
                    .columnName)));
            info.setConfJoinType(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfJoinType
                    .columnName)));
            info.setConfUrl(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfUrl
                    .columnName)));
            info.setConfState(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfState
                    .columnName)));
            info.setConfAction(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfAction
                    .columnName)));
            info.setIsConferenceType(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.IsConferenceType
                    .columnName)));
            info.setConferenceStateType(mCursor.getInt(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConferenceStateType
                    .columnName)));
            info.setConfTitle(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfTitle
                    .columnName)));
            info.setCreatorName(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.CreatorName
                    .columnName)));
            info.setStartTime(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.StartTime
                    .columnName)));
            info.setEndTime(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.EndTime
                    .columnName)));
            info.setConfRoomDetailInfo(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.ConfRoomDetailInfo
                    .columnName)));
            info.setComment(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.Comment
                    .columnName)));
            info.setPhone(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.Phone
                    .columnName)));
            info.setMeetingRoomType(mCursor.getString(mCursor.getColumnIndex(MeetingNewsDao.Properties.MeetingRoomType
                    .columnName)));
            return info;
        }

        // Reached when the position is outside the cursor's range. getView skips binding for a
        // null item.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the list position, so the same id can point at a different notice after
        // refresh() reorders the rows.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2;
        // Reuses a recycled row only if it already carries a holder. Otherwise it inflates the
        // layout and looks up every view once.
        if ((null != convertView) && (null != convertView.getTag())) {
            holder2 = (ViewHolder2) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.ytx_conference_helper_contains_item, null);
            holder2 = new ViewHolder2();
            holder2.csHelperRoot = (ConstraintLayout) convertView.findViewById(R.id.cs_helper_root_item);
            holder2.csHelperRoomRoot = (ConstraintLayout) convertView.findViewById(R.id.cs_helper_room_root_item);
            holder2.notifyDateTv = (TextView) convertView.findViewById(R.id.notifyDateTv);
            holder2.tvStateType = (TextView) convertView.findViewById(R.id.tv_state_type);
            holder2.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

            holder2.llCreator = (LinearLayout) convertView.findViewById(R.id.ll_creator);
            holder2.tvCreator = (TextView) convertView.findViewById(R.id.tv_creator);

            holder2.llTime = (LinearLayout) convertView.findViewById(R.id.ll_time);
            holder2.tvTime = (TextView) convertView.findViewById(R.id.tv_time);

            holder2.llConfRoom = (LinearLayout) convertView.findViewById(R.id.ll_conf_room);
            holder2.tvConfRoom = (TextView) convertView.findViewById(R.id.tv_conf_room);

            holder2.llDescribe = (LinearLayout) convertView.findViewById(R.id.ll_describe);
            holder2.tvDescribe = (TextView) convertView.findViewById(R.id.tv_describe);
            holder2.tvShowConfDetail = (TextView) convertView.findViewById(R.id.tv_show_conf_detail);


            holder2.notifyRoomDateTv = (TextView) convertView.findViewById(R.id.notifyDateTv_room);
            holder2.tvRoomStateType = (TextView) convertView.findViewById(R.id.tv_state_type_room);
            holder2.tvRoomTitle = (TextView) convertView.findViewById(R.id.tv_title_room);

            holder2.llRoomDescribe = (LinearLayout) convertView.findViewById(R.id.ll_describe_room);
            holder2.tvRoomDescribe = (TextView) convertView.findViewById(R.id.tv_describe_room);

            holder2.llRoomCreator = (LinearLayout) convertView.findViewById(R.id.ll_creator_room);
            holder2.tvRoomCreator = (TextView) convertView.findViewById(R.id.tv_creator_room);

            holder2.llRoomTime = (LinearLayout) convertView.findViewById(R.id.ll_time_room);
            holder2.tvRoomTime = (TextView) convertView.findViewById(R.id.tv_time_room);

            holder2.llRoomDial = (LinearLayout) convertView.findViewById(R.id.ll_room_dial);
            holder2.tvRoomDial = (TextView) convertView.findViewById(R.id.tv_room_dial);

            holder2.llRoomType = (LinearLayout) convertView.findViewById(R.id.ll_room_type);
            holder2.tvRoomType = (TextView) convertView.findViewById(R.id.tv_room_type);

            // Stores the holder on the row so that later getView calls for a recycled row skip
            // every findViewById.
            convertView.setTag(holder2);
        }
        // Every field set below is set on both the conference views and the room views. Only the
        // visibility switch decides which set the user sees.
        final MeetingNewsInfo item = (MeetingNewsInfo) getItem(position);
        if (item != null) {

            // IsConferenceType 0 shows the meeting-room layout. Any other value shows the
            // conference layout.
            if(item.getIsConferenceType() == 0){
                holder2.csHelperRoomRoot.setVisibility(View.VISIBLE);
                holder2.csHelperRoot.setVisibility(View.GONE);
            }else{
                holder2.csHelperRoomRoot.setVisibility(View.GONE);
                holder2.csHelperRoot.setVisibility(View.VISIBLE);
            }

            // 判断是否显示日期
            boolean hasDate = true;
            // The first row always shows its time header. Any later row compares itself with the
            // row above it, which has a higher id because of the descending order.
            if (position != 0) {
                // 获取上一条消息通知时间
                MeetingNewsInfo tmpMsg = (MeetingNewsInfo) getItem(position - 1);
                String dateStr = tmpMsg.getNotifyTime();
                Date date = DateUtils2.stringToDate(dateStr, DateStyle.MM_DD_HH_MM);
                // A notify time that fails to parse counts as 0 ms. If both times fail, the
                // difference is 0 and the header is hidden.
                long lastDateTime = date == null ? 0 : date.getTime();

                dateStr = item.getNotifyTime();
                Date date2 = DateUtils2.stringToDate(dateStr, DateStyle.MM_DD_HH_MM);
                long currentDateTime = date2 == null ? 0 : date2.getTime();

                // 比较当前消息通知时间
                long time = lastDateTime - currentDateTime;
                // Shows the header only when the row above is at least 180000 ms (3 minutes)
                // later. For example, 10:05 above 10:00 gives 300000, so the header shows; 10:02
                // above 10:00 gives 120000, so it is hidden.
                hasDate = time >= 3 * 60 * 1000;
            }
            // 拼接时间日期
            StringBuilder mDateText = new StringBuilder();
            // The header text is the day text from DateUtils2 followed by the hour and minute. The
            // time is parsed with the full year-to-second style, unlike the month-to-minute style
            // used in the comparison above.
            String dateYmdStr = DateUtils2.getDayText(item.getNotifyTime());
            mDateText.append(dateYmdStr);
            String dateStr = item.getNotifyTime();
            Date date = DateUtils2.stringToDate(dateStr, DateStyle.YYYY_MM_DD_HH_MM_SS);
            mDateText.append(" ").append(DateUtils2.dateToString(date, DateStyle.HH_MM));

            holder2.notifyDateTv.setText(mDateText.toString());
            // The header text is always filled in, and only its visibility changes, so recycled
            // rows never show a stale header.
            holder2.notifyDateTv.setVisibility(hasDate ? View.VISIBLE : View.GONE);

            holder2.notifyRoomDateTv.setText(mDateText.toString());
            holder2.notifyRoomDateTv.setVisibility(hasDate ? View.VISIBLE : View.GONE);

            // The conference layout titles the row with the conference name. The room layout uses
            // the room detail text instead.
            holder2.tvTitle.setText(item.getConfName());
            holder2.tvRoomTitle.setText(item.getConfRoomDetailInfo());

            // Types 0 to 3 and 11 set the conference state label. Type 6 sets only the room state
            // label. Any other type leaves the labels as the recycled row had them.
            switch (item.getType()) {
                case 0:
                case 1:
                    holder2.tvStateType.setText(R.string.mn_conf_modify_notice);
                    break;
                case 2:
                    // A type 2 notice with action 60 and state 1 or 17 gets the end label. Every
                    // other type 2 notice gets the cancel label.
                    if (item.getConfAction() == 60
                            && (item.getConfState() == 1
                                || item.getConfState() == 17)) {
                        holder2.tvStateType.setText(R.string.mn_conf_end_notice);
                    } else {
                        holder2.tvStateType.setText(R.string.mn_conf_cancel_notice);
                    }
                    break;
                case 3:
                    holder2.tvStateType.setText(com.yuntongxun.plugin.common.R.string.comm_notify_conf);
                    break;
                // For room notices, the action picks the label. Actions 157 and 161 share the
                // reserve label, and unknown actions change nothing.
                case 6:
                    // 会议室通知
                    switch (item.getConfAction()) {
                        case 157:
                            holder2.tvRoomStateType.setText(R.string.mn_room_reserve_notice);
                            break;
                        case 158:
                            holder2.tvRoomStateType.setText(R.string.mn_room_update_notice);
                            break;
                        case 160:
                            holder2.tvRoomStateType.setText(R.string.mn_room_offline_notice);
                            break;
                        case 159:
                            holder2.tvRoomStateType.setText(R.string.mn_room_cancel_notice);
                            break;
                        case 161:
                            holder2.tvRoomStateType.setText(R.string.mn_room_reserve_notice);
                            break;
                        default:
                            break;
                    }
                    break;
                case 11:
                    holder2.tvStateType.setText(com.yuntongxun.plugin.common.R.string.ytx_conference_live_notification_new);
                default:
                    break;
            }

            int type = item.getType();
            int action = item.getConfAction();
            // Strikes through both titles and greys them out for type 2 notices and for room
            // notices with actions 159 or 160. These are the same actions that pick the cancel and
            // offline room labels above.
            if (type == 2
                || (type == 6
                    && (action == 159
                        || action == 160))) {
                // 中划线
                holder2.tvTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG
                    | Paint.STRIKE_THRU_TEXT_FLAG);
                holder2.tvRoomTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                holder2.tvTitle.setTextColor(SkinCompatResources.getColor(context, com.yuntongxun.plugin.common.R.color.text_grey_grey4));
                holder2.tvRoomTitle.setTextColor(SkinCompatResources.getColor(context, com.yuntongxun.plugin.common.R.color.text_grey_grey4));
            } else {
                // Resets the paint flags and colour in the other branch. A recycled row that last
                // showed a struck-through notice would otherwise keep the line. Setting the flags
                // to 0 also clears anti-aliasing.
                holder2.tvTitle.getPaint().setFlags(0);
                holder2.tvRoomTitle.getPaint().setFlags(0);
                holder2.tvTitle.setTextColor(SkinCompatResources.getColor(context, com.yuntongxun.plugin.common.R.color.text_grey_grey1));
                holder2.tvRoomTitle.setTextColor(SkinCompatResources.getColor(context, com.yuntongxun.plugin.common.R.color.text_grey_grey1));
            }

            // 创建者
            String creator = item.getCreatorName();
            // Shows or hides the creator line in both layouts together. The text is only set when
            // it is non-empty.
            if (!StringUtils2.isEmpty(creator)) {
                holder2.llCreator.setVisibility(View.VISIBLE);
                holder2.llRoomCreator.setVisibility(View.VISIBLE);
                holder2.tvCreator.setText(creator);
                holder2.tvRoomCreator.setText(creator);
            } else {
                holder2.llCreator.setVisibility(View.GONE);
                holder2.llRoomCreator.setVisibility(View.GONE);
            }

            // 会议时间
            StringBuilder sb = new StringBuilder();
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            // When either the start or the end is empty, both time texts are cleared.
            if (!StringUtils2.isEmpty(startTime) && !StringUtils2.isEmpty(endTime)) {
                String startStr;
                String endStr;
                // For a start and end on the same day, the end shows only the hour and minute.
                // Otherwise both ends use the full month-day form, so the text reads "<start> -
                // <end>".
                if (DateUtils2.getIntervalDays(startTime, endTime) == 0) {
                    startStr = DateUtils2.dateToString(DateUtils2.stringToDate(startTime, DateStyle.YYYY_MM_DD_HH_MM_SS),
                            DateStyle.MM_DD_HH_MM_CN);
                    endStr = DateUtils2.dateToString(DateUtils2.stringToDate(endTime, DateStyle.YYYY_MM_DD_HH_MM_SS), DateStyle.HH_MM);
                } else {
                    startStr = DateUtils2.dateToString(DateUtils2.stringToDate(startTime, DateStyle.YYYY_MM_DD_HH_MM_SS),
                            DateStyle.MM_DD_HH_MM_CN);
                    endStr = DateUtils2.dateToString(DateUtils2.stringToDate(endTime, DateStyle.YYYY_MM_DD_HH_MM_SS),
                            DateStyle.MM_DD_HH_MM_CN);
                }
                sb.append(startStr).append(" - ").append(endStr);
                holder2.tvTime.setText(sb.toString());
                holder2.tvRoomTime.setText(sb.toString());
            } else {
                holder2.tvTime.setText("");
                holder2.tvRoomTime.setText("");
            }
            // 会议室
            String confRoomInfo = item.getConfRoomDetailInfo();
            // This conference-room line is only in the conference layout. The room layout shows
            // its room detail as the title instead.
            if (!StringUtils2.isEmpty(confRoomInfo)) {
                holder2.llConfRoom.setVisibility(View.VISIBLE);
                holder2.tvConfRoom.setText(confRoomInfo);
            } else {
                holder2.llConfRoom.setVisibility(View.GONE);
            }
            // 备注
            String describe = item.getComment();
            if (!StringUtils2.isEmpty(describe)) {
                holder2.llDescribe.setVisibility(View.VISIBLE);
                holder2.tvDescribe.setText(describe);
            } else {
                holder2.llDescribe.setVisibility(View.GONE);
            }
            //会议室描述
            String descRoom = item.getConfName();
            // The room layout's description line shows the conference name, the same value the
            // conference layout uses as its title.
            if (!StringUtils2.isEmpty(descRoom)) {
                holder2.llRoomDescribe.setVisibility(View.VISIBLE);
                holder2.tvRoomDescribe.setText(descRoom);
            } else {
                holder2.llRoomDescribe.setVisibility(View.GONE);
            }

            // Sets a new listener on every bind. It captures this row's item, so a recycled row
            // opens the notice it is showing now.
            holder2.tvShowConfDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String confId = item.getConfId();
                    // A notice with no conference id shows an error toast and does not navigate.
                    if(StringUtils2.isEmpty(confId)){
                        ToastUtil.showError("会议ID不存在",0);
                        return;
                    }
                    RouterHelper.getInstance();
                    // Opens the conference detail route and passes historyConf = 2 and this
                    // notice's conference id as extras.
                    RouterHelper.build("/plugin_conference/ytxConferenceDetailActivity")
                            .withInt("historyConf", 2)
                            .withString("confId", confId)
                            .navigation();
                }
            });
            //拨入号码
            String roomDial = item.getPhone();
            // The dial-in number and the room type lines below follow the same rule as the creator
            // line: each is shown only when its text is non-empty.
            if (!StringUtils2.isEmpty(roomDial)) {
                holder2.llRoomDial.setVisibility(View.VISIBLE);
                holder2.tvRoomDial.setText(roomDial);
            } else {
                holder2.llRoomDial.setVisibility(View.GONE);
            }
            //会议室类型
            String roomType = item.getMeetingRoomType();
            if (!StringUtils2.isEmpty(roomType)) {
                holder2.llRoomType.setVisibility(View.VISIBLE);
                holder2.tvRoomType.setText(roomType);
            } else {
                holder2.llRoomType.setVisibility(View.GONE);
            }
        }
        // Returned even when getItem() gave null, in which case the row keeps whatever it showed
        // last.
        return convertView;
    }

    /**
     * 入会助手viewHolder
     */
    public static class ViewHolder2 {

        /**
         * The two root layouts. getView makes exactly one of them visible, based on
         * IsConferenceType.
         */
        ConstraintLayout csHelperRoot;
        ConstraintLayout csHelperRoomRoot;

        /**
         * 通知时间
         */
        TextView notifyDateTv;

        /**
         * 会议状态
         */
        TextView tvStateType;

        /**
         * 会议主题
         */
        TextView tvTitle;

        /**
         * 创建人布局
         */
        LinearLayout llCreator;

        /**
         * 创建人
         */
        TextView tvCreator;

        /**
         * 会议时间布局
         */
        LinearLayout llTime;

        /**
         * 会议时间
         */
        TextView tvTime;

        /**
         * 会议室布局
         */
        LinearLayout llConfRoom;

        /**
         * 会议室
         */
        TextView tvConfRoom;

        /**
         * 描述布局
         */
        LinearLayout llDescribe;

        /**
         * 描述
         */
        TextView tvDescribe;

        /**
         * 会议详情
         */
        TextView tvShowConfDetail;

        /**
         * Views of the meeting-room layout, which mirror the conference views above. getView fills
         * them alongside the conference views on every bind.
         */
        TextView notifyRoomDateTv;
        TextView tvRoomStateType;
        TextView tvRoomTitle;

        LinearLayout llRoomDescribe;
        TextView tvRoomDescribe;

        LinearLayout llRoomCreator;
        TextView tvRoomCreator;

        LinearLayout llRoomTime;
        TextView tvRoomTime;

        LinearLayout llRoomDial;
        TextView tvRoomDial;

        LinearLayout llRoomType;
        TextView tvRoomType;
    }

    /**
     * Marker type with no methods. refresh() only uses it to reach the fragment after casting it
     * to MeetingNewsListenerImpl.
     */
    public interface EmptyMeetingNewsListener {
    }
}
