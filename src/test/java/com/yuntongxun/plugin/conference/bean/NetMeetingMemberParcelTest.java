package com.yuntongxun.plugin.conference.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.yuntongxun.ecsdk.ECDeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The member whose video the conference screen opens full screen travels in the fragment's
 * arguments ("netMeetingMember", NewAVDConfActivity -> FullScreenAVDConfFragment) and must arrive
 * as the same member with its media state.
 */
@RunWith(RobolectricTestRunner.class)
public class NetMeetingMemberParcelTest {

    @Test
    public void aMemberHandedToTheFullScreenPageKeepsIdentityAndMediaState() {
        NetMeetingMember member = new NetMeetingMember();
        member.setAccount("13800000001");
        member.setDeviceType(ECDeviceType.ANDROID_PHONE);
        member.setName("Li Lei");
        member.setDefaults();
        member.setVideoOpen(true);
        member.type = NetMeetingMember.Type.IN;

        Bundle args = new Bundle();
        args.putParcelable("netMeetingMember", member);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle received = Bundle.CREATOR.createFromParcel(parcel);
        received.setClassLoader(NetMeetingMember.class.getClassLoader());
        NetMeetingMember arrived = received.getParcelable("netMeetingMember");
        parcel.recycle();

        assertEquals(member, arrived);
        assertEquals(NetMeetingMember.Type.IN, arrived.type);
        assertTrue(arrived.isVideoOpen());
        assertFalse(arrived.isPhoneMember());
    }
}
