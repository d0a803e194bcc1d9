/*
 * Binds each conference member to a row: the member is handed to the row's surface layout, screen
 * sizes are logged, and the row is resized from the device display metrics, with zoom patching
 * enabled only on the first row.
 */
package app.core

import android.view.View
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.conference.bean.NetMeetingMember
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList

/**
 * 会议成员列表适配器
 */
class AvdConfAdapter(list: ArrayList<NetMeetingMember>?) :
    BaseQuickAdapter<NetMeetingMember, BaseViewHolder>(R.layout.adapter_conf_avd, list) {

    private var selfDevicesID: String = ""
    private var listener: AdapterCallback? = null
    private val TAG = "AVDConfAdapter"

    fun setListener(listener: AdapterCallback) {
        this.listener = listener
    }


    override fun convert(holder: BaseViewHolder, item: NetMeetingMember) {
        // An item that is not a NetMeetingMember throws ClassCastException, while a null item
        // reaches setEmployee as null.
        val meetingMember = item as NetMeetingMember?
        var position = holder?.absoluteAdapterPosition
        Logger6.logVerboseTagged(
            TAG,"convert position is $position data ${data.size} item $item"
        )
        // The cast to a non-null View throws when holder is null, so the later holder!! is reached
        // only with a holder.
        val view = holder?.getView<View>(R.id.avd_item_root) as View
        val surfaceFrameLayout = holder?.getView<AVDSurfaceFrameLayout>(R.id.avd_surface_layout)
        surfaceFrameLayout?.setPatchOnZoomEnabled(holder!!.getAbsoluteAdapterPosition() == 0)

        val mScreenHeight = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenHeight
        val mScreenWidth = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenWidth
        val mMScreenWidth = view.context.resources.displayMetrics.widthPixels
        val mMScreenHeight = view.context.resources.displayMetrics.heightPixels
        AppLog.log(
            TAG + "===》defaultScreenHeight：" + mScreenHeight
                    + "  defaultScreenWidth:"
                    + mScreenWidth + "  mMScreenWidth:" + mMScreenWidth
                    + "  mMScreenHeight:" + mMScreenHeight
        )
        AppLog.log(TAG + "meetingMember :" + meetingMember)

        val layoutParams = view.layoutParams
        // Width takes the display width and height the display height, so a 1080 by 2340
        // pixel display gives a row 1080 wide and 2340 tall.
        layoutParams.width = mMScreenWidth
        layoutParams.height = mMScreenHeight
        view.layoutParams = layoutParams

        surfaceFrameLayout?.setEmployee(meetingMember)
    }




    override fun getItemId(position: Int): Long {
        val member = data.get(position) as NetMeetingMember
        // Adding position gives the same member different ids at different positions, and a null
        // or non-member item throws.
        return member.hashCode().toLong() +

                position
    }
}
